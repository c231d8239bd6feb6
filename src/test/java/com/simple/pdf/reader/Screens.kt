package com.simple.pdf.reader

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.simple.pdf.reader.ui.home.AllFileFragment
import com.simple.pdf.reader.ui.home.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The tests' side of driving screens: start one, let the app work, read what it starts next. */
internal object Screens {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper for the given time, letting background threads post their results. */
    fun idle(ms: Long = 200) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            left -= 50
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The next screen (or outside app) the app asks for within the given time, or null. */
    fun next(activity: Activity? = null, withinMs: Long = 3000): Intent? {
        var left = withinMs
        while (left > 0) {
            (shadowOf(app).nextStartedActivity ?: activity?.let { shadowOf(it).nextStartedActivity })?.let { return it }
            idle(50)
            left -= 50
        }
        return null
    }

    fun tap(activity: Activity, idName: String) = tap(activity.findViewById<View>(id(idName)))

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun allFiles(activity: FragmentActivity): AllFileFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().allFileFragment!!
}

/** The app's preference file, as the screens read and write it. */
internal fun prefs() = Screens.app.getSharedPreferences("PREF_PDF_READER", android.content.Context.MODE_PRIVATE)

/** The home screen as a returning user meets it: past the language screen, with or without all-files access. */
internal fun home(granted: Boolean): com.simple.pdf.reader.ui.main.MainActivity {
    Device.allFilesAccess(granted)
    freshProcess()
    prefs().edit().putBoolean("is_not_first", true).commit()
    return Screens.start(com.simple.pdf.reader.ui.main.MainActivity::class.java).also { Screens.idle(1500) }
}

/**
 * The device's shared storage as a phone has it, Downloads and the other public folders under its
 * root (Robolectric keeps them apart), and what a new process starts with: FileUtility and
 * DialogConfigs take the storage root once, when first used, and each test has a new one.
 */
internal fun freshProcess() {
    Device.storage()
    com.simple.pdf.reader.ui.main.BaseOpenActivity.isFirst = true
}

/**
 * The analytics events logged so far, by their names as the app meant them: the app's name
 * cleaning (AppUtils.logEventFirebase) puts a "_" between every two letters and cuts the result at
 * 40 characters, so each is read back without its "_" and compared by that prefix.
 */
internal fun logged(): List<String> = com.google.firebase.analytics.FirebaseAnalytics.getInstance().loggedEvents
    .map { it.name.replace("_", "") }

internal fun List<String>.lastIs(event: String) = event.replace("_", "").startsWith(last())
