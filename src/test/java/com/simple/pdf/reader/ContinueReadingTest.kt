/*
 * Robolectric tests of the exit notification. After a file has been read, closing the home screen
 * posts a notification whose expanded view offers to continue that file; its button goes through
 * NotificationTransferActivity to the viewer at the next page. JobKit supplies the app context,
 * storage, files, the posted notifications and the last started activity. The second test covers
 * the reminder shown when nothing was read, whose button leads to the splash screen, and a file
 * read to its last page, which gets no notification.
 */
package com.simple.pdf.reader

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.io.File
import com.simple.pdf.reader.JobKit.app
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.ui.main.SplashScreenActivity
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.NotificationTransferActivity
import com.simple.pdf.reader.utils.NotificationUtil
import com.simple.pdf.reader.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "Continue reading" as the home screen closes; its button opens the file. */
@RunWith(RobolectricTestRunner::class)
class ContinueReadingTest {
    /**
     * Runs before each test, so both tests start from a cleared JobKit state.
     */
    @Before
    fun setUp() = JobKit.reset()

    /** The notification's expanded view as the shade shows it. */
    private fun shown() = JobKit.notifications().single().bigContentView.apply(app, FrameLayout(app))

    /**
     * Gives a TextView's text as a String, so it compares equal to strings built from resources.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun closingHomeAfterReadingOffersToContinueAndTheButtonOpensTheFile() {
        JobKit.returningUser()
        val docs = File(JobKit.storage(), "Documents")
        val book = JobKit.file(docs, "Book.pdf")
        JobKit.file(docs, "Other.pdf")
        SharePreferenceUtils(app).setRecentFile(
            MyFilesModel(name = "Book.pdf", path = book.path, uriPath = book.path, extensionName = "pdf",
                length = book.length(), oldPage = 3, totalPage = 10)
        )
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // waitFor polls until the home screen has set FileUtility.mNotification to the recent
        // file; the screen is closed only after that, which posts the notification.
        assertNotNull(JobKit.waitFor { FileUtility.mNotification })
        home.pause().stop().destroy()

        // shown() inflates the bigContentView RemoteViews into a frame so its buttons can be
        // clicked as in the shade; single() fails unless exactly one notification is posted.
        val view = shown()
        assertEquals("\uD83D\uDCDA Book.pdf", text(view, R.id.tvTitle))
        assertEquals("\uD83D\uDCDA " + app.getString(R.string.silent_notif_content_1), text(view, R.id.tvMessage))
        assertEquals(app.getString(R.string.silent_notif_button_1), text(view, R.id.btnOk))
        view.findViewById<View>(R.id.btnOk).performClick()
        // The button starts NotificationTransferActivity, and setting that activity up with the
        // same intent is what starts the viewer.
        val transfer = JobKit.startedClass(NotificationTransferActivity::class.java)!!
        Robolectric.buildActivity(NotificationTransferActivity::class.java, transfer).setup()
        val open = JobKit.startedClass(OfficeViewActivity::class.java)!!
        assertEquals(Uri.fromFile(book), open.data)
        // oldPage 3 was stored and START_PAGE 4 is expected, so the viewer opens one page past the
        // stored value.
        assertEquals(4, open.getIntExtra("START_PAGE", 0))
        // waitFor needs a non-null result, so takeIf turns false into null and polling continues
        // until the notification has been cleared.
        assertNotNull(JobKit.waitFor { JobKit.notifications().isEmpty().takeIf { it } })
    }

    @Test
    fun withNothingReadTheReminderOpensTheAppAndAFinishedFileGetsNone() {
        // With no recent file set, the reminder shows the content_3 text, and its button leads to
        // the splash screen.
        NotificationUtil.initNotificationExit(app)
        val view = shown()
        assertEquals("\uD83D\uDCDA " + app.getString(R.string.silent_notif_content_3), text(view, R.id.tvMessage))
        view.findViewById<View>(R.id.btnOk).performClick()
        Robolectric.buildActivity(NotificationTransferActivity::class.java,
            JobKit.startedClass(NotificationTransferActivity::class.java)!!).setup()
        assertNotNull(JobKit.startedClass(SplashScreenActivity::class.java))
        JobKit.waitFor { JobKit.notifications().isEmpty().takeIf { it } }

        // oldPage equal to totalPage (10 of 10) means the file was read to its end, and no
        // notification may follow.
        FileUtility.mNotification = MyFilesModel(name = "Done.pdf", uriPath = "/sdcard/Done.pdf", oldPage = 10, totalPage = 10)
        NotificationUtil.initNotificationExit(app)
        assertTrue(JobKit.notifications().isEmpty())
    }
}
