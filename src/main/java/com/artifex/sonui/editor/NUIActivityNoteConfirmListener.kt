/*
 * On note confirm, hides both note panels, clears the input and reloads the activity's note for
 * the open document.
 */
package com.artifex.sonui.editor

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.simple.pdf.reader.myinterface.OnDialogItemClickListener
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.SharePreferenceUtils

class NUIActivityNoteConfirmListener(private val backgroundNoteEdit: ConstraintLayout,
    private val activity: NUIActivity,
    private val edtNote: EditText,
    private val shared: SharePreferenceUtils,
    private val imgListNote: ImageView
) : OnDialogItemClickListener {
    override fun onClickItemConfirm(mData: MyFilesModel) {
        backgroundNoteEdit.visibility = View.GONE
        activity.backgroundNote?.visibility = View.GONE
        edtNote.text.clear()
        // Falls back to an empty path when the view, document or start URI is missing.
        val path = activity.mNUIView?.getNUIDocView()?.mStartUri?.path ?: ""
        activity.note = shared.getNote(path)
        val list = activity.note?.notes
        // The note-list icon shows only when the reloaded note has at least one entry; a null note
        // also hides it.
        if (list.isNullOrEmpty()) {
            imgListNote.visibility = View.GONE
        } else {
            imgListNote.visibility = View.VISIBLE
        }
    }
}
