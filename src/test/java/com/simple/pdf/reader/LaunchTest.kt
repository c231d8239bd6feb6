/*
 * Tests of where launching the app leads. A first run without all-files access goes from the
 * launch activity to language choice, then to the permission screen, then home, even when access
 * is denied. A run with is_not_first set goes straight to MainActivity with access, and to the
 * permission screen without it.
 */
package com.simple.pdf.reader

import android.os.Environment
import com.simple.pdf.reader.Screens.app
import com.simple.pdf.reader.Screens.next
import com.simple.pdf.reader.Screens.start
import com.simple.pdf.reader.Screens.tap
import com.simple.pdf.reader.ui.chooselanguage.ChooseLanguageActivity
import com.simple.pdf.reader.ui.home.HomeFragment
import com.simple.pdf.reader.ui.home.PermissionActivity
import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun firstRunGoesThroughLanguageAndPermissionToHome() {
        // Access is off, so the first run must pass through the permission screen.
        Device.allFilesAccess(false)
        freshProcess()
        val splash = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val toLanguage = next(splash)!!
        assertEquals(ChooseLanguageActivity::class.java.name, toLanguage.component!!.className)
        // By the time the launch screen moves on, Welcome.pdf has been written, non-empty, into
        // Downloads.
        val welcome = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Welcome.pdf")
        assertTrue(welcome.length() > 0)
        assertTrue(splash.isFinishing)

        val language = start(toLanguage)
        tap(language, "btn_continue")
        val toPermission = next(language)!!
        assertEquals(PermissionActivity::class.java.name, toPermission.component!!.className)

        val permission = start(toPermission)
        // Denying still leads home.
        tap(permission, "btnDialogDeny")
        val toHome = next(permission)!!
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)
        val home = start(toHome) as MainActivity
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment })
    }

    @Test
    fun laterRunGoesStraightHomeWithAccessAndToPermissionWithout() {
        // is_not_first marks a user who has already been through the first run.
        prefs().edit().putBoolean("is_not_first", true).commit()
        Device.allFilesAccess(true)
        freshProcess()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, next(start(launch))!!.component!!.className)

        // The same launch intent with access revoked leads to the permission screen.
        Device.allFilesAccess(false)
        assertEquals(PermissionActivity::class.java.name, next(start(launch))!!.component!!.className)
    }
}
