/*
 * Tests of a document's notes in the viewer. Each opening goes through FileUtility.openFile from a
 * plain host activity, and the viewer is then built from the intent it started. Notes are read
 * back from SharePreferenceUtils by the PDF's path; their pages count from 1 while pdfView pages
 * count from 0, so jumpTo(2) gives a note on page 3. tap idles after each click, so every check
 * sees the result of the tap before it.
 */
package com.simple.pdf.reader

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.simple.pdf.reader.ViewerKit.app
import com.simple.pdf.reader.ViewerKit.idle
import com.simple.pdf.reader.ViewerKit.nextStarted
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.home.dialog.ListNoteBottomSheetFragment
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.FileUtility
import com.simple.pdf.reader.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Notes: create, list, edit and delete the notes of a document, kept across openings. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {

    private fun tap(view: View) {
        view.performClick()
        idle(1000)
    }

    private fun write(viewer: OfficeViewActivity, text: String) {
        viewer.binding.tvNoteEdit.setText(text)
        tap(viewer.binding.imgSaveNote)
    }

    @Test
    fun notesAreWrittenListedEditedDeletedAndKept() {
        ViewerKit.device()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val pdf = ViewerKit.writePdf(ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "Report.pdf"), 4)
        // A lambda, so the same document can be opened again after the first viewer is destroyed.
        val open: () -> ActivityController<OfficeViewActivity> = {
            FileUtility.openFile(host, MyFilesModel(name = pdf.name, uriPath = pdf.path, extensionName = "pdf"), 0)
            ViewerKit.viewer(nextStarted(host)!!)
        }
        var controller = open()
        var viewer = controller.get()
        val b = viewer.binding
        // Each stored note as a (page, text) pair, in stored order.
        val notes = { SharePreferenceUtils(app).getNote(pdf.path).notes.map { it.page to it.content } }

        // The list button shows only once the document has a note.
        assertFalse(b.llToolbarView.imgListNote.isShown)
        tap(b.llToolbarView.imgCreateNote)
        assertTrue(b.tvNoteEdit.isShown)
        write(viewer, "First")
        b.pdfView.jumpTo(2)
        tap(b.llToolbarView.imgCreateNote)
        write(viewer, "Third")
        // Page 0 becomes note page 1 and page 2 becomes note page 3.
        assertEquals(listOf(1 to "First", 3 to "Third"), notes())
        assertTrue(b.btnNote.isShown && b.llToolbarView.imgListNote.isShown)

        // The list: tapping a note goes to its page and shows it.
        b.pdfView.jumpTo(0)
        tap(b.llToolbarView.imgListNote)
        val sheet = viewer.supportFragmentManager.findFragmentByTag("ListNoteBottomSheetFragment") as ListNoteBottomSheetFragment
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rcl_notes)
        assertEquals(2, rows.adapter!!.itemCount)
        // The sheet's window gets no layout pass here: lay its list out as a screen would.
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        rows.measure(size, size)
        rows.layout(0, 0, 1000, 1000)
        // The second row is the "Third" note, so the viewer moves to page index 2 and shows its
        // text.
        tap(rows.getChildAt(1))
        assertEquals(2, b.pdfView.currentPage)
        assertEquals("Third", b.tvNote.text.toString())

        // Edit the note shown, then delete it.
        tap(b.imgEditNote)
        write(viewer, "Third, edited")
        assertEquals(listOf(1 to "First", 3 to "Third, edited"), notes())
        tap(b.btnNote)
        // btnNote opens the note's actions, img1 asks to delete it, and the dialog confirms it.
        tap(b.img1)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_delete))
        assertEquals(listOf(1 to "First"), notes())
        // The current page no longer has a note, so its button is hidden.
        assertFalse(b.btnNote.isShown)
        controller.pause().stop().destroy()

        // Kept for the next opening of the same document.
        controller = open()
        viewer = controller.get()
        assertTrue(viewer.binding.llToolbarView.imgListNote.isShown)
        // The first page still has its note, so its button shows again.
        viewer.binding.pdfView.jumpTo(0)
        assertTrue(viewer.binding.btnNote.isShown)
    }

    @Test
    fun theNoteListIsKeptWhenTheViewerIsRecreated() {
        ViewerKit.device()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val pdf = ViewerKit.writePdf(ViewerKit.storageFile(Environment.DIRECTORY_DOCUMENTS, "Plan.pdf"), 2)
        FileUtility.openFile(host, MyFilesModel(name = pdf.name, uriPath = pdf.path, extensionName = "pdf"), 0)
        val controller = ViewerKit.viewer(nextStarted(host)!!)
        tap(controller.get().binding.llToolbarView.imgCreateNote)
        write(controller.get(), "First")
        tap(controller.get().binding.llToolbarView.imgListNote)

        // As after a process restart or a change of configuration: the sheet comes back with its notes.
        controller.recreate()
        idle(1000)
        val sheet = controller.get().supportFragmentManager
            .findFragmentByTag("ListNoteBottomSheetFragment") as ListNoteBottomSheetFragment
        assertEquals(1, sheet.requireView().findViewById<RecyclerView>(R.id.rcl_notes).adapter!!.itemCount)
    }
}
