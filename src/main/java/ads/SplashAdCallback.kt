package ads

import com.ads.control.admob.AppOpenManager

/** Splash app-open events of [manager] (its splashAd). */
class SplashAdCallback(val manager: AppOpenManager)
