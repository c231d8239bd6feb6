/*
 * Shows a dialog prefilled with a suggested file name from AppUtils.getFileNameCreatePdf for
 * mExtensionName, lets the user edit it, and hands the trimmed name to mOnFileNameListener before
 * closing. The save button and the text watcher apply the same rule: a name that is empty after
 * trimming shows the empty-name error. An empty name also keeps save from doing anything else. The
 * listener is called only from the save path, so cancelling or dismissing the dialog any other way
 * produces no name.
 */
package com.simple.pdf.reader.ui.home.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Window

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.invisible
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.DialogRenameFileBinding
import com.simple.pdf.reader.utils.AppUtils

@SuppressLint("SetTextI18n")
class FileNameDialog(
    val mContext: Context,
    val mExtensionName: String? = null,
    private val mOnFileNameListener: OnFileNameListener
) : Dialog(mContext, R.style.AlertDialogStyle) {
    interface OnFileNameListener {
        fun onCreateFileName(fileName: String)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, which is why this comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window is made transparent so that only the inflated layout's own background shows.
        // The two-argument getColor exists only from API 23, so older devices use the deprecated
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.setBackgroundDrawable(
                ColorDrawable(
                    context.resources.getColor(
                        android.R.color.transparent,
                        context.theme
                    )
                )
            )
        } else {
            @Suppress("DEPRECATION")
            window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
        }

        val binding = DialogRenameFileBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.vlTitleRename.text = mContext.getString(R.string.tt_file_name)

        binding.edtDialogRename.setText(
            AppUtils.getFileNameCreatePdf(
                mExtensionName
            )
        )
        binding.btnDialogSave.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            // Trimming makes whitespace-only input count as empty. A null text also becomes "", so
            // both cases reach the error branch.
            val fileName = binding.edtDialogRename.text?.toString()?.trim() ?: ""
            if (fileName.isNotEmpty()) {
                binding.vlRenameError.invisible()
                // The listener gets the trimmed form, so "  report " arrives as "report".
                mOnFileNameListener.onCreateFileName(fileName)
                dismiss()
            } else {
                binding.vlRenameError.visible()
                binding.vlRenameError.text = mContext.getString(R.string.msg_rename_file_empty)
            }
        }

        binding.btnDialogCancel.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            dismiss()
        }

        binding.viewClear.setOnClickListener {
            // Clearing the field triggers afterTextChanged, so the empty-name error appears at
            // once.
            binding.edtDialogRename.text.clear()
        }

        binding.edtDialogRename.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val fileName = s?.toString()?.trim()
                // For example, "   " trims to "" and shows the error. The return skips the line
                // that would hide the error again.
                if (fileName.isNullOrEmpty()) {
                    binding.vlRenameError.visible()
                    binding.vlRenameError.text = context.getString(R.string.msg_rename_file_empty)
                    return
                }
                binding.vlRenameError.invisible()
            }
        })
    }
}
