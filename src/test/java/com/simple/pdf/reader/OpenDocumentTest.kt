/*
 * Drives the home screen's open path under Robolectric. It first writes a four-page PDF and a
 * one-page DOCX into the shared Documents folder and saves an all-documents filter. It then taps
 * rows and inspects the viewer that each tap starts. After each check the test tears down the
 * viewer controller, so the recent-file record written on leaving can be read from preferences.
 * The order of steps matters: the second Report tap depends on the page that the first teardown
 * recorded.
 */
package com.simple.pdf.reader

import android.os.Environment
import com.simple.pdf.reader.ViewerKit.app
import com.simple.pdf.reader.ViewerKit.idle
import com.simple.pdf.reader.ViewerKit.nextStarted
import com.simple.pdf.reader.ViewerKit.tapRow
import com.simple.pdf.reader.ViewerKit.viewer
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A row tap opens the document in the viewer, at the page last read; leaving records it. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
class OpenDocumentTest {

    @Test
    fun rowOpensDocumentAtLastPageReadAndRecentKeepsIt() {
        ViewerKit.device()
        ViewerKit.writePdf(ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "Report.pdf"), 4)
        ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "Letter.docx")
            .writeBytes(app.assets.open("document-blank.docx").readBytes())
        // The user's saved filter: all documents.
        SharePreferenceUtils(app).setValueInteger("type_filter", R.id.menu_filter_all_file)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The three seconds let the home's background work post its rows before the first tap.
        idle(3000)

        tapRow(home, "Report")
        var viewer = viewer(nextStarted(home)!!)
        with(viewer.get().binding) {
            assertEquals("Report.pdf", llToolbarView.textViewTitle.text.toString())
            assertEquals(4, pdfView.pageCount)
            assertEquals(0, pdfView.currentPage)
            pdfView.jumpTo(2) // the reader reaches page 3
        }
        // Stopping and destroying the viewer is what writes the recent-file record; the lookup
        // below reads it straight after.
        viewer.pause().stop().destroy()
        val recent = SharePreferenceUtils(app).recentFile.first { it.name == "Report.pdf" }
        // jumpTo is zero-based, so reaching the third page stores 2 as oldPage and the page count
        // 4 as totalPage.
        assertEquals(2, recent.oldPage)
        assertEquals(4, recent.totalPage)

        idle(1000)
        tapRow(home, "Report")
        viewer = viewer(nextStarted(home)!!)
        // The reopened viewer starts at the stored 2, not at 0 as on the first open.
        assertEquals(2, viewer.get().binding.pdfView.currentPage)
        viewer.pause().stop().destroy()

        tapRow(home, "Letter")
        viewer = viewer(nextStarted(home)!!)
        with(viewer.get().binding) {
            assertEquals("Letter.docx", llToolbarView.textViewTitle.text.toString())
            assertEquals(1, docView.getNUIDocView()!!.pageCount)
        }
        viewer.pause().stop().destroy()

        // This test never writes Welcome; only its title and a non-zero page count are checked.
        tapRow(home, "Welcome")
        viewer = viewer(nextStarted(home)!!)
        assertEquals("Welcome.pdf", viewer.get().binding.llToolbarView.textViewTitle.text.toString())
        assert(viewer.get().binding.pdfView.pageCount > 0)
    }
}
