/*
 * Robolectric test of a row's overflow menu in the All files tab; the menu helper taps the row's
 * more button and picks an item from the popup by its title. Share must start a chooser whose SEND
 * intent streams a content URI from the app's provider, and Details and Rename show dialogs read
 * through ShadowDialog.getLatestDialog. The save helper types into the rename field and returns
 * the error the dialog shows, so empty and duplicate names are checked before a valid rename moves
 * the file on disk. Delete is confirmed in its dialog and removes both the file and its row.
 */
package com.simple.pdf.reader

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The row's menu — share, rename, details, delete. */
@RunWith(RobolectricTestRunner::class)
class FileMenuTest {

    @Test
    fun sharesShowsDetailsRenamesAndDeletes() {
        Home.freshDevice()
        val report = Home.write("Documents/report.pdf", 2048)
        Home.write("Documents/taken.pdf")
        val a = Home.start().get()

        menu(a, "report", "Share")
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The file is shared through the provider's external_files path, followed by its path
        // under the storage root.
        assertEquals("content://com.simple.pdf.reader.provider/external_files/Documents/report.pdf", uri.toString())

        menu(a, "report", "Details")
        val details = ShadowDialog.getLatestDialog()
        assertEquals("report.pdf", details.findViewById<TextView>(R.id.vl_detail_file_name).text)
        assertEquals(report.path, details.findViewById<TextView>(R.id.vl_detail_file_path).text)
        // 2048 bytes show as 2.0KB, the same text the row shows for this file.
        assertEquals("2.0KB", details.findViewById<TextView>(R.id.vl_detail_file_size).text)
        details.dismiss()

        menu(a, "report", "Rename")
        val rename = ShadowDialog.getLatestDialog()
        assertEquals("report", rename.findViewById<EditText>(R.id.edt_dialog_rename).text.toString())
        // A single space counts as an empty name, and the name of the other pdf in the folder is
        // refused; the dialog stays open after both.
        assertEquals("File name must not be empty", save(rename, " "))
        assertEquals("A file with this name already exists", save(rename, "taken"))
        assertTrue(rename.isShowing)
        save(rename, "Annual report")
        Home.idle(10)
        assertFalse(rename.isShowing)
        assertFalse(report.exists())
        assertTrue(File(report.parentFile, "Annual report.pdf").exists())
        // Only Welcome's place is fixed, so the rows after it are sorted before comparing.
        assertEquals(listOf("Welcome", "Annual report", "taken"), Home.rows(Home.all(a).binding.rcvAllFile).let {
            listOf(it[0]) + it.drop(1).sorted() })

        menu(a, "taken", "Delete")
        val delete = ShadowDialog.getLatestDialog()
        delete.findViewById<View>(R.id.btn_dialog_delete).performClick()
        Home.idle(10)
        assertFalse(File(report.parentFile, "taken.pdf").exists())
        assertEquals(listOf("Welcome", "Annual report"), Home.rows(Home.all(a).binding.rcvAllFile))
    }

    private fun menu(a: MainActivity, row: String, item: String) {
        val list = Home.all(a).binding.rcvAllFile
        list.getChildAt(Home.rows(list).indexOf(row)).findViewById<View>(R.id.imv_item_more).performClick()
        Home.tapPopup(item)
    }

    /** Types the name and taps save; gives the error the dialog shows, if any. */
    private fun save(d: Dialog, name: String): String? {
        d.findViewById<EditText>(R.id.edt_dialog_rename).setText(name)
        val save = d.findViewById<View>(R.id.btn_dialog_save)
        // The button is made clickable before performClick so the click reaches its listener
        // whatever state the dialog left it in.
        save.isClickable = true
        save.performClick()
        Home.idle(2)
        // Gives null when the error view is hidden, so a save that succeeds returns null.
        return d.findViewById<TextView>(R.id.vl_rename_error).takeIf { it.isShown }?.text?.toString()
    }
}
