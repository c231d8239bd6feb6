/*
 * Robolectric tests of the home screen's filter and order menus. The filter test seeds seven files
 * of mixed types, two of them starred, reads the filter popup's titles with their counts, then
 * picks Word, Other, PowerPoint and All files in turn. Both the All files and the Starred tab must
 * follow each choice, an empty result must show the no-files panel, and the choice must be saved.
 * The sort test seeds three pdfs with set sizes and times plus one recent file, then steps through
 * Name, Size, Date and Recent with the sort helper.
 */
package com.simple.pdf.reader

import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter menu (with counts) in both tabs, and the four sort orders. */
@RunWith(RobolectricTestRunner::class)
class FilterSortTest {

    @Test
    fun filterMenuCountsAndFiltersBothTabs() {
        Home.freshDevice()
        val report = Home.write("Documents/report.pdf")
        Home.write("Download/manual.pdf")
        val letter = Home.write("Documents/letter.docx")
        Home.write("sheet.xlsx")
        Home.write("notes/a.txt")
        Home.write("notes/b.csv")
        Home.write("photo.png")
        appPrefs().setFavoriteFile(Home.model(report).apply { isBookmark = true })
        appPrefs().setFavoriteFile(Home.model(letter).apply { isBookmark = true })
        val a = Home.start().get()
        val home = Home.home(a)

        home.binding.imvFilterFile.performClick()
        // The per-type counts add up to the All files count: 3 + 1 + 1 + 0 + 2 = 7.
        assertEquals(listOf("All files (7)", "PDF (3)", "Word (1)", "Excel (1)", "PowerPoint (0)", "Other (2)"),
            Home.popupTitles())
        Home.tapPopup("Word")
        assertEquals(listOf("letter"), Home.rows(Home.all(a).binding.rcvAllFile))
        assertEquals("Word", home.binding.tvAll.text)
        assertEquals(listOf("letter"), Home.rows(Home.star(a).binding.rcvStarFile))

        home.binding.imvFilterFile.performClick()
        Home.tapPopup("Other")
        // The txt file is titled without its extension while the csv keeps it; neither starred
        // file is of type Other, so the Starred tab is empty.
        assertEquals(setOf("a", "b.csv"), Home.rows(Home.all(a).binding.rcvAllFile).toSet())
        assertEquals(true, Home.star(a).binding.llEmptyStar.isShown)

        home.binding.imvFilterFile.performClick()
        Home.tapPopup("PowerPoint")
        // No PowerPoint file: the empty state, not an empty list.
        val all = Home.all(a).binding
        // With no PowerPoint file, the list is hidden and the no-result panel shows instead.
        assertEquals(false, all.rcvAllFile.isShown)
        assertEquals(true, all.llSearchNoResult.llEmptySearch.isShown)
        assertEquals("No files found", all.llSearchNoResult.vlEmptyStar.text)

        home.binding.imvFilterFile.performClick()
        Home.tapPopup("All files")
        assertEquals(setOf("report", "letter"), Home.rows(Home.star(a).binding.rcvStarFile).toSet())
        // The choice is kept for the next start.
        assertEquals(R.id.menu_filter_all_file, appPrefs().getValueInteger("type_filter"))
    }

    @Test
    fun sortsByRecentDateNameAndSize() {
        Home.freshDevice()
        // One day in milliseconds, so the three files get distinct modification times.
        val day = 86_400_000L
        val b = Home.write("b.pdf", 500, time = 3 * day)
        Home.write("Documents/C.pdf", 100, time = 1 * day)
        Home.write("Download/a.pdf", 900, time = 2 * day)
        appPrefs().setRecentFile(Home.model(b))
        val a = Home.start().get()
        val list = Home.all(a).binding.rcvAllFile
        // Recent first (the default): the file read last on top, then the others.
        assertEquals(listOf("Welcome", "b"), Home.rows(list).take(2))

        sort(a, "Name")
        // Name order ignores case: a, b, C.
        assertEquals(listOf("Welcome", "a", "b", "C"), Home.rows(list))
        sort(a, "Size")
        // Size goes from smallest to largest: C (100 bytes), b (500), a (900).
        assertEquals(listOf("Welcome", "C", "b", "a"), Home.rows(list))
        sort(a, "Date")
        // Date puts the newest first: b (3 days), a (2), C (1); the choice is saved under
        // type_order as the menu item's id.
        assertEquals(listOf("Welcome", "b", "a", "C"), Home.rows(list))
        assertEquals(R.id.menu_order_date_created, appPrefs().getValueInteger("type_order"))
        sort(a, "Recent")
        assertEquals(listOf("Welcome", "b"), Home.rows(list).take(2))
    }

    private fun sort(a: MainActivity, title: String) {
        Home.home(a).binding.imvOrderFile.performClick()
        Home.tapPopup(title)
    }
}
