/*
 * Hosts SettingFragment in a bare FragmentActivity and clicks each row, reading the started
 * intents from the shadow queue. One test walks every row: version text, language screen, terms
 * and privacy pages, the rating dialog at high and low stars, the tutorial row and the back icon.
 * The other test checks the saved language's display name, and that share starts nothing until
 * something resolves a chooser intent.
 */
package com.talvinia.app

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.fragment.app.FragmentActivity
import app.binding.MenuBinding
import app.preview.CameraFragment
import app.preview.SettingFragment
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.ui.activity.LanguageActivity
import dialog.InfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Settings: version, language name, and each row's action. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    private lateinit var activity: FragmentActivity
    private lateinit var screen: SettingFragment
    /**
     * Casts the binding again on every read.
     */
    private val b get() = screen.binding as MenuBinding

    @Before fun setUp() = Host.start()

    private fun open() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        screen = SettingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Pops the next started intent; null when none is left.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test fun rowsStartTheirActions() {
        open()
        // The version is shown as "name (code)".
        assertEquals("1.2 (21)", b.txtTitleMenu.text.toString())
        b.layoutMain.performClick()
        assertEquals(LanguageActivity::class.java.name, started().component!!.className)
        b.linktextview.performClick()
        assertEquals("https://docs.example/terms/home", started().also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString)
        b.linearMenuTop.performClick()
        assertEquals("https://docs.example/privacy/home", started().dataString)
        // Both 5 and 2 stars must thank the user; toasts are reset so each round reads its own.
        for (stars in listOf(5f, 2f)) {
            ShadowToast.reset()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            b.linearmedia.performClick()
            val dialog = ShadowDialog.getLatestDialog() as InfoDialog
            dialog.ratingBar.rating = stars
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast())
        }
        // This row sets the tutorial pref and opens CameraFragment; back then pops it.
        b.reviewus.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(App.getPrefs().getBoolean("IS_SHOWED_TUTORIAL_FROM_HOME", false))
        assertTrue(activity.supportFragmentManager.fragments.last() is CameraFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // icon removes the settings screen without finishing the activity.
        b.icon.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isAdded)
        assertFalse(activity.isFinishing)
    }

    @Test fun languageNameAndShareResolution() {
        App.getPrefs().putString("LANGUAGE", "vi")
        open()
        assertEquals(activity.getString(R.string.language_viet_nam), b.title.text.toString())
        b.linearrating.performClick()
        // With no activity resolving a chooser, the share row starts nothing.
        assertNull(started())
        // Registering a resolver for ACTION_CHOOSER lets the second click start the share.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        b.linearrating.performClick()
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the app's store id query, "?id=" plus the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=" + activity.packageName))
    }
}
