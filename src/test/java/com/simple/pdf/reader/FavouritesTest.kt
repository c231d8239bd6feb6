/*
 * Robolectric tests of starring: the star on a row in the All files tab, the Starred tab list, and
 * the favourites kept in preferences across restarts. Files are seeded through Home, and stars are
 * set by tapping or by writing to appPrefs before start. The tests check that a deleted starred
 * file drops out at the next scan, that unstarring in the Starred tab leaves the All files list as
 * it was, and that starring in the viewer does not list a file twice. rowOf, tapStar and starIcon
 * find a row by its title and act on its star.
 */
package com.simple.pdf.reader

import android.view.View
import android.widget.ImageView
import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The star on a row, and the Starred tab. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    @Test
    fun starredFilesAreListedKeptAndDroppedWhenGone() {
        Home.freshDevice()
        val report = Home.write("Documents/report.pdf")
        Home.write("Documents/manual.pdf")
        val c = Home.start()
        val a = c.get()
        val star = Home.star(a)
        assertTrue(star.binding.llEmptyStar.isShown)

        tapStar(a, "report")
        assertEquals(R.drawable.ic_star_file, starIcon(a, "report"))
        assertEquals(listOf("report"), Home.rows(star.binding.rcvStarFile))
        // The activity is destroyed and a new one is started, so the star seen next can only come
        // from what was saved.
        c.pause().stop().destroy()

        // After a restart the star stays.
        val b = Home.start().get()
        assertEquals(listOf("report"), Home.rows(Home.star(b).binding.rcvStarFile))
        assertEquals(R.drawable.ic_star_file, starIcon(b, "report"))
        assertEquals(R.drawable.ic_star_empty, starIcon(b, "manual"))

        // A starred file deleted meanwhile leaves the tab at the next scan.
        report.delete()
        // The refresh is driven by hand: the flag is set as a pull would set it, onRefreshFile is
        // called, and idling lets the scan finish.
        Home.home(b).binding.swRefreshData.isRefreshing = true
        Home.all(b).onRefreshFile(Home.home(b).binding.swRefreshData)
        Home.idle()
        assertTrue(Home.star(b).binding.llEmptyStar.isShown)
        // The scan drops the deleted file from the saved favourites too, not only from the Starred
        // tab.
        assertEquals(0, appPrefs().favoriteFile.size)
    }

    @Test
    fun unstarringInTheStarredTabKeepsTheFilterOfAllFiles() {
        Home.freshDevice()
        val report = Home.write("report.pdf")
        Home.write("letter.docx")
        appPrefs().setFavoriteFile(Home.model(report).apply { isBookmark = true })
        val a = Home.start().get()
        val list = Home.all(a).binding.rcvAllFile
        // These rows are the baseline that must be unchanged after unstarring.
        assertEquals(listOf("Welcome", "report"), Home.rows(list))

        val starList = Home.star(a).binding.rcvStarFile
        // Its result is not used; it is called before getChildAt reads the first child.
        Home.rows(starList)
        starList.getChildAt(0).findViewById<View>(R.id.imv_item_star).performClick()
        Home.idle(5)
        assertTrue(Home.star(a).binding.llEmptyStar.isShown)
        assertEquals(listOf("Welcome", "report"), Home.rows(list))
        assertEquals(R.drawable.ic_star_empty, starIcon(a, "report"))
    }

    @Test
    fun starringInTheViewerKeepsEachFileOnceInAllFiles() {
        Home.freshDevice()
        // The file is written as a two-page PDF so the viewer can open it; the row is then tapped
        // and the viewer built from the started intent.
        ViewerKit.writePdf(Home.write("Documents/report.pdf"), 2)
        val a = Home.start().get()
        val before = Home.rows(Home.all(a).binding.rcvAllFile)
        ViewerKit.tapRow(a, "report")
        val viewer = ViewerKit.viewer(ViewerKit.nextStarted(a)!!)
        viewer.get().binding.imvToolbarStar.performClick()
        // The viewer is closed and the work idled before the Starred tab is read, so the star set
        // in the viewer is there.
        viewer.pause().stop().destroy()
        Home.idle()
        // Unstarring in the Starred tab shows the list of all files again.
        val starList = Home.star(a).binding.rcvStarFile
        Home.rows(starList)
        starList.getChildAt(0).findViewById<View>(R.id.imv_item_star).performClick()
        Home.idle()
        // All files must list exactly the rows read before the viewer was opened, with no file
        // added a second time.
        assertEquals(before, Home.rows(Home.all(a).binding.rcvAllFile))
    }

    private fun rowOf(a: MainActivity, name: String): View {
        val list = Home.all(a).binding.rcvAllFile
        return list.getChildAt(Home.rows(list).indexOf(name))
    }

    private fun tapStar(a: MainActivity, name: String) {
        rowOf(a, name).findViewById<View>(R.id.imv_item_star).performClick()
        Home.idle(5)
    }

    private fun starIcon(a: MainActivity, name: String) =
        shadowOf(rowOf(a, name).findViewById<ImageView>(R.id.imv_item_star).drawable).createdFromResId
}
