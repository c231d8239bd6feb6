/*
 * Tests that convert images from the media store into a PDF in Downloads, starting from the home
 * screen's create sheet. convert walks the flow: the sheet, the picker activity (built by the test
 * from the intent the app started for a result, with its result handed back through
 * receiveResult), the name dialog, and it returns the progress dialog. MediaStoreOnDevice answers
 * the picker's queries from the files the test adds, and image writes those files as real PNGs
 * through javax.imageio, so they exist on disk. waitFor polls each condition while the main looper
 * and background work run.
 */
package com.simple.pdf.reader

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.simple.pdf.reader.imagepicker.ui.imagepicker.ImagePickerActivity
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.main.MainActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Images from the media store to a PDF in Downloads, from the create sheet. */
@RunWith(RobolectricTestRunner::class)
class ImagesToPdfTest {

    @Test
    fun picksImagesNamesThePdfShowsProgressAndOpensIt() {
        Home.freshDevice()
        val a = Home.start().get()
        // The media store is installed after the home screen starts, and the images are added
        // before the picker queries it.
        val media = MediaStoreOnDevice.install()
        media.add(image("DCIM/Camera/one.png", 300, 400))
        media.add(image("DCIM/Camera/two.png", 400, 300))

        // Names the PDF "Holiday", so the app writes Downloads/Holiday.pdf.
        val progress = convert(a, "Holiday")
        assertEquals(0, progress.findViewById<android.widget.ProgressBar>(R.id.prb_loading_create_file).progress)
        waitFor { !progress.isShowing }
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Holiday.pdf")
        // PDFBox must be initialised with a context before PDDocument.load can parse the file.
        PDFBoxResourceLoader.init(a)
        // One page per picked image: two images give two pages.
        assertEquals(2, PDDocument.load(pdf).use { it.numberOfPages })
        // After saving, the app opens the PDF in the viewer with a file Uri as the intent's data.
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OfficeViewActivity::class.java.name, open.component!!.className)
        assertEquals(Uri.fromFile(pdf), open.data)
        // The new PDF is in the list once the rescan that the save starts is done.
        waitFor { Home.rows(Home.all(a).binding.rcvAllFile).contains("Holiday") }
    }

    @Test
    fun aFailingConversionShowsItsMessage() {
        Home.freshDevice()
        val a = Home.start().get()
        MediaStoreOnDevice.install().add(image("DCIM/one.png", 300, 400))
        // A name with a folder that Downloads doesn't have: the PDF can't be written there.
        val progress = convert(a, "Trips/Holiday")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Save Image Fail", ShadowToast.getTextOfLatestToast())
        Home.idle(3)
        // The progress dialog is dismissed on failure too, and no Trips folder is created on the
        // way.
        assertFalse(progress.isShowing)
        assertFalse(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Trips").exists())
    }

    /** From the create sheet: the picker (folder, every image, done), the name, then saves. */
    private fun convert(a: MainActivity, name: String): android.app.Dialog {
        // Opens the create sheet, which the home fragment shows as a DialogFragment under the tag
        // "CREATE_FILE".
        Home.home(a).binding.btnActionCreateFile.performClick()
        Home.idle(3)
        val sheet = Home.home(a).childFragmentManager.findFragmentByTag("CREATE_FILE") as DialogFragment
        sheet.dialog!!.findViewById<View>(R.id.btn_create_image_to_pdf).performClick()
        Home.idle(3)
        // Robolectric only records the request, so the test builds the picker itself from that
        // intent.
        val request = shadowOf(a).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request).setup().get()
        // The picker first shows folders: taps only the first child, the one folder both images
        // share.
        tapAll(picker, 1)   // the folder
        // Int.MAX_VALUE means every image row that is laid out.
        tapAll(picker, Int.MAX_VALUE)   // its images
        picker.findViewById<View>(R.id.btnSelectDone).performClick()
        // Hands the picker's result intent to the main activity, as the system would on return.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        Home.idle(3)

        val nameDialog = ShadowDialog.getLatestDialog()
        nameDialog.findViewById<EditText>(R.id.edt_dialog_rename).setText(name)
        nameDialog.findViewById<View>(R.id.btn_dialog_save).performClick()
        // Saving replaces the name dialog with the progress dialog as the latest one, and it
        // starts at "0%".
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        assertEquals("0%", progress.findViewById<TextView>(R.id.txtProgress).text)
        return progress
    }

    private fun tapAll(picker: Activity, max: Int) {
        // Waits for the adapter and then lays the grid out at 1080×1920, because without a layout
        // pass it has no children to tap; rows below 1920 pixels are not tapped.
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { grid.adapter != null }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        (0 until minOf(max, grid.childCount)).map { grid.getChildAt(it) }.forEach { it.performClick() }
        Home.idle(2)
    }

    /**
     * Up to 200 rounds of Home.idle(1), each a 100 ms looper advance plus a short sleep; if the
     * condition is still false, check throws IllegalStateException("timed out").
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; Home.idle(1) }
        check(done()) { "timed out" }
    }

    /**
     * Writes a w×h RGB PNG under external storage, creating its folders first, so it is a real
     * file that can be decoded.
     */
    private fun image(path: String, w: Int, h: Int): File {
        val f = File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs() }
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f)
        return f
    }
}

/** The device's media store: the images the test adds, with their files and folders. */
class MediaStoreOnDevice : ContentProvider() {
    /**
     * Row ids are index + 1, so the first image added has _ID 1.
     */
    private val images = mutableListOf<File>()

    fun add(f: File) { images.add(f) }

    /**
     * Without a projection, returns a default set of columns; any requested column outside the row
     * map comes back as null.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cols = projection ?: arrayOf(Media._ID, Media.DISPLAY_NAME, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME, Media.DATA)
        val cursor = MatrixCursor(cols)
        // A Uri ending in a number asks for one image: ".../media/2" gives only the second image,
        // while a non-numeric last segment gives every image.
        val id = uri.lastPathSegment?.toLongOrNull()
        images.forEachIndexed { i, f ->
            if (id != null && id != i + 1L) return@forEachIndexed
            // BUCKET_ID is the hash of the parent path, so images in one folder share a bucket:
            // both DCIM/Camera files form one folder in the picker.
            val row = mapOf(Media._ID to i + 1L, Media.DISPLAY_NAME to f.name, Media.DATA to f.path,
                Media.BUCKET_ID to f.parent.hashCode().toLong(), Media.BUCKET_DISPLAY_NAME to f.parentFile!!.name)
            cursor.addRow(cols.map { row[it] })
        }
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String = "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        fun install(): MediaStoreOnDevice = Robolectric.setupContentProvider(MediaStoreOnDevice::class.java, "media")
    }
}
