/*
 * Checks that the home screen's search, opened from the toolbar, matches every document by name
 * with case and accents folded, shows an empty view when nothing matches, and brings back the
 * filtered list when closed.
 */
package com.simple.pdf.reader

import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search by name from the toolbar's search view, accents ignored. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchesAllDocumentsByNameIgnoringAccents() {
        Home.freshDevice()
        Home.write("Documents/Résumé Élodie.docx")
        Home.write("Documents/resume-2023.pdf")
        Home.write("Download/budget.xlsx")
        Home.write("Pictures/resume.png")
        val a = Home.start().get()
        val all = Home.all(a)
        // The list shows PDFs (the first-run filter); a search looks through every document.
        a.dataBinding.imvHomeToolbarSearch.performClick()
        assertTrue(a.dataBinding.edtHomeSearchView.isShown)
        // While searching, the tab strip is hidden.
        assertFalse(Home.home(a).binding.llHomeTab.isShown)

        // RESUME matches both the accented and the plain name, and the set comparison ignores row
        // order; the PNG under Pictures stays out although its name matches.
        search(a, "RESUME")
        assertEquals(setOf("Résumé Élodie", "resume-2023"), Home.rows(all.binding.rcvAllFile).toSet())
        search(a, "elo")
        assertEquals(listOf("Résumé Élodie"), Home.rows(all.binding.rcvAllFile))

        search(a, "invoice")
        assertFalse(all.binding.rcvAllFile.isShown)
        assertTrue(all.binding.llSearchNoResult.llEmptySearch.isShown)
        assertEquals("No results found", all.binding.llSearchNoResult.vlEmptyStar.text)

        // Closing the search gives back the filtered list.
        a.dataBinding.imvHomeSearchClose.performClick()
        Home.idle(5)
        assertTrue(all.binding.rcvAllFile.isShown)
        // After closing, only PDFs remain, plus a row named Welcome that this test did not write.
        assertEquals(listOf("Welcome", "resume-2023"), Home.rows(all.binding.rcvAllFile))
    }

    /**
     * Sets the query without submitting, so the results must follow text changes alone, then idles
     * before the rows are read.
     */
    private fun search(a: MainActivity, text: String) {
        a.dataBinding.edtHomeSearchView.setQuery(text, false)
        Home.idle(5)
    }
}
