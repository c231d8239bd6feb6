/*
 * Builds a details dialog over a transparent window and fills four fields once in onCreate, from
 * the file as it is at that moment. Name and path come from the model, and the file's own name is
 * used when the model has none.
 */
package com.simple.pdf.reader.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.databinding.DialogDetailsFileBinding
import com.simple.pdf.reader.ui.home.model.MyFilesModel
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility

import java.io.File

/**
 * Shows a file's name, path, size and last modified date. Size and date are read from the file
 * when it exists, otherwise from the model.
 */
class FileDetailsDialog(
    private val mContext: Context,
    private val myFilesModel: MyFilesModel
) : Dialog(mContext, R.style.AlertDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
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

        val binding = DialogDetailsFileBinding.inflate(LayoutInflater.from(mContext))
        setContentView(binding.root)

        val file = myFilesModel.uriPath?.let { File(it) }
        // This is false both when uriPath is null and when nothing exists at that path.
        val exists = file?.exists() == true
        binding.vlDetailFileName.text = myFilesModel.name ?: file?.name ?: ""
        binding.vlDetailFilePath.text = myFilesModel.uriPath ?: ""
        // The file's length is used when the file exists; otherwise the model's length is used,
        // and 0 when that is null too. For example, a deleted file with no stored length shows 0
        // bytes in FileUtility's format. exists is true only when file is non-null, so the !!
        // holds.
        binding.vlDetailFileSize.text =
            FileUtility.convertFileSize(if (exists) file!!.length() else myFilesModel.length ?: 0L)
        binding.vlDetailFileLastModified.text =
            AppUtils.covertDateLongToString(if (exists) file!!.lastModified() else myFilesModel.lastModified)

        binding.imvDialogClose.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            dismiss()
        }
    }
}
