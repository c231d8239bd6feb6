/*
 * Tests of the background watch for new documents: MainActivity starts CheckFileEndlessService, a
 * new PDF gets a notice on the "PDF SHOW NOTIFICATION" channel only while the home screen is gone,
 * and a tap opens it and clears the notice. A STOP intent ends the watch, and a boot restarts it
 * through WorkManager only when the stored service state is STARTED. setUp clears shared state,
 * marks a returning user and creates Documents before startProviders, so WorkManager is freshly
 * initialised for each test.
 */
package com.simple.pdf.reader

import android.app.AlarmManager
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.foreground.SystemForegroundService
import com.simple.pdf.reader.JobKit.app
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.PdfAppWidgetProvider
import com.simple.pdf.reader.utils.handleNewFile.CheckFileEndlessService
import com.simple.pdf.reader.utils.handleNewFile.CheckFileWorker
import com.simple.pdf.reader.utils.handleNewFile.ServiceState
import com.simple.pdf.reader.utils.handleNewFile.getServiceState
import com.simple.pdf.reader.utils.handleNewFile.setServiceState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.io.File

/** New documents noticed in the background, notified, opened on tap; restart on boot. */
@RunWith(RobolectricTestRunner::class)
class NewFileWatchTest {
    /**
     * Null when a test builds no service; tearDown destroys it if it was built.
     */
    private var watch: ServiceController<CheckFileEndlessService>? = null
    private lateinit var docs: File

    @Before
    fun setUp() {
        JobKit.reset()
        JobKit.returningUser()
        docs = File(JobKit.storage(), "Documents").apply { mkdirs() }
        JobKit.startProviders()
    }

    @After
    fun tearDown() {
        watch?.destroy()
    }

    private fun newFileNotices() = JobKit.notifications().filter { it.channelId == "PDF SHOW NOTIFICATION" }

    @Test
    fun pdfCreatedWhileAwayIsNotifiedAndItsTapOpensIt() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // MainActivity asks for the service, which Robolectric only records, so the test builds it
        // from that intent.
        val start = JobKit.waitFor { shadowOf(app).nextStartedService }!!
        assertEquals(CheckFileEndlessService::class.java.name, start.component!!.className)
        watch = Robolectric.buildService(CheckFileEndlessService::class.java, start).create().startCommand(0, 1)
        assertEquals(ServiceState.STARTED, getServiceState(app))
        // With the home screen gone, new files are notified.
        home.pause().stop().destroy()

        // Only the PDF is notified: the PNG gets no notice, so exactly one is expected.
        JobKit.file(docs, "photo.png")
        val pdf = JobKit.file(docs, "Report.pdf")
        val notice = JobKit.waitFor { newFileNotices().firstOrNull() }!!
        assertEquals("Report.pdf", JobKit.title(notice))
        assertEquals(1, newFileNotices().size)

        JobKit.tap(notice.contentIntent)
        val open = JobKit.startedClass(OfficeViewActivity::class.java)!!
        // The viewer gets the file as a MyFilesModel whose uriPath is the file's path.
        assertEquals(pdf.path, open.getParcelableExtra<MyFilesModel>("KEY_BUNDLE_DATA")!!.uriPath)
        // takeIf turns false into null, so waitFor keeps polling until the notice is gone.
        assertNotNull(JobKit.waitFor { newFileNotices().isEmpty().takeIf { it } })
    }

    @Test
    fun noNoticeWhileHomeIsOnScreenAndStopEndsTheWatch() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        watch = Robolectric.buildService(CheckFileEndlessService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        // While the home screen is showing, a new PDF gets no notice.
        JobKit.file(docs, "Seen.pdf")
        JobKit.settle()
        assertTrue(newFileNotices().isEmpty())

        // startId 2 follows the first start command, and STOP sets the stored state to STOPPED.
        watch!!.withIntent(Intent(app, CheckFileEndlessService::class.java).setAction("STOP")).startCommand(0, 2)
        assertEquals(ServiceState.STOPPED, getServiceState(app))
        home.pause().stop().destroy()
        // After STOP, even with home gone, a new PDF gets no notice.
        JobKit.file(docs, "Later.pdf")
        JobKit.settle()
        assertTrue(newFileNotices().isEmpty())
    }

    /**
     * The worker's work is tagged with its class name.
     */
    private fun work() = WorkManager.getInstance(app).getWorkInfosByTag(CheckFileWorker::class.java.name).get()

    @Test
    fun bootRestartsTheWatchThatWasOn() {
        // Stored state STARTED, as if the watch was on before the reboot.
        setServiceState(app, ServiceState.STARTED)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        JobKit.waitFor { work().singleOrNull()?.takeIf { it.state == WorkInfo.State.RUNNING } }!!
        // The work goes to the foreground, then watches.
        JobKit.waitFor { generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className == SystemForegroundService::class.java.name } }!!
        JobKit.settle()
        JobKit.file(docs, "Scan.pdf")
        val notice = JobKit.waitFor { newFileNotices().firstOrNull() }!!
        assertEquals("Scan.pdf", JobKit.title(notice))
        JobKit.tap(notice.contentIntent)
        JobKit.startedClass(OfficeViewActivity::class.java)!!
        assertNotNull(JobKit.waitFor { newFileNotices().isEmpty().takeIf { it } })
        // The watch goes on for as long as its work runs, until the work is stopped.
        assertEquals(WorkInfo.State.RUNNING, work().single().state)
        // Cancelling ends the running work; waitFor then requires exactly one work item, now
        // CANCELLED.
        WorkManager.getInstance(app).cancelAllWork()
        JobKit.waitFor { work().single().takeIf { it.state == WorkInfo.State.CANCELLED } }!!
        // Of the scheduled alarms, exactly one carries an action, and it is the widget's
        // auto-update.
        val refresh = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { JobKit.intentOf(it.operation!!) }
        assertEquals(PdfAppWidgetProvider.ACTION_AUTO_UPDATE, refresh.single { it.action != null }.action)
    }

    @Test
    fun bootWithTheWatchOffStartsNothing() {
        // With no stored STARTED state, the boot enqueues no work and starts no service.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        JobKit.idle()
        assertTrue(work().isEmpty())
        assertNull(shadowOf(app).nextStartedService)
    }
}
