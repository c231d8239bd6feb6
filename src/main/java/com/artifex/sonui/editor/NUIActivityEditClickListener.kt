package com.artifex.sonui.editor

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.simple.pdf.reader.utils.SharePreferenceUtils

/**
 * Forwards the captured views, plus the clicked view, to NUIActivity.onEditClick. The argument
 * order must match that method's parameters.
 */
class NUIActivityEditClickListener(
    val activity: NUIActivity,
    val editButton: AppCompatImageView,
    val editToolbar: ConstraintLayout,
    val sharePreferenceUtils: SharePreferenceUtils,
    val cancelButton: ImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        NUIActivity.onEditClick(
            this.activity,
            this.editButton,
            this.editToolbar,
            this.sharePreferenceUtils,
            this.cancelButton,
            view
        )
    }
}
