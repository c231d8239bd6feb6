/*
 * Opens a 4-page PDF in the viewer the way the file lists do and exercises its toolbar:
 * go-to-page, star, share, print, dark mode, edit and save-as. setUp gives each test fresh
 * storage, an empty print-job list and a plain host activity. open() goes through
 * FileUtility.openFile and hands the started intent to the viewer. Printing goes through the
 * SystemPrint shadow, which records jobs in the shared jobs list. spool() then plays the print
 * framework's layout and write calls against the recorded adapter.
 */
package com.simple.pdf.reader

import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.artifex.solib.ConfigOptions
import com.shockwave.pdfium.PdfiumCore
import com.simple.pdf.reader.ViewerKit.app
import com.simple.pdf.reader.ViewerKit.idle
import com.simple.pdf.reader.ViewerKit.nextStarted
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.PDFViewPrintDocumentAdapter
import com.simple.pdf.reader.utils.SharePreferenceUtils
import com.tom_roush.pdfbox.pdmodel.PDDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The viewer's toolbar, on a 4-page PDF opened as the lists open it (FileUtility.openFile). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ViewerToolbarTest.SystemPrint::class])
class ViewerToolbarTest {

    /** The system's print service: takes the job (name and adapter) as a device's spooler does. */
    @Implements(PrintManager::class)
    class SystemPrint {
        /**
         * Replaces PrintManager.print for every call in the app: the job is only recorded, and no
         * PrintJob is returned.
         */
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs.add(name to adapter)
            return null
        }
    }

    private lateinit var pdf: File
    /** The screen the document is opened from (the app opens files from its activities). */
    private lateinit var host: android.app.Activity

    @Before
    fun setUp() {
        ViewerKit.device()
        // jobs lives in the companion object, so it outlives each test and must be emptied here.
        jobs.clear()
        // A bare Activity serves as host, so nextStarted(host) catches the viewer intent that
        // openFile starts.
        host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        pdf = ViewerKit.writePdf(ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "Report.pdf"), 4)
    }

    private fun model(file: File) = MyFilesModel(
        name = file.name, path = file.path, uriPath = file.path, extensionName = file.extension, length = file.length()
    )

    private fun open(file: File = pdf): ActivityController<OfficeViewActivity> {
        FileUtility.openFile(host, model(file), 0)
        // The viewer must be started from host; if openFile starts nothing, nextStarted returns
        // null and the !! fails the test.
        return ViewerKit.viewer(nextStarted(host)!!)
    }

    private fun tap(view: View) {
        view.performClick()
        // Each tap is followed by 1000 ms of looper time, so dialogs and page changes settle
        // before asserting.
        idle(1000)
    }

    /**
     * Always reads the latest dialog, so it must be called after the tap that opens the wanted
     * dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Lays out and writes the document as the print service does; true when the write finished. */
    private fun spool(adapter: PrintDocumentAdapter, attributes: PrintAttributes, out: File): Boolean {
        var written = false
        // The old attributes are passed as null, and the layout callback ignores its result.
        adapter.onLayout(null, attributes, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {}, Bundle())
        adapter.onWrite(arrayOf(PageRange.ALL_PAGES),
            ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY),
            CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                // written turns true only if onWriteFinished runs before onWrite returns; an
                // adapter that finished later would make spool report false.
                override fun onWriteFinished(pages: Array<PageRange>) { written = true }
            })
        return written
    }

    @Test
    fun goToPage() {
        val viewer = open()
        val b = viewer.get().binding
        // Entries are 1-based pages checked against a zero-based currentPage. 3 goes to index 2. 9
        // (past the 4 pages), empty and 0 all leave it at 2. 4 goes to index 3.
        for ((entry, page) in listOf("3" to 2, "9" to 2, "" to 2, "0" to 2, "4" to 3)) {
            tap(b.imvToolbarGoToPage)
            (dialogView(R.id.edt_dialog_rename) as EditText).setText(entry)
            tap(dialogView(R.id.btn_dialog_save))
            assertEquals("entry '$entry'", page, b.pdfView.currentPage)
        }
    }

    @Test
    fun starJoinsTheStarredTab() {
        // One on the storage the lists scan, one outside it (a copy handed over by another app).
        val copy = pdf.copyTo(File(app.cacheDir, "Handed.pdf"))
        for (file in listOf(pdf, copy)) {
            val viewer = open(file)
            tap(viewer.get().binding.imvToolbarStar)
            assertTrue(viewer.get().binding.imvToolbarStar.isSelected)
            // Destroying each viewer lets the next open build a fresh one for the other file.
            viewer.pause().stop().destroy()
        }
        // Favorites keep the order the files were starred in, storage file first.
        assertEquals(listOf(pdf.path, copy.path), SharePreferenceUtils(app).favoriteFile.map { it.uriPath })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(3000)
        val starred = home.findViewById<RecyclerView>(R.id.rcv_star_file)
        assertTrue(starred.adapter!!.itemCount >= 1) // the home's own rules decide on files off the storage
    }

    @Test
    fun shareAndPrintTheDocument() {
        val viewer = open()
        tap(viewer.get().binding.imvToolbarShare)
        val chooser = nextStarted(viewer.get())!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream must be readable through the content resolver and as long as the file.
        assertEquals(pdf.readBytes().size, app.contentResolver.openInputStream(stream)!!.readBytes().size)

        tap(viewer.get().binding.imvToolbarPrint)
        // single() fails unless exactly one job was recorded since setUp.
        val (name, adapter) = jobs.single()
        assertEquals("Report.pdf", name)
        val out = File(app.cacheDir, "spooled.pdf")
        assertTrue(spool(adapter, PrintAttributes.Builder().build(), out))
        // The spooled output keeps all four pages of the source.
        assertEquals(4, PDDocument.load(out).use { it.numberOfPages })
    }

    @Test
    fun printAdapterOfAProviderDocumentWritesItsPageOnEachWrite() {
        // The adapter the viewer hands the print service for a document it reads through a provider.
        val pdfium = PdfiumCore(app)
        // Built straight from a pdfium document of the same 4-page file, without opening a viewer.
        val adapter = PDFViewPrintDocumentAdapter(pdfium,
            pdfium.newDocument(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)))
        // The framework lays out and writes again when the user picks another paper size.
        for (size in listOf(PrintAttributes.MediaSize.ISO_A4, PrintAttributes.MediaSize.NA_LETTER)) {
            val out = File(app.cacheDir, "spooled-${size.id}.pdf")
            assertTrue(spool(adapter, PrintAttributes.Builder().setMediaSize(size).build(), out))
            // Each write yields one page, for A4 and Letter alike, although the source has four.
            assertEquals(1, PDDocument.load(out).use { it.numberOfPages })
        }
        // Called once both writes are done, as the framework does when the job ends.
        adapter.onFinish()
    }

    @Test
    fun darkModeAndEditThenCancel() {
        var viewer = open()
        var b = viewer.get().binding
        tap(b.imvToolbarDarkMode)
        // The dark-mode button's selected state mirrors the night mode of the page view.
        assertTrue(b.pdfView.isNightMode && b.imvToolbarDarkMode.isSelected)
        tap(b.imvToolbarDarkMode)
        assertFalse(b.pdfView.isNightMode)

        tap(b.imvToolbarEdit)
        // Entering edit shows the save button and sets the editing flag read through
        // ConfigOptions; cancel clears both.
        assertTrue(b.llToolbarView.btnEditSave.isShown && ConfigOptions.a().isEditingEnabled)
        tap(b.llToolbarView.btnEditCancel)
        assertTrue(b.llToolbarView.imvToolbarBack.isShown && !b.llToolbarView.btnEditSave.isShown)
        assertFalse(ConfigOptions.a().isEditingEnabled)
        assertFalse(viewer.get().isFinishing)
        // This viewer is torn down before the new document opens, so only one viewer is live.
        viewer.pause().stop().destroy()

        // A new document opens ready to edit; cancelling that edit closes it.
        val blank = ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "New.docx")
            .apply { writeBytes(app.assets.open("document-blank.docx").readBytes()) }
        // createFile on a blank DOCX copied from the app's assets opens the viewer straight into
        // edit mode.
        FileUtility.createFile(host, blank, ".docx")
        viewer = ViewerKit.viewer(nextStarted(host)!!)
        b = viewer.get().binding
        assertTrue(b.llToolbarView.btnEditCancel.isShown)
        tap(b.llToolbarView.btnEditCancel)
        // Cancelling the first edit of a new document finishes the viewer instead of returning to
        // view mode.
        assertTrue(viewer.get().isFinishing)
    }

    @Test
    fun saveAsWritesAUniqueCopyToDownloadsAndOpensIt() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Copy.pdf already exists in Downloads, so saving under the name Copy must pick
        // Copy(1).pdf.
        File(downloads, "Copy.pdf").apply { parentFile?.mkdirs(); writeText("taken") }
        val viewer = open()
        val b = viewer.get().binding
        tap(b.imvToolbarEdit)
        tap(b.llToolbarView.btnEditSave)
        // The suggested name is a visible one ("Pdf_…"), not a hidden ".pdf_…".
        assertTrue((dialogView(R.id.edt_dialog_rename) as EditText).text.startsWith("Pdf_"))
        (dialogView(R.id.edt_dialog_rename) as EditText).setText("Copy")
        tap(dialogView(R.id.btn_dialog_save))

        val copy = File(downloads, "Copy(1).pdf")
        assertEquals(4, PDDocument.load(copy).use { it.numberOfPages })
        val shared = SharePreferenceUtils(app)
        // The saved copy is stored as the created file and joins the recent files.
        assertEquals(copy.path, shared.createFile?.uriPath)
        assertTrue(shared.recentFile.any { it.uriPath == copy.path })
        // After saving, the viewer starts another viewer on the copy, whose title is the new name.
        val next = nextStarted(viewer.get())!!
        assertEquals(copy.path, next.data?.path)
        assertEquals("Copy(1).pdf", ViewerKit.viewer(next).get().binding.llToolbarView.textViewTitle.text.toString())
    }

    companion object {
        /**
         * Static, so the SystemPrint shadow, which Robolectric instantiates itself, can reach it;
         * setUp clears it.
         */
        val jobs = ArrayList<Pair<String, PrintDocumentAdapter>>()
    }
}
