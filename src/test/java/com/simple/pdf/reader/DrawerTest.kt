/*
 * Robolectric test of the home screen's side menu, using the Screens helpers to tap views by
 * resource name, read the next started intent and start an activity from it. After the drawer is
 * opened, share and feedback must each start a chooser wrapping a SEND intent with the app's store
 * page or a mail intent with a mailto selector. Privacy and help open WebviewActivity with their
 * own titles, and only privacy shows the consent image and loads the policy page. Help's back
 * button finishes it, and the ebooks entry opens DowloadActivity with five rows, the first of
 * which opens a site.
 */
package com.simple.pdf.reader

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simple.pdf.reader.Screens.id
import com.simple.pdf.reader.Screens.idle
import com.simple.pdf.reader.Screens.next
import com.simple.pdf.reader.Screens.start
import com.simple.pdf.reader.Screens.tap
import com.simple.pdf.reader.ui.download.DowloadActivity
import com.simple.pdf.reader.ui.home.WebviewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @Test
    fun shareFeedbackPrivacyHelpAndEbooks() {
        // Starts the main screen with access granted; every later tap in this test is on this same
        // activity.
        val main = home(granted = true)
        tap(main, "imv_home_menu_nav")

        tap(main, "ll_menu_share")
        // The share item starts a chooser, so the SEND intent is read from its EXTRA_INTENT; its
        // text is the store page built from this package name.
        val share = next(main)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + main.packageName, share.getStringExtra(Intent.EXTRA_TEXT))

        tap(main, "ll_menu_feedback")
        val mail = next(main)!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertArrayEquals(arrayOf("feedback@sampleapp.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // The mail intent carries a mailto: selector, which limits the chooser to mail apps, while
        // the address travels in EXTRA_EMAIL.
        assertEquals("mailto:", mail.selector!!.dataString)

        tap(main, "ll_menu_privacy")
        val privacy = start(next(main)!!) as WebviewActivity
        assertEquals(main.getString(R.string.vl_privacy), privacy.findViewById<TextView>(id("vl_webview_toolbar")).text)
        // Privacy and help both use WebviewActivity; the consent image is visible only for
        // privacy, as the GONE check on help confirms.
        assertEquals(View.VISIBLE, privacy.findViewById<View>(id("imgConsent")).visibility)
        assertEquals("https://privacy.example/policy", shadowOf(privacy.findViewById<WebView>(id("wv_main"))).lastLoadedUrl)

        tap(main, "ll_menu_help_support")
        val help = start(next(main)!!) as WebviewActivity
        assertEquals(main.getString(R.string.vl_help_support), help.findViewById<TextView>(id("vl_webview_toolbar")).text)
        assertEquals(View.GONE, help.findViewById<View>(id("imgConsent")).visibility)
        tap(help, "imv_webview_back")
        assertEquals(true, help.isFinishing)

        tap(main, "ll_menu_dowload")
        val books = start(next(main)!!) as DowloadActivity
        // idle lets the activity fill its list before the rows are counted and the first one is
        // tapped.
        idle()
        val rows = books.findViewById<RecyclerView>(id("rclDownload"))
        assertEquals(5, rows.adapter!!.itemCount)
        tap(rows.getChildAt(0))
        val site = next(books)!!
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://openlibrary.org/", site.dataString)
    }
}
