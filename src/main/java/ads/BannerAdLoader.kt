package ads

import android.view.View

/** Banner load into [adHost]. */
class BannerAdLoader(val adHost: View)
