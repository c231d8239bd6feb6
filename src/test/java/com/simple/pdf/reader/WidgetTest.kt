/*
 * Puts the app's widget on a Robolectric home screen over a 10-page book recorded as recently
 * read, and checks what it shows and what its buttons start. read() stores the recent file with a
 * given last page, and place() creates one widget and returns its view. The app's own broadcasts,
 * sent when the viewer pauses or the splash starts, refresh that view. A scheduled refresh alarm
 * must survive the removal of one of two widgets.
 */
package com.simple.pdf.reader

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.simple.pdf.reader.JobKit.app
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.main.SplashScreenActivity
import com.simple.pdf.reader.utils.PdfAppWidgetProvider
import com.simple.pdf.reader.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The home-screen widget shows the unfinished file, its buttons act, the app refreshes it. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    /**
     * A getter, so each use fetches the shadow of the current application's widget manager.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    private lateinit var book: File

    @Before
    fun setUp() {
        JobKit.reset()
        book = ViewerKit.writePdf(File(JobKit.storage(), "Documents/Book.pdf").apply { parentFile!!.mkdirs() }, 10)
    }

    /**
     * totalPage is fixed at 10 to match the written book; oldPage is the last page read.
     */
    private fun read(oldPage: Int) = SharePreferenceUtils(app).setRecentFile(
        MyFilesModel(name = "Book.pdf", path = book.path, uriPath = book.path, extensionName = "pdf",
            length = book.length(), oldPage = oldPage, totalPage = 10)
    )

    private fun place() = widgets.getViewFor(
        widgets.createWidget(PdfAppWidgetProvider::class.java, R.layout.appwidget_provider_layout)
    )

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        JobKit.idle()
    }

    @Test
    fun showsTheUnfinishedFileAndItsButtonsAct() {
        read(oldPage = 4)
        val widget = place()
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.hasDataView).visibility)
        assertEquals("Book.pdf", text(widget, R.id.tv_file_name))
        // With oldPage 4 of 10, the widget shows 10 - 4 - 1 = 5 pages left and (4 + 1) / 10 = 50%.
        assertEquals("5 pages left", text(widget, R.id.tv_file_info))
        assertEquals("50%", text(widget, R.id.tv_read_file_percent))

        click(widget, R.id.view_file)
        val open = JobKit.startedClass(OfficeViewActivity::class.java)!!
        assertEquals(Uri.fromFile(book), open.data)
        // The viewer is asked to start at 5, one past the stored oldPage of 4.
        assertEquals(5, open.getIntExtra("START_PAGE", 0))
        // Reading on in the viewer: leaving it brings the widget the page just read.
        val viewer = ViewerKit.viewer(open)
        viewer.get().binding.pdfView.jumpTo(6)
        // Pausing the viewer after jumping to page 6 sends the update broadcast, and the widget
        // shows 10 - 6 - 1 = 3 pages left.
        viewer.pause()
        JobKit.idle()
        val sent = shadowOf(app).broadcastIntents.last { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(PdfAppWidgetProvider::class.java.name, sent.component?.className)
        assertEquals("3 pages left", text(widget, R.id.tv_file_info))

        click(widget, R.id.ll_button_1)
        JobKit.startedClass(SplashScreenActivity::class.java)!!
        click(widget, R.id.ll_button_2)
        // The second button opens a web page through ACTION_VIEW.
        assertEquals("https://openlibrary.org", JobKit.started { it.action == Intent.ACTION_VIEW }!!.dataString)
    }

    /**
     * True when any scheduled alarm's PendingIntent carries the provider's auto-update action.
     */
    private fun refreshArmed() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .any { JobKit.intentOf(it.operation!!).action == PdfAppWidgetProvider.ACTION_AUTO_UPDATE }

    @Test
    fun removingOneOfTwoWidgetsKeepsTheRefresh() {
        val ids = widgets.createWidgets(PdfAppWidgetProvider::class.java, R.layout.appwidget_provider_layout, 2)
        assertTrue(refreshArmed())
        // The system removes one of them and tells the provider.
        widgets.getAppWidgetProviderFor(ids[0]).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]))
        // The refresh alarm stays armed while one widget remains.
        assertTrue(refreshArmed())
    }

    @Test
    fun finishedFileShowsTheEmptyViewUntilTheAppsBroadcastBringsAnUnfinishedOne() {
        // oldPage 9 of 10 leaves no pages, so the widget shows its empty view.
        read(oldPage = 9)
        val widget = place()
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.noHasDataView).visibility)
        assertEquals(View.GONE, widget.findViewById<View>(R.id.hasDataView).visibility)

        read(oldPage = 2)
        // Starting the splash is what sends the update, and the widget shows 10 - 2 - 1 = 7 pages
        // left.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        JobKit.idle()
        val sent = shadowOf(app).broadcastIntents.last { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(PdfAppWidgetProvider::class.java.name, sent.component?.className)
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.hasDataView).visibility)
        assertEquals("7 pages left", text(widget, R.id.tv_file_info))
    }
}
