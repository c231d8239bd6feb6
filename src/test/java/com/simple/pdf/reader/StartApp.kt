package com.simple.pdf.reader

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): Robolectric as the device. It launches the launcher activity from
 * the manifest (or, with -Dopen=FILE, the splash with ACTION_VIEW on that file), then each
 * activity that one starts, until the home screen. For each screen it prints the visible texts
 * and saves a picture under target/start/. Where a screen waits for the user, it taps the
 * screen's own "continue" control; where the app asks the system for all-files access, it plays
 * the system's part and grants it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        Device.allFilesAccess(false)
        val open = System.getProperty("open")
        var intent: Intent? = if (open.isNullOrEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.fromFile(File(open).absoluteFile))
                .setClassName(app, "com.simple.pdf.reader.ui.main.SplashScreenActivity")
        }
        var screen = 0
        while (intent != null && screen < 12) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            intent = waitForNext(activity)
            show(activity, ++screen)
            if (activity.javaClass.simpleName == "MainActivity") break
            if (intent == null) {
                userContinues(activity)
                intent = waitForNext(activity)
            }
        }
    }

    /** Runs the main looper (and lets background work go on) until the app starts its next screen. */
    private fun waitForNext(activity: Activity): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next != null) {
                if (next.component?.packageName == app.packageName) return next
                systemAnswers(activity, next)
            }
        }
        return null
    }

    /** The system's part: the all-files-access page grants access and returns to the app. */
    private fun systemAnswers(activity: Activity, request: Intent) {
        println("system: ${request.action}")
        Device.allFilesAccess(true)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
    }

    /** The user's part on a screen that waits: its continue / allow control. */
    private fun userContinues(activity: Activity) {
        val res = activity.resources
        for (name in listOf("btn_continue", "btnDialogConfirm")) {
            val id = res.getIdentifier(name, "id", app.packageName)
            val view = if (id != 0) activity.findViewById<View>(id) else null
            if (view != null && view.isShown) {
                println("user: taps $name")
                view.performClick()
                return
            }
        }
    }

    private fun show(activity: Activity, screen: Int) {
        val root = activity.window.decorView
        println("== screen $screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(screen, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
