package com.artifex.sonui.editor

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.simple.pdf.reader.utils.SharePreferenceUtils

/**
 * Forwards the captured views, plus the clicked view, to NUIActivity.onLambda13Click. The argument
 * order must match that method's parameters.
 */
class NUIActivityPreferenceClickListener(
    val activity: NUIActivity,
    val appCompatImageView: AppCompatImageView,
    val constraintLayout: ConstraintLayout,
    val sharePreferenceUtils: SharePreferenceUtils,
    val imageView: ImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        NUIActivity.onLambda13Click(
            this.activity,
            this.appCompatImageView,
            this.constraintLayout,
            this.sharePreferenceUtils,
            this.imageView,
            view
        )
    }
}
