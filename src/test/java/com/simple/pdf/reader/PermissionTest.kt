/*
 * Drives the all-files permission flow. It covers the permission screen's three buttons and the
 * result coming back from the system settings page. It also covers the same request made from the
 * all-files panel on the home, and the notification prompt on a granted home. Each test sets the
 * device's access state before starting a screen and switches it on before delivering the settings
 * result, so the screen finds access in place when it returns.
 */
package com.simple.pdf.reader

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.simple.pdf.reader.Screens.allFiles
import com.simple.pdf.reader.Screens.id
import com.simple.pdf.reader.Screens.idle
import com.simple.pdf.reader.Screens.next
import com.simple.pdf.reader.Screens.start
import com.simple.pdf.reader.Screens.tap
import com.simple.pdf.reader.ui.chooselanguage.ChooseLanguageActivity
import com.simple.pdf.reader.ui.home.PermissionActivity
import com.simple.pdf.reader.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    @Test
    fun allowOpensTheSystemPageAndTheGrantLeadsHome() {
        Device.allFilesAccess(false)
        val screen = start(PermissionActivity::class.java)
        tap(screen, "btnDialogConfirm")
        val system = next(screen)!!
        // The grant is asked for on the system page for this package, addressed by a package: URI.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, system.action)
        assertEquals("package:" + screen.packageName, system.dataString)

        Device.allFilesAccess(true)
        // RESULT_OK arrives only after access is on; the screen then starts MainActivity with
        // isGranted true and finishes.
        shadowOf(screen).receiveResult(system, Activity.RESULT_OK, null)
        val toHome = next(screen)!!
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)
        assertTrue(toHome.getBooleanExtra("isGranted", false))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theClosedPermissionScreenLeavesTheHomeItOpenedAlone() {
        // The reset comes first, so the single notification counted at the end is the one the home
        // posts on leaving.
        JobKit.reset()
        Device.allFilesAccess(false)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        tap(screen.get(), "btnDialogConfirm")
        // A cancelled settings page with access still off leads on to a home, which is built below
        // from the intent the screen starts.
        shadowOf(screen.get()).receiveResult(next(screen.get())!!, Activity.RESULT_CANCELED, null)
        val home = Robolectric.buildActivity(MainActivity::class.java, next(screen.get())!!).setup()
        // The permission screen is destroyed before access turns on.
        screen.pause().stop().destroy()
        idle(1500)

        // Access granted later, in the system settings: the closed screen no longer watches for it.
        Device.allFilesAccess(true)
        idle(500)
        // Null within half a second means the destroyed screen started nothing when access
        // appeared.
        assertNull(next(screen.get(), 500))
        // The home is still the live one: leaving it offers to continue reading.
        home.pause().stop().destroy()
        assertEquals(1, JobKit.notifications().size)
    }

    @Test
    fun laterGoesHomeUngrantedAndBackReturnsToTheLanguageScreen() {
        Device.allFilesAccess(false)
        val later = start(PermissionActivity::class.java)
        tap(later, "btnDialogDeny")
        val toHome = next(later)!!
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)
        // Defaulting to true means the check passes only if isGranted is present and false.
        assertFalse(toHome.getBooleanExtra("isGranted", true))

        val back = start(PermissionActivity::class.java)
        tap(back, "imgBack")
        val toLanguage = next(back)!!
        assertEquals(ChooseLanguageActivity::class.java.name, toLanguage.component!!.className)
        // The same default-to-true trick requires IS_FROM_SETTING to be present and false.
        assertFalse(toLanguage.getBooleanExtra(ChooseLanguageActivity.IS_FROM_SETTING, true))
    }

    @Test
    fun settingsButtonOnTheAllFilesPanelGrantsAndShowsTheList() {
        // With access off, the all-files panel shows its permission block instead of the list.
        val main = home(granted = false)
        val panel = allFiles(main).requireView()
        assertEquals(View.VISIBLE, panel.findViewById<View>(id("ll_permission_file")).visibility)

        tap(panel.findViewById(id("btn_open_settings")))
        val system = next(main)!!
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, system.action)
        Device.allFilesAccess(true)
        shadowOf(main).receiveResult(system, Activity.RESULT_OK, null)
        // The 1.5 seconds give the panel time to load the list before the visibility checks.
        idle(1500)
        assertEquals(View.GONE, panel.findViewById<View>(id("ll_permission_file")).visibility)
        assertEquals(View.VISIBLE, panel.findViewById<View>(id("rcv_all_file")).visibility)
    }

    @Test
    fun grantedHomeAsksForNotificationsAndRecordsTheAnswer() {
        Device.allFilesAccess(true)
        // freshProcess plus the is_not_first flag make this a returning user's first home in a new
        // process.
        freshProcess()
        prefs().edit().putBoolean("is_not_first", true).commit()
        // isGranted true is passed by hand, as the permission screen does after a grant.
        val main = start(MainActivity::class.java,
            android.content.Intent(Screens.app, MainActivity::class.java).putExtra("isGranted", true))
        idle(1500)
        val asked = shadowOf(main).lastRequestedPermission
        // POST_NOTIFICATIONS must be the only permission asked for.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        shadowOf(Screens.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The shadow grants the permission before the result is delivered, so what the home checks
        // agrees with the answer.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // lastIs compares the logged name with its underscores removed, as logged() describes.
        assertTrue(logged().lastIs("click_accept_pushnotification"))
    }
}
