/*
 * Robolectric tests of the folder browser, opened from the home screen's toolbar, that read row
 * names off its list and tap rows to move between folders, go back up through "..", and open a
 * document. rows idles before reading, so call it after each tap and before the next open: open
 * only looks among rows already laid out. The SdCard shadow adds a second external files folder,
 * and with two volumes the first screen lists the volumes instead of a folder's contents.
 */
package com.simple.pdf.reader

import android.os.Environment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simple.pdf.reader.Screens.id
import com.simple.pdf.reader.Screens.idle
import com.simple.pdf.reader.Screens.next
import com.simple.pdf.reader.Screens.start
import com.simple.pdf.reader.Screens.tap
import com.simple.pdf.reader.ui.folder.FolderActivity
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FolderTest {
    /** A device with an SD card: the system gives the app a files folder on each of its two volumes. */
    @Implements(className = "android.app.ContextImpl")
    class SdCard : ShadowContextImpl() {
        /**
         * Keeps the system's first folder and adds one made through
         * ShadowEnvironment.addExternalDir, so the app always sees exactly two volumes.
         */
        @Implementation
        override fun getExternalFilesDirs(type: String?): Array<File> =
            arrayOf(super.getExternalFilesDirs(type)[0], ShadowEnvironment.addExternalDir("sdcard"))
    }

    /**
     * Reads only the rows the RecyclerView has attached as children, in child order, after idling
     * so that the latest tap has been applied.
     */
    private fun rows(screen: FolderActivity): List<String> {
        idle(500)
        val rv = screen.findViewById<RecyclerView>(id("rcv_folder"))
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id("vl_item_folder_name")).text.toString() }
    }

    /**
     * first throws NoSuchElementException when no attached row shows that name, which fails the
     * test at the tap rather than later.
     */
    private fun open(screen: FolderActivity, name: String) {
        val rv = screen.findViewById<RecyclerView>(id("rcv_folder"))
        tap((0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(id("vl_item_folder_name")).text == name })
    }

    @Test
    fun browseFromTheStorageRootIntoAFolderBackUpAndOpenADocument() {
        val main = home(granted = true)
        // Books holds a real PDF copied from the app's Welcome.pdf asset and an empty text file;
        // the listing below expects only the PDF, so the text file is not shown.
        val books = File(Environment.getExternalStorageDirectory(), "Books").apply { mkdirs() }
        File(books, "Guide.pdf").writeBytes(Screens.app.assets.open("Welcome.pdf").readBytes())
        File(books, "Empty.txt").createNewFile()

        tap(main, "imv_home_toolbar_folder2")
        val screen = start(next(main)!!) as FolderActivity
        assertEquals(listOf("Books", "Download"), rows(screen))

        open(screen, "Books")
        // Inside a folder the first row is "..", which leads back to the parent.
        assertEquals(listOf("..", "Guide.pdf"), rows(screen))
        open(screen, "..")
        assertEquals(listOf("Books", "Download"), rows(screen))

        open(screen, "Books")
        // Called only for its idle, so the Books listing is in place before Guide.pdf is looked
        // up.
        rows(screen)
        open(screen, "Guide.pdf")
        val viewer = next(screen)!!
        assertEquals(OfficeViewActivity::class.java.name, viewer.component!!.className)
        // The viewer gets the document as a MyFilesModel under KEY_BUNDLE_DATA, whose uriPath is
        // the file's plain path.
        assertEquals(File(books, "Guide.pdf").path,
            viewer.getParcelableExtra("KEY_BUNDLE_DATA", MyFilesModel::class.java)!!.uriPath)
    }

    @Test
    @Config(shadows = [SdCard::class])
    fun withAnSdCardTheVolumesAreListedAndATapOnARowLeavingTheListIsPassedOver() {
        val main = home(granted = true)
        tap(main, "imv_home_toolbar_folder2")
        val screen = start(next(main)!!) as FolderActivity
        // With two volumes the root lists one row per volume instead of the storage's folders.
        assertEquals(listOf("Internal Memory", "Sd Card 1"), rows(screen))

        // Holds this row's View so that the second tap hits the same view after it has left the
        // list.
        val internal = screen.findViewById<RecyclerView>(id("rcv_folder")).getChildAt(0)
        tap(internal)
        // Entering the internal volume shows a folder listing, so the first row is now "..".
        assertEquals("..", rows(screen).first())
        // A second tap lands as the row leaves the list (its position is gone by then).
        tap(internal)
        // The stale tap changes nothing: the listing is still the one inside the volume.
        assertEquals("..", rows(screen).first())
    }
}
