/*
 * Robolectric tests of the All files tab on the home screen. Each test seeds a device through the
 * Home helpers, sets preferences through appPrefs, starts the main screen with Home.start and
 * reads the tab's RecyclerView titles through Home.rows. Row checks look at the per-type icon
 * resource, the size and progress texts and the new-item badge. The refresh tests change files
 * after start, trigger a rescan by the swipe listener or an RxBus event, and drain queued work
 * with Home.idle before reading rows again. The last test closes the screen while a rescan result
 * is pending and checks that the analytics user property keeps its first value.
 */
package com.simple.pdf.reader

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The All files tab lists the device's documents, and refreshes. */
@RunWith(RobolectricTestRunner::class)
class AllFilesTest {

    @Test
    fun listsTheDocumentsOfEveryFolderWelcomeFirst() {
        Home.freshDevice()
        val report = Home.write("Documents/report.pdf", 2048)
        Home.write("Documents/work/letter.docx", 300)
        Home.write("Download/sheet.xlsx")
        Home.write("slides.pptx")
        Home.write("notes/todo.txt")
        Home.write("Pictures/photo.jpg")
        Home.write("Music/song.mp3")
        // The filter is stored before start so the first scan uses it; with the all-files filter
        // the jpg and mp3 are not listed, and the set and size checks below hold that.
        appPrefs().setValueInteger("type_filter", R.id.menu_filter_all_file)
        // Read up to page 5 of 10 (the viewer stores the page 0-based).
        appPrefs().setRecentFile(Home.model(report).apply { oldPage = 4; totalPage = 10 })

        // Welcome is expected on top whatever files are seeded, so six rows means the five
        // documents plus Welcome.
        val list = Home.all(Home.start().get()).binding.rcvAllFile
        val rows = Home.rows(list)
        assertEquals("Welcome", rows.first())
        assertEquals(setOf("Welcome", "report", "letter", "sheet", "slides", "todo"), rows.toSet())
        assertEquals(6, rows.size)

        val row = list.getChildAt(rows.indexOf("report"))
        assertEquals(R.drawable.ic_pdf_file, icon(row))
        assertEquals("2.0KB", row.findViewById<TextView>(R.id.vl_item_file_size).text)
        // Page 4 stored 0-based is page 5 of 10, so 5 / 10 gives the 50% shown where the date
        // would be.
        assertEquals("50%", row.findViewById<TextView>(R.id.vl_item_date).text)
        // A file in the recent list shows no new-item badge, while letter, never opened, shows it.
        assertFalse(row.findViewById<View>(R.id.imv_new_item).isShown)
        val unread = list.getChildAt(rows.indexOf("letter"))
        assertEquals(R.drawable.ic_doc_file, icon(unread))
        assertTrue(unread.findViewById<View>(R.id.imv_new_item).isShown)
        assertEquals(R.drawable.ic_xlsx, icon(list.getChildAt(rows.indexOf("sheet"))))
        assertEquals(R.drawable.ic_ppt_file, icon(list.getChildAt(rows.indexOf("slides"))))
        assertEquals(R.drawable.ic_txt_file, icon(list.getChildAt(rows.indexOf("todo"))))
    }

    @Test
    fun showsTheEmptyStateWhenNoDocumentOfTheFilterIsThere() {
        Home.freshDevice()
        Home.write("Pictures/photo.jpg")
        // With the Word filter and only a picture on the device, nothing matches, so the no-result
        // panel is shown instead of an empty list.
        appPrefs().setValueInteger("type_filter", R.id.menu_filter_doc)
        val all = Home.all(Home.start().get())
        assertFalse(all.binding.rcvAllFile.isShown)
        assertTrue(all.binding.llSearchNoResult.llEmptySearch.isShown)
        assertEquals("No files found", all.binding.llSearchNoResult.vlEmptyStar.text)
    }

    @Test
    fun withoutPermissionShowsThePermissionPanel() {
        // With access = false, the file written next exists on disk but must not be listed; the
        // permission panel takes the list's place.
        Home.freshDevice(access = false)
        Home.write("Documents/report.pdf")
        val all = Home.all(Home.start().get())
        assertTrue(all.binding.btnOpenSettings.isShown)
        assertTrue(all.binding.vlSettingPermission.isShown)
        assertFalse(all.binding.rcvAllFile.isShown)
    }

    @Test
    fun pullToRefreshAndReloadEventRescan() {
        Home.freshDevice()
        val old = Home.write("Documents/old.pdf")
        val a = Home.start().get()
        val list = Home.all(a).binding.rcvAllFile
        assertEquals(listOf("Welcome", "old"), Home.rows(list))

        // The new and deleted files only show up after a rescan, triggered here first by the pull
        // and then by the bus event.
        Home.write("Download/new.pdf")
        old.delete()
        val swipe = Home.home(a).binding.swRefreshData
        pull(swipe)
        // Home.idle drains the rescan's queued work, so the rows and the refreshing flag are read
        // after it has ended; the spinner must be off by then.
        Home.idle()
        assertEquals(listOf("Welcome", "new"), Home.rows(list))
        assertFalse(swipe.isRefreshing)

        Home.write("later.pdf")
        // A RELOAD_ALL_FILE event rescans like the pull; the set comparison leaves the order of
        // the two new files open.
        RxBus.publish(EventsBus.RELOAD_ALL_FILE)
        Home.idle()
        assertEquals(setOf("Welcome", "new", "later"), Home.rows(list).toSet())
    }

    @Test
    fun aClosedHomeScreenTakesNoScanResult() {
        Home.freshDevice()
        Home.write("Documents/old.pdf")
        val c = Home.start()
        val analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance()
        // The value recorded by the scan at start is the baseline that the end of the test
        // compares against.
        assertEquals("total_files = 2", analytics.userProperties["total_files"])

        Home.write("Download/new.pdf")
        pull(Home.home(c.get()).binding.swRefreshData)
        // The rescan ends on its thread; its result waits for the UI thread while the screen closes.
        Thread.sleep(500)
        // The screen is destroyed before idling, so the queued rescan result only runs once the
        // activity is gone.
        c.pause().stop().destroy()
        Home.idle()
        // The closed screen takes nothing of it (it would record the new count).
        assertEquals("total_files = 2", analytics.userProperties["total_files"])
    }

    /**
     * Gives the resource id that the row's file icon was created from, read through Robolectric's
     * drawable shadow.
     */
    private fun icon(row: View) =
        shadowOf(row.findViewById<ImageView>(R.id.imv_item_file).drawable).createdFromResId

    /** The user's pull: the layout tells its listener, as its drag does. */
    private fun pull(swipe: SwipeRefreshLayout) {
        // The listener is a private field of SwipeRefreshLayout, so it is fetched by reflection
        // and called directly, reaching the same onRefresh as a drag.
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
