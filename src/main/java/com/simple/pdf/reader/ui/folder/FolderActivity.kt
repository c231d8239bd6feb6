/*
 * Shows the folder browser full screen. In initData it hides the navigation bar and places a
 * FolderFragment in R.id.layout_container, and initEvents adds no handlers.
 */
package com.simple.pdf.reader.ui.folder

import android.view.LayoutInflater
import android.view.View

import com.simple.pdf.reader.R
import com.simple.pdf.reader.databinding.ActivityBaseBinding
import com.simple.pdf.reader.ui.base.BaseActivity

class FolderActivity : BaseActivity<ActivityBaseBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityBaseBinding
        get() = ActivityBaseBinding::inflate

    override fun initData() {
        // With IMMERSIVE, the hidden navigation bar returns only on an edge swipe rather than on
        // any touch.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        replaceFragment(FolderFragment(), null, R.id.layout_container)
    }

    override fun initEvents() {}

}
