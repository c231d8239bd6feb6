/*
 * Cancels edit mode: blocks repeat clicks, disables the cancel button, swaps the edit toolbar for
 * the detail one, undoes the document to the activity's saved edit position, and finishes the
 * activity when it was creating a file.
 */
package com.artifex.sonui.editor

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.artifex.solib.ConfigOptions
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible

class NUIActivityCancelEditAction(private val view: View,
    private val btnEditCancel: ImageView,
    private val llToolbarDetail: ConstraintLayout,
    private val llToolbarEditFile: ConstraintLayout,
    private val activity: NUIActivity
) : () -> Unit {
    override fun invoke() {
        try {
            MultiClickPreventer.preventMultiClick(view)
            btnEditCancel.isEnabled = false
            llToolbarDetail.visible()
            llToolbarEditFile.gone()
            activity.mNUIView?.getNUIDocView()?.doUndoPosition(activity.currentPositionEdit)
            ConfigOptions.a().a(false)
            if (activity.isCreateFile) {
                activity.finish()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
