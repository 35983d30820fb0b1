/*
 * Robolectric tests of LanguageActivity in its two modes. Without an extra it is the first-run
 * screen with a short list and continues to GetStartedActivity; with "open_from_main" it shows the
 * full list and returns to MainActivity. The tests read the selection from the adapter's items and
 * click rows through the RecyclerView's view holders. Saving a language changes the process-wide
 * default locale, so tearDown puts it back to US after each test.
 */
package com.talvinia.app

import android.content.Intent
import android.view.View
import app.binding.ListScreenBinding
import com.talvinia.app.ui.activity.GetStartedActivity
import com.talvinia.app.ui.activity.LanguageActivity
import com.talvinia.app.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/** Language screen: list, select, save, apply and go on. */
@RunWith(AppTestRunner::class)
class LanguageTest {
    @Before fun setUp() = Host.start()
    @After fun tearDown() = Locale.setDefault(Locale.US)

    /**
     * The extra is added only when fromMain is true. The idle lays out the list, so view holders
     * exist for findViewHolderForAdapterPosition.
     */
    private fun open(fromMain: Boolean): LanguageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)
        if (fromMain) intent.putExtra("open_from_main", true)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun LanguageActivity.list() = getBinding<ListScreenBinding>().languageList
    /**
     * Locales of the selected items in list order; the tests expect exactly one.
     */
    private fun LanguageActivity.marked() = languageAdapter.items.filter { it.isSelected }.map { it.locale }

    @Test fun firstRunTapFrenchThenDoneSavesAppliesAndGoesOn() {
        val activity = open(fromMain = false)
        // With nothing saved, the first-run list has 6 entries, with English first and marked.
        assertEquals(6, activity.list().adapter!!.itemCount)
        assertEquals(listOf("en"), activity.marked())
        assertEquals("en", activity.languageAdapter.items[0].locale)
        val french = activity.languageAdapter.items.indexOfFirst { it.locale == "fr" }
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, and `!!`
        // then fails.
        activity.list().findViewHolderForAdapterPosition(french)!!.itemView.performClick()
        assertEquals(listOf("fr"), activity.marked())
        // In first-run mode, backButton is the done action: it saves, applies the locale and moves
        // on.
        activity.getBinding<ListScreenBinding>().backButton.performClick()
        assertEquals("fr", App.getPrefs().getString("LANGUAGE", null))
        assertEquals("fr", Locale.getDefault().language)
        assertEquals(GetStartedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test fun fromSettingsListsAllWithTheSavedOneFirstAndReturnsToMain() {
        // A saved "de" moves German to index 0 and marks it in the 23-entry list.
        App.getPrefs().putString("LANGUAGE", "de")
        val activity = open(fromMain = true)
        assertEquals(23, activity.languageAdapter.itemCount)
        assertEquals("de", activity.languageAdapter.items[0].locale)
        assertEquals(listOf("de"), activity.marked())
        assertEquals(View.VISIBLE, activity.getBinding<ListScreenBinding>().icon.visibility)
        activity.getBinding<ListScreenBinding>().backButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The mask compares only the NEW_TASK bit, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // A saved code the list lacks leaves English first and marked.
        App.getPrefs().putString("LANGUAGE", "xx")
        // Opens a second activity in the same test after the saved code is changed.
        val other = open(fromMain = true)
        assertEquals(listOf("en"), other.marked())
        assertEquals("en", other.languageAdapter.items[0].locale)
    }

    @Test fun backLeavesWithoutSaving() {
        val activity = open(fromMain = true)
        // Row 2 is selected first, so the checks below show that a selection alone is not saved.
        activity.list().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // icon leaves without saving: the activity finishes, LANGUAGE stays unset and nothing is
        // started.
        activity.getBinding<ListScreenBinding>().icon.performClick()
        assertTrue(activity.isFinishing)
        assertNull(App.getPrefs().getString("LANGUAGE", null))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
