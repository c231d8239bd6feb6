/*
 * Tests of the language picker in both its modes: the first run (IS_FROM_SETTING false), which
 * goes on to the permission screen, and the drawer (true), which returns home. search sets the
 * query without submitting it and idles, names reads the adapter's current (filtered) languages,
 * and choose taps the first visible row after checking its label. Each test ends by clearing the
 * application locales, so a language chosen here does not carry into the next test.
 */
package com.simple.pdf.reader

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.simple.pdf.reader.Screens.app
import com.simple.pdf.reader.Screens.id
import com.simple.pdf.reader.Screens.idle
import com.simple.pdf.reader.Screens.next
import com.simple.pdf.reader.Screens.start
import com.simple.pdf.reader.Screens.tap
import com.simple.pdf.reader.ui.chooselanguage.ChooseLanguageActivity
import com.simple.pdf.reader.ui.chooselanguage.LanguageAdapter
import com.simple.pdf.reader.ui.home.PermissionActivity
import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @After
    fun resetLocale() = AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())

    private fun list(activity: ChooseLanguageActivity) = activity.findViewById<RecyclerView>(id("rclLanguage"))

    /**
     * Reads the adapter's data rather than the rows, so it includes rows that are not laid out.
     */
    private fun names(activity: ChooseLanguageActivity) = (list(activity).adapter as LanguageAdapter).languages.map { it.name }

    /** Taps the first row on screen, checking that it shows the given name. */
    private fun choose(activity: ChooseLanguageActivity, name: String) {
        // Only the first attached child is checked, so search first until the wanted language
        // leads the list.
        val row = list(activity).getChildAt(0)
        assertEquals(name, row.findViewById<TextView>(id("tvLanguage")).text.toString())
        tap(row)
    }

    private fun search(activity: ChooseLanguageActivity, text: String) {
        activity.findViewById<SearchView>(id("edt_search_view")).setQuery(text, false)
        idle()
    }

    @Test
    fun firstRunSearchChooseAndContinueToPermission() {
        val screen = start(ChooseLanguageActivity::class.java,
            Intent(app, ChooseLanguageActivity::class.java).putExtra(ChooseLanguageActivity.IS_FROM_SETTING, false))
        // 43 languages in full, with English first on a first run.
        assertEquals(43, list(screen).adapter!!.itemCount)
        assertEquals("English", names(screen).first())

        search(screen, "zzz")
        assertEquals(0, list(screen).adapter!!.itemCount)
        // Leading space and upper case still match, and the filter is not only a substring match
        // on the shown name: "日本語" is kept too.
        search(screen, " JA")
        assertEquals(listOf("Český jazyk", "日本語", "Slovenský jazyk"), names(screen))
        search(screen, "日本")
        choose(screen, "日本語")
        tap(screen, "btn_continue")

        // Continue stores the code, marks the first run as done and applies it as the app locale.
        assertEquals("ja", prefs().getString("code_language", null))
        assertTrue(prefs().getBoolean("is_not_first", false))
        assertEquals("ja", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(PermissionActivity::class.java.name, next(screen)!!.component!!.className)
    }

    @Test
    fun fromTheDrawerTheStoredLanguageLeadsAndContinueReturnsHome() {
        // A stored "de" makes German the first row.
        prefs().edit().putString("code_language", "de").commit()
        val main = home(granted = true)
        tap(main, "ll_menu_choose_language")
        val intent = next(main)!!
        assertTrue(intent.getBooleanExtra(ChooseLanguageActivity.IS_FROM_SETTING, false))

        val screen = start(intent) as ChooseLanguageActivity
        assertEquals("Deutsche Sprache", names(screen).first())
        // An empty query brings back all 43 rows.
        search(screen, "")
        assertEquals(43, list(screen).adapter!!.itemCount)
        search(screen, "fr")
        assertEquals(listOf("Afrikaanse taal", "Langue française"), names(screen))
        search(screen, "franç")
        choose(screen, "Langue française")
        tap(screen, "btn_continue")
        assertEquals("fr", prefs().getString("code_language", null))
        // Opened from the drawer, continue goes to MainActivity rather than the permission screen.
        assertEquals(MainActivity::class.java.name, next(screen)!!.component!!.className)
    }
}
