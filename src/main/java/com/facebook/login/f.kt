/*
 * Every click casts target to SettingFragment and calls its goBack, whatever kind holds.
 */
package com.facebook.login

import android.view.View
import app.preview.SettingFragment

// Click dispatcher; kind 8 is the settings screen's back icon.
class f(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as SettingFragment).goBack()
    }
}
