/*
 * Robolectric test of the create sheet on the home screen: each of its four buttons must copy a
 * template from the app's assets into a new file and start OfficeViewActivity on it. The create
 * helper opens the sheet from the home fragment, finds it by its CREATE_FILE tag, taps a button in
 * its dialog and returns the intent of the next started activity. The test reads the new file
 * through the intent's MyFilesModel and checks its name, extension extra, content scheme and bytes
 * against the asset, then launches the viewer on one such intent.
 */
package com.simple.pdf.reader

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A blank Word, Excel or PowerPoint document, or a note, from the create sheet. */
@RunWith(RobolectricTestRunner::class)
class CreateFileTest {

    @Test
    fun createsEachBlankDocumentFromItsTemplateAndOpensIt() {
        Home.freshDevice()
        val a = Home.start().get()
        // Each triple holds the button, the asset the new file must match byte for byte, and the
        // extension extra that the viewer receives.
        for ((button, template, ext) in listOf(
            Triple(R.id.btn_create_doc, "document-blank.docx", ".docx"),
            Triple(R.id.btn_create_excel, "excel-blank.xlsx", ".xlsx"),
            Triple(R.id.btn_create_ppt, "powerpoint-blank.pptx", ".pptx"),
            Triple(R.id.btn_create_note, "document-blank.docx", ".txt"),
        )) {
            val open = create(a, button)
            assertEquals(OfficeViewActivity::class.java.name, open.component!!.className)
            assertEquals(ext, open.getStringExtra("KEY_BUNDLE_EXTENSION_NAME"))
            // The intent's data is a content URI, so the file on disk is found through the model's
            // uriPath instead.
            val file = File(open.getParcelableExtra("KEY_BUNDLE_DATA", MyFilesModel::class.java)!!.uriPath!!)
            assertEquals("content", open.data!!.scheme)
            assertEquals(template, file.name)
            assertArrayEquals(a.assets.open(template).readBytes(), file.readBytes())
        }
        // The viewer opens the new document.
        val viewer = Robolectric.buildActivity(OfficeViewActivity::class.java,
            create(a, R.id.btn_create_doc)).setup().get()
        // idle(5) lets the viewer load the new document; the test only requires that the viewer
        // did not finish itself.
        Home.idle(5)
        assertFalse(viewer.isFinishing)
    }

    private fun create(a: MainActivity, button: Int): Intent {
        Home.home(a).binding.btnActionCreateFile.performClick()
        Home.idle(3)
        // The sheet lives in the home fragment's child fragment manager, so it is looked up there
        // by tag once the click has been idled.
        val sheet = Home.home(a).childFragmentManager.findFragmentByTag("CREATE_FILE") as DialogFragment
        sheet.dialog!!.findViewById<android.view.View>(button).performClick()
        Home.idle(3)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
}
