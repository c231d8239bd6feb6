/*
 * Builds a confirm dialog over a transparent window, with its title and message from string
 * resources and the model's name in the message. Delete removes the file at uriPath and then
 * closes the dialog; cancel only closes it.
 */
package com.simple.pdf.reader.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.databinding.DialogDeleteFileBinding
import com.simple.pdf.reader.myinterface.OnDialogItemClickListener
import com.simple.pdf.reader.ui.home.model.MyFilesModel

import java.io.File

/**
 * Asks before deleting the model's file. On confirm the file is deleted and, when that worked,
 * the model is handed to the listener. A failed delete shows a toast and calls nothing.
 */
class DeleteFileDialog(
    private val mContext: Context,
    private val myFilesModel: MyFilesModel,
    private val onDialogItemClickListener: OnDialogItemClickListener
) : Dialog(mContext, R.style.AlertDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // From API 23 the colour is resolved against the context's theme; older versions use the
        // deprecated form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.setBackgroundDrawable(
                ColorDrawable(
                    mContext.resources.getColor(
                        android.R.color.transparent,
                        mContext.theme
                    )
                )
            )
        } else {
            @Suppress("DEPRECATION")
            window?.setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(android.R.color.transparent)))
        }

        val binding = DialogDeleteFileBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        binding.ttDialogDelete.text = mContext.getString(R.string.menu_delete)
        // A null name fills the message's placeholder with an empty string.
        binding.ttDialogContent.text =
            mContext.getString(R.string.msg_delete_file_confirm, myFilesModel.name ?: "")

        binding.btnDialogDelete.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            // A null uriPath gives no file, and that case ends in the failure toast.
            val file = myFilesModel.uriPath?.let { path -> File(path) }
            // delete is tried only when the file exists, and the listener runs only when delete
            // returned true, before the dialog is dismissed.
            if (file != null && file.exists() && file.delete()) {
                onDialogItemClickListener.onClickItemConfirm(myFilesModel)
            } else {
                Toast.makeText(mContext, R.string.msg_delete_file_fail, Toast.LENGTH_SHORT).show()
            }
            // Dismisses on success and failure alike.
            dismiss()
        }

        // Cancel leaves both the file and the listener untouched.
        binding.btnDialogCancel.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            dismiss()
        }
    }
}
