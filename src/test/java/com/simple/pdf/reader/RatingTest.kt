/*
 * Drives the rate-us prompt from the home's drawer. Five stars go straight to the app's store
 * page. Two stars ask for feedback, refuse blank text and store what is written under the
 * Feedback_Rating database node. Either way the drawer entry is hidden afterwards. The last test
 * checks that the prompt appears when the user comes back to the home from the viewer.
 */
package com.simple.pdf.reader

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.google.firebase.database.FirebaseDatabase
import com.simple.pdf.reader.Screens.dialog
import com.simple.pdf.reader.Screens.id
import com.simple.pdf.reader.Screens.idle
import com.simple.pdf.reader.Screens.next
import com.simple.pdf.reader.Screens.tap
import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingTest {

    /**
     * Looks the entry up by its id name through Screens.id.
     */
    private fun rateEntry(main: MainActivity) = main.findViewById<View>(id("ll_menu_rate_us")).visibility

    @Test
    fun fiveStarsOpenTheStoreAndHideTheEntry() {
        val main = home(granted = true)
        tap(main, "ll_menu_rate_us")
        val prompt = dialog()!!
        // Setting the rating alone triggers the next step; no submit tap is made for five stars.
        prompt.findViewById<RatingBar>(id("rate_bar_app")).rating = 5f
        idle()
        val store = next(main)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + main.packageName, store.dataString)
        assertFalse(prompt.isShowing)
        assertEquals(View.GONE, rateEntry(main))
        // A second home, built after freshProcess, also hides the entry, so the hidden state
        // outlasts this screen.
        assertEquals(View.GONE, rateEntry(home(granted = true)))
    }

    @Test
    fun fewStarsAskForFeedbackRefuseEmptyAndStoreIt() {
        val main = home(granted = true)
        tap(main, "ll_menu_rate_us")
        val prompt = dialog()!!
        prompt.findViewById<RatingBar>(id("rate_bar_app")).rating = 2f
        idle()
        assertEquals(View.VISIBLE, prompt.findViewById<View>(id("edt_rate_feedback")).visibility)

        // Text of only spaces counts as empty: the prompt stays open and shows its error.
        prompt.findViewById<EditText>(id("edt_rate_feedback")).setText("   ")
        tap(prompt.findViewById(id("btn_rate_app")))
        assertTrue(prompt.isShowing)
        assertEquals(View.VISIBLE, prompt.findViewById<View>(id("vl_rate_error")).visibility)

        prompt.findViewById<EditText>(id("edt_rate_feedback")).setText("Pages load slowly")
        tap(prompt.findViewById(id("btn_rate_app")))
        assertFalse(prompt.isShowing)
        // The node is read back as a map, and its last value is taken to be this feedback.
        val stored = FirebaseDatabase.getInstance().getReference("Feedback_Rating").get().result.value as Map<*, *>
        assertEquals("Pages load slowly", stored.values.last())
        assertEquals(View.GONE, rateEntry(main))
    }

    @Test
    fun leavingTheViewerOffersTheRatingOnTheFirstReturnHome() {
        // The first home is finished at once, and a new home is built under the controller so the
        // test can drive its lifecycle.
        home(granted = true).finish()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1500)
        ViewerKit.tapRow(main.get(), "Welcome")
        val viewer = ViewerKit.viewer(next(main.get())!!)
        // The home is paused and stopped, as when the viewer covers it.
        main.pause().stop()
        // Back in the viewer's toolbar: the viewer pauses, the home resumes, then the viewer goes.
        tap(viewer.get().binding.llToolbarView.imvToolbarBack)
        viewer.pause()
        main.restart().resume()
        idle()
        // The rating bar being shown means the prompt opened on this return.
        assertTrue(dialog()!!.findViewById<View>(id("rate_bar_app")).isShown)
        // The viewer is stopped and destroyed only after the check, the order a back press gives.
        viewer.stop().destroy()
    }
}
