package com.simple.pdf.reader.ui.home.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Window

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.databinding.DialogCreateFileBinding

/**
 * Progress dialog shown while a file is being created. The work that reports progress runs off the
 * main thread, so setProgress hands each value on to the main thread before touching the views.
 */
class CreateFileDialog(
    private val mContext: Context
) : Dialog(mContext, R.style.AlertDialogStyle) {

    private var binding: DialogCreateFileBinding? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("SetTextI18n")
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
        // The dialog stays up until the work ends or the close icon is tapped.
        setCancelable(false)

        val binding = DialogCreateFileBinding.inflate(LayoutInflater.from(mContext))
        this.binding = binding
        setContentView(binding.root)

        binding.ttDialogDelete.text = mContext.getString(R.string.loading)
        binding.prbLoadingCreateFile.max = 100
        binding.prbLoadingCreateFile.progress = 0
        binding.txtProgress.text = "0%"

        binding.imvCreateFileClose.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            dismiss()
        }
    }

    /**
     * Shows progress as a percentage (0 to 100). Safe to call from any thread.
     */
    @SuppressLint("SetTextI18n")
    fun setProgress(progress: Int) {
        mainHandler.post {
            binding?.let {
                it.prbLoadingCreateFile.progress = progress
                it.txtProgress.text = "$progress%"
            }
        }
    }
}
