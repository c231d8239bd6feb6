package com.simple.pdf.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.simple.pdf.reader.ui.home.OfficeViewActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import com.simple.pdf.reader.utils.FileUtility
import java.io.File
import java.time.Duration

/** What the viewer tests share: files on the device's storage, the looper, taps, started screens. */
object ViewerKit {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * A device past its first run (language chosen), with storage granted. As on a device, the
     * public folders (Downloads) lie under the storage root; each test has its own root, which
     * FileUtility (an object that outlives a test here) is told of.
     */
    fun device(access: Boolean = true) {
        Device.allFilesAccess(access)
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        FileUtility.mDir = root
        // A fresh process: the scan's lists start empty.
        with(FileUtility) { listOf(mAllFileOffice, mPdfFiles, mWordFiles, mExcelFiles, mPowerPointFiles, mListTxtFile).forEach { it.clear() } }
        app.getSharedPreferences("PREF_PDF_READER", Context.MODE_PRIVATE).edit()
            .putBoolean("is_not_first", true).commit()
    }

    fun storageFile(dir: String, name: String): File =
        File(Environment.getExternalStorageDirectory(), "$dir/$name").apply { parentFile?.mkdirs() }

    /** A PDF of [pages] blank pages. */
    fun writePdf(file: File, pages: Int): File {
        PDFBoxResourceLoader.init(app)
        PDDocument().use { doc -> repeat(pages) { doc.addPage(PDPage()) }; doc.save(file) }
        return file
    }

    /** Runs the main looper for [ms] of device time, letting background work finish between steps. */
    fun idle(ms: Long = 1000) {
        repeat((ms / 100).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** The next screen the app asked for (from the application or [from]), if any, within [ms]. */
    fun nextStarted(from: Activity? = null, ms: Long = 3000): Intent? {
        repeat((ms / 100).toInt()) {
            val next = shadowOf(app).nextStartedActivity ?: from?.let { shadowOf(it).nextStartedActivity }
            if (next != null) return next
            idle(100)
        }
        return null
    }

    /** Starts the viewer the app asked for with [intent]. */
    fun viewer(intent: Intent): ActivityController<OfficeViewActivity> {
        assertEquals(OfficeViewActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(OfficeViewActivity::class.java, intent).setup()
        idle(1000)
        return controller
    }

    fun findText(root: View, text: String): TextView? = when {
        root is TextView && root.text?.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the list row showing [name] (the row's clickable ancestor). */
    fun tapRow(activity: Activity, name: String) {
        var view: View? = findText(activity.window.decorView, name)
            ?: error("no row shows $name among ${texts(activity.window.decorView)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }
}
