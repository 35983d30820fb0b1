package dialog

import android.app.Dialog
import android.content.Context

/** The loading dialog shown while an interstitial is on its way. */
class InterstitialLoader(context: Context) : Dialog(context)
