package com.simple.pdf.reader

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.FileUtility
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Shared steps of the notification, reminder, watch and widget tests. */
object JobKit {
    val app get() = RuntimeEnvironment.getApplication()

    /** The app-wide state a previous test in this sandbox may have left (a new process starts fresh). */
    fun reset() {
        MainActivity.active = false
        FileUtility.mNotification = null
        Device.storage()
    }

    /**
     * The host's part as the process starts: it creates the manifest's providers before the app
     * runs (androidx.startup's initializes WorkManager from the manifest's entry). A new process
     * has no WorkManager nor startup record yet, so those a previous test's app made are dropped first.
     */
    fun startProviders() {
        for ((cls, name) in listOf(WorkManagerImpl::class.java to "sDefaultInstance",
                WorkManagerImpl::class.java to "sDelegatedInstance", AppInitializer::class.java to "sInstance"))
            cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** A returning user: the language is chosen and all-files access is granted. */
    fun returningUser() {
        Device.allFilesAccess(true)
        app.getSharedPreferences("PREF_PDF_READER", Context.MODE_PRIVATE).edit().putBoolean("is_not_first", true).commit()
    }

    fun storage(): File = Environment.getExternalStorageDirectory()

    /** A small PDF (or any file) written to the device's storage. */
    fun file(dir: File, name: String): File =
        File(dir.apply { mkdirs() }, name).apply { writeText("%PDF-1.4\n%%EOF\n") }

    fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    fun title(n: Notification) = n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /** The intent a notification's (or a button's) PendingIntent starts: the last of its stack. */
    fun intentOf(pi: PendingIntent): Intent = shadowOf(pi).savedIntents.last()

    /** The system's part of a tap that starts an activity: it builds that activity with the intent. */
    fun tap(pi: PendingIntent): Activity {
        val intent = intentOf(pi)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** About a second for background work (a file watch, say) to have its say. */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(60)
    }

    /** Runs the main looper, letting background threads work, until [what] gives a value (up to ~20 s on a busy machine). */
    fun <T> waitFor(what: () -> T?): T? {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(30L + it)
        }
        return null
    }

    /** The next activity the app starts that [match]es (others started meanwhile are passed over). */
    fun started(match: (Intent) -> Boolean): Intent? = waitFor {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(match)
    }

    fun startedClass(cls: Class<*>): Intent? = started { it.component?.className == cls.name }
}
