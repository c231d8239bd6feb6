/*
 * Checks that each way in for another app's ACTION_VIEW intent lands on OfficeViewActivity,
 * carrying that entry's mode extra. It does this for both a plain file URI and a content URI
 * served by a test provider. DocsProvider names documents by the URI's last segment and opens
 * files from the shared docs map, which contentUri fills before building the URI. Each loop pass
 * starts a launcher activity, reads the intent it goes on to, builds the viewer from it and checks
 * the state for that mode. The favourite passes undo the star, so later passes start unstarred.
 * Two further tests cover a URI no file backs and an attachment whose name clashes with an
 * existing Downloads file.
 */
package com.simple.pdf.reader

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import com.simple.pdf.reader.ViewerKit.app
import com.simple.pdf.reader.ViewerKit.nextStarted
import com.simple.pdf.reader.common.AppKeys
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.main.BaseOpenActivity
import com.simple.pdf.reader.ui.main.DocEditActivity
import com.simple.pdf.reader.ui.main.DocFavouriteActivity
import com.simple.pdf.reader.ui.main.DocNoteActivity
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.ui.main.PdfDarkModeActivity
import com.simple.pdf.reader.ui.main.PdfFavouriteActivity
import com.simple.pdf.reader.ui.main.PdfNoteActivity
import com.simple.pdf.reader.ui.main.SplashScreenActivity
import com.simple.pdf.reader.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileNotFoundException

/** Another app hands a file (file or content URI) to the splash or a mode alias. */
@RunWith(RobolectricTestRunner::class)
class OpenWithTest {

    /** Another app's provider: names its documents; their content comes from [docs]. */
    class DocsProvider : ContentProvider() {
        /**
         * Returning true tells the framework the provider started.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Every URI reports the PDF type, the DOCX ones included.
         */
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * A name never put into docs throws FileNotFoundException, which is how gone.pdf fails to
         * open in unreadableUriGoesOnToHome.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(docs[uri.lastPathSegment] ?: throw FileNotFoundException("$uri"), ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * The provider is read-only: insert returns null and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Files are keyed by name alone, so a second file with the same name replaces the first in
     * docs.
     */
    private fun contentUri(file: File): Uri {
        docs[file.name] = file
        val uri = Uri.parse("content://$AUTHORITY/${file.name}")
        // This host's JDK can't close the provider's file descriptor: the stream is handed over directly.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        return uri
    }

    /** Starts [cls] with ACTION_VIEW on [uri] as another app would; returns the screen it goes on to. */
    private fun openWith(cls: Class<out Activity>, uri: Uri): Intent {
        // setup() runs the activity through create, start and resume, so it has handled the intent
        // before nextStarted looks.
        val activity = Robolectric.buildActivity(cls, Intent(Intent.ACTION_VIEW, uri)).setup().get()
        // Ten seconds allow for the launcher's own delays; no started intent fails the test with
        // the launcher's class name.
        return nextStarted(activity, 10_000) ?: error("${cls.simpleName} went nowhere")
    }

    @Test
    fun eachEntryOpensTheFileInItsMode() {
        ViewerKit.device()
        // The provider is registered once for the test; every content pass reaches it through
        // AUTHORITY.
        Robolectric.setupContentProvider(DocsProvider::class.java, AUTHORITY)
        val pdf = ViewerKit.writePdf(ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "Report.pdf"), 3)
        val doc = ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "Letter.docx")
            .apply { writeBytes(app.assets.open("document-blank.docx").readBytes()) }
        val entries = listOf(
            SplashScreenActivity::class.java to null,
            PdfDarkModeActivity::class.java to AppKeys.KEY_BUNDLE_PDF_DARK_MODE,
            PdfFavouriteActivity::class.java to AppKeys.KEY_BUNDLE_PDF_FAVORITE,
            PdfNoteActivity::class.java to AppKeys.KEY_BUNDLE_PDF_NOTE,
            DocEditActivity::class.java to AppKeys.KEY_BUNDLE_DOC_EDIT,
            DocFavouriteActivity::class.java to AppKeys.KEY_BUNDLE_DOC_FAVORITE,
            DocNoteActivity::class.java to AppKeys.KEY_BUNDLE_DOC_NOTE,
        )
        // Seven entries times two URI kinds make fourteen openings, the file URI first for each
        // entry.
        for ((cls, mode) in entries) for (content in listOf(false, true)) {
            // Entries whose class name starts with Doc get the DOCX; the splash and the Pdf
            // entries get the PDF.
            val file = if (cls.simpleName.startsWith("Doc")) doc else pdf
            val next = openWith(cls, if (content) contentUri(file) else Uri.fromFile(file))
            val what = "${cls.simpleName} content=$content"
            assertEquals(what, OfficeViewActivity::class.java.name, next.component?.className)
            // The splash entry is paired with null, so its intent must carry no mode extra.
            assertEquals(what, mode, next.getStringExtra(AppKeys.KEY_BUNDLE_OPEN_WITH))
            val viewer = ViewerKit.viewer(next)
            with(viewer.get().binding) {
                assertEquals(what, file.name, llToolbarView.textViewTitle.text.toString())
                if (file == pdf && !content) {
                    // A handed-over file opens at its saved page: the first until it has been read.
                    assertEquals(what, if (mode == null) 0 else 2, pdfView.currentPage)
                    // Leaving at page 2 is why every later PDF file pass expects page 2. Content
                    // passes skip the page check.
                    pdfView.jumpTo(2)
                }
                when (mode) {
                    AppKeys.KEY_BUNDLE_PDF_DARK_MODE -> assertTrue(what, pdfView.isNightMode)
                    AppKeys.KEY_BUNDLE_PDF_FAVORITE, AppKeys.KEY_BUNDLE_DOC_FAVORITE -> {
                        assertTrue(what, imvToolbarStar.isSelected)
                        assertTrue(what, SharePreferenceUtils(app).favoriteFile.any { it.name == file.name })
                        imvToolbarStar.performClick() // unstar for the next entry
                    }
                    AppKeys.KEY_BUNDLE_PDF_NOTE, AppKeys.KEY_BUNDLE_DOC_NOTE -> assertTrue(what, tvNoteEdit.isShown)
                    AppKeys.KEY_BUNDLE_DOC_EDIT -> assertTrue(what, llToolbarView.btnEditSave.isShown)
                    else -> assertTrue(what, !pdfView.isNightMode && !imvToolbarStar.isSelected)
                }
            }
            // Tearing down the viewer saves the reading position before the next pass opens the
            // same file.
            viewer.pause().stop().destroy()
        }
    }

