/*
 * Shows a full-screen list of external book sites with a back button. initData hides the
 * navigation bar, colours the status bar, builds a fixed list of DownloadModel entries and
 * attaches a DownloadAdapter to rclDownload. initEvents makes the back button finish the activity.
 */
package com.simple.pdf.reader.ui.download

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.databinding.DowloadActivityBinding
import com.simple.pdf.reader.ui.base.BaseActivity

class DowloadActivity : BaseActivity<DowloadActivityBinding>() {

    override val bindingInflater: (LayoutInflater) -> DowloadActivityBinding
        get() = DowloadActivityBinding::inflate

    override fun initData() {
        val decorView = window.decorView
        // Immersive sticky with a hidden navigation bar means an edge swipe shows the bar only
        // briefly before it hides again.
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
        // The theme-aware getColor overload exists only from API 23, so older devices fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.colorPrimary, theme)
        } else {
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
        }
        // Rows appear in this list order. Each deeplink must equal a branch in DownloadAdapter's
        // when exactly, trailing slash included, or a click on it opens the link without being
        // logged.
        val downloadList = arrayListOf(
            DownloadModel(
                "Open Library",
                "https://openlibrary.org/",
                R.drawable.ic_lib
            ),
            DownloadModel(
                "PDF Books World",
                "https://www.pdfbooksworld.com/",
                R.drawable.ic_pdf_book
            ),
            DownloadModel(
                "Project Gutenberg",
                "https://www.gutenberg.org/",
                R.drawable.ic_project
            ),
            DownloadModel(
                "Many Books",
                "https://manybooks.net/",
                R.drawable.ic_many_book
            ),
            DownloadModel(
                "Bookboon",
                "https://bookboon.com/",
                R.drawable.ic_bookboon
            )

        )
        val linearLayoutManager = LinearLayoutManager(this)
        downLoadAdapter = DownloadAdapter(this, downloadList) {

        }
        binding.rclDownload.layoutManager = linearLayoutManager
        binding.rclDownload.adapter = downLoadAdapter
    }

    override fun initEvents() {
        binding.imvWebviewBack.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            finish()
        }
    }

    private lateinit var downLoadAdapter: DownloadAdapter

}
