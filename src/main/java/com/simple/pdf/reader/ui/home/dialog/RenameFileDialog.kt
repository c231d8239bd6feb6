/*
 * Renames the model's file on disk through a dialog whose Save handler checks, in order, for an
 * empty name, an unchanged name, a name already taken and a failed rename. Each refusal writes its
 * message into the one shared error label and leaves the dialog open. Only after File.renameTo
 * succeeds is the model changed and handed to the listener. A text watcher drives the same label
 * while the user types, so whichever check ran last decides what the label shows.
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
import com.simple.pdf.reader.myinterface.OnDialogItemClickListener
import com.simple.pdf.reader.ui.home.model.MyFilesModel

import java.io.File

/**
 * Renames the model's file in its own folder. The field holds the name without its extension,
 * which is kept. An empty name, or one that another file in the folder already has, is refused
 * with an error and the dialog stays open. On success the model takes the new name and path and
 * is handed to the listener.
 */
class RenameFileDialog(
    private val mContext: Context,
    private val myFilesModel: MyFilesModel,
    private val onDialogItemClickListener: OnDialogItemClickListener
) : Dialog(mContext, R.style.AlertDialogStyle) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView below, because a window feature requested after content
        // has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clears the window's own background so only the inflated layout draws the dialog;
        // getColor with a Theme exists from API 23, and older versions use the deprecated
        // overload.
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

        val binding = DialogRenameFileBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        // A null uriPath gives a File with an empty path, so the field starts empty and the rename
        // later fails.
        val oldFile = File(myFilesModel.uriPath ?: "")
        binding.vlTitleRename.text = mContext.getString(R.string.menu_rename)
        // nameWithoutExtension cuts at the last dot, so "report.v2.pdf" shows "report.v2" and only
        // "pdf" is held back to be re-added.
        binding.edtDialogRename.setText(oldFile.nameWithoutExtension)
        binding.edtDialogRename.setSelection(binding.edtDialogRename.text.length)
        binding.vlRenameError.invisible()

        binding.btnDialogSave.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            // Trimmed, so "  notes  " becomes "notes" and a field of only spaces counts as empty.
            val newName = binding.edtDialogRename.text?.toString()?.trim() ?: ""
            if (newName.isEmpty()) {
                binding.vlRenameError.visible()
                binding.vlRenameError.text = mContext.getString(R.string.msg_rename_file_empty)
                return@setOnClickListener
            }
            // The same name as now changes nothing.
            if (newName == oldFile.nameWithoutExtension) {
                dismiss()
                return@setOnClickListener
            }
            // The old extension goes back on: "report.v2" with "pdf" gives "report.v2.pdf"; a file
            // with no extension keeps the bare new name.
            val fileName = if (oldFile.extension.isEmpty()) newName else "$newName.${oldFile.extension}"
            val newFile = File(oldFile.parentFile, fileName)
            // Checked before renameTo, because what renameTo does with an existing target depends
            // on the platform; here that file is never touched.
            if (newFile.exists()) {
                binding.vlRenameError.visible()
                binding.vlRenameError.text = mContext.getString(R.string.msg_rename_file_exist)
                return@setOnClickListener
            }
            // renameTo reports failure by returning false rather than throwing, so this branch is
            // the only place a failed rename is seen.
            if (!oldFile.renameTo(newFile)) {
                binding.vlRenameError.visible()
                binding.vlRenameError.text = mContext.getString(R.string.msg_rename_file_fail)
                return@setOnClickListener
            }
            // The model changes only after the file on disk has moved, so the listener never gets
            // a name that does not exist.
            myFilesModel.name = newFile.name
            myFilesModel.uriPath = newFile.path
            binding.vlRenameError.invisible()
            onDialogItemClickListener.onClickItemConfirm(myFilesModel)
            dismiss()
        }

        binding.btnDialogCancel.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            dismiss()
        }

        // Clearing the text fires afterTextChanged, which shows the empty-name message at once.
        binding.viewClear.setOnClickListener {
            binding.edtDialogRename.text.clear()
        }

        binding.edtDialogRename.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A null or whitespace-only text shows the empty message; any other text hides the
                // label, which also clears an "exists" or "failed" message left by Save.
                if (s?.toString()?.trim().isNullOrEmpty()) {
                    binding.vlRenameError.visible()
                    binding.vlRenameError.text = mContext.getString(R.string.msg_rename_file_empty)
                    return
                }
                binding.vlRenameError.invisible()
            }
        })
    }
}