    @Test
    fun unreadableUriGoesOnToHome() {
        ViewerKit.device()
        BaseOpenActivity.isFirst = true // the app's first screen since the process started
        Robolectric.setupContentProvider(DocsProvider::class.java, AUTHORITY)
        // gone.pdf is never registered in docs, so openFile throws and the splash goes on to
        // MainActivity instead of the viewer.
        val next = openWith(SplashScreenActivity::class.java, Uri.parse("content://$AUTHORITY/gone.pdf"))
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun mailAttachmentKeepsTheUsersFileOfThatName() {
        ViewerKit.device()
        // Here the provider answers under MAIL, so the URI below carries that mail app's
        // attachment authority.
        Robolectric.setupContentProvider(DocsProvider::class.java, MAIL)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        // A different file with the same name already sits in Downloads, holding the plain text
        // "mine".
        val mine = File(downloads, "Report.pdf").apply { writeText("mine") }
        val shared = ViewerKit.writePdf(ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "Report.pdf"), 3)
        val uri = Uri.parse("content://$MAIL/Report.pdf")
        // The attachment's bytes come from the three-page PDF in Documents, not from the Downloads
        // file.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { shared.inputStream() }
        assertEquals(OfficeViewActivity::class.java.name, openWith(SplashScreenActivity::class.java, uri).component?.className)
        // Opening the attachment must leave the user's own Report.pdf unchanged.
        assertEquals("mine", mine.readText())
    }

    companion object {
        const val MAIL = "com.google.android.gm.sapi"
        const val AUTHORITY = "com.simple.pdf.reader.test.docs"
        /**
         * docs lives in the companion because Robolectric creates DocsProvider itself; every test
         * in the class shares it, and nothing clears it between tests.
         */
        val docs = HashMap<String, File>()
    }
}
