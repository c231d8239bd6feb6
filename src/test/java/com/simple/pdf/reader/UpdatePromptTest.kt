/*
 * Drives the update prompt on the home screen from a stored version config. A required version
 * above the build gives a prompt that back cannot dismiss, and its update button opens the store
 * page. A recommended version above the build can be declined. With neither above the build, no
 * dialog shows. The values assume that 170 counts as above the build and 168 does not.
 */
package com.simple.pdf.reader

import android.content.Intent
import android.widget.TextView
import com.simple.pdf.reader.Screens.dialog
import com.simple.pdf.reader.Screens.id
import com.simple.pdf.reader.Screens.next
import com.simple.pdf.reader.Screens.tap
import com.simple.pdf.reader.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    /** The home screen over a stored version config, as the splash stores it from remote config. */
    private fun homeWith(required: Int, recommended: Int) = run {
        // Written before home() starts, so the screen reads this JSON as if the splash had stored
        // it.
        SharePreferenceUtils(Screens.app).setValueString("ver_config_firebase",
            """{"required_version2":$required,"recommend_version2":$recommended}""")
        home(granted = true)
    }

    private fun title() = dialog()!!.findViewById<TextView>(id("tt_dialog_delete")).text.toString()

    @Test
    fun requiredUpdateCannotBeDismissedAndUpdateOpensTheStore() {
        val main = homeWith(required = 170, recommended = 175)
        val prompt = dialog()!!
        assertEquals(main.getString(R.string.tt_update_version_require), title())
        // Back press is ignored for a required update, and the dialog stays showing.
        prompt.onBackPressed()
        assertTrue(prompt.isShowing)

        tap(prompt.findViewById(id("btn_dialog_update")))
        val store = next(main)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + main.packageName, store.dataString)
        assertFalse(prompt.isShowing)
    }

    @Test
    fun recommendedUpdateCanBeDeclinedAndTheAppStays() {
        val main = homeWith(required = 100, recommended = 175)
        val prompt = dialog()!!
        assertEquals(main.getString(R.string.tt_update_version_recommand), title())
        tap(prompt.findViewById(id("btn_dialog_cancel")))
        assertFalse(prompt.isShowing)
        assertFalse(main.isFinishing)
        // No screen is started after declining.
        assertNull(next(main, 200))
    }

    @Test
    fun requiredAboveTheBuildPromptsEvenWhenRecommendedIsNotHigher() {
        // Required is checked on its own: equal values still give the required title.
        homeWith(required = 170, recommended = 170)
        assertEquals(Screens.app.getString(R.string.tt_update_version_require), title())
    }

    @Test
    fun noPromptWhenTheBuildIsCurrent() {
        homeWith(required = 100, recommended = 168)
        assertNull(dialog())
    }
}
