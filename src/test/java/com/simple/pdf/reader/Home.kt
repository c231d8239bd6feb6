package com.simple.pdf.reader

import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.simple.pdf.reader.ui.home.AllFileFragment
import com.simple.pdf.reader.ui.home.HomeFragment
import com.simple.pdf.reader.ui.home.StarFileFragment
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.FileUtility
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** Drives the home screen (MainActivity → HomeFragment → its two tabs) for the list tests. */
object Home {
    /** A fresh process on a fresh device: the scan starts at this test's external storage. */
    fun freshDevice(access: Boolean = true): File {
        Device.allFilesAccess(access)
        return FileUtility.mDir
    }

    /** Writes a file of [size] bytes under the device's storage. */
    fun write(path: String, size: Int = 100, time: Long? = null): File =
        File(FileUtility.mDir, path).apply {
            parentFile!!.mkdirs(); writeBytes(ByteArray(size) { 'a'.code.toByte() })
            if (time != null) setLastModified(time)
        }

    /** The file as the app's scan describes it. */
    fun model(f: File) = com.simple.pdf.reader.ui.home.model.MyFilesModel(
        f.name, f.path, f.path, f.lastModified(), f.extension, f.length(), folderName = f.parentFile!!.name,
        folderPath = f.parentFile!!.path)

    fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    /** Lets the main looper and the app's background scans run. */
    fun idle(times: Int = 30) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(15)
    }

    fun home(a: MainActivity) = a.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
    fun all(a: MainActivity) = home(a).allFileFragment!!
    fun star(a: MainActivity) = home(a).childFragmentManager.fragments.filterIsInstance<StarFileFragment>().first()

    /** The file names the list shows, top to bottom, as the rows draw them. */
    fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { row(list.getChildAt(it)) }
    }

    fun row(v: View): String = v.findViewById<TextView>(R.id.vl_item_file_name).text.toString()

    /** The menu the last tap popped up: its item titles, and a tap on one by title. */
    fun popupTitles(): List<String> = popupList().let { list ->
        (0 until list.adapter.count).map { list.adapter.getItem(it).let { item ->
            (item as? android.view.MenuItem)?.title ?: (item as com.skydoves.powermenu.PowerMenuItem).title }.toString() }
    }

    fun tapPopup(prefix: String) {
        val list = popupList()
        val pos = popupTitles().indexOfFirst { it.startsWith(prefix) }
        check(pos >= 0) { "no item $prefix in ${popupTitles()}" }
        list.performItemClick(null, pos, list.adapter.getItemId(pos))
        idle(3)
    }

    private fun popupList(): android.widget.ListView {
        idle(2)
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        fun find(v: View): android.widget.ListView? = v as? android.widget.ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(popup.contentView)!!
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The app's stored settings, as a returning user left them. */
fun appPrefs() = com.simple.pdf.reader.utils.SharePreferenceUtils(org.robolectric.RuntimeEnvironment.getApplication())
