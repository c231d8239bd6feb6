/*
 * Shows an untitled dialog with a transparent window background that offers an app update, either
 * required or recommended, and reports the user's choice through OnUpdateVersionClickListener. In
 * onCreate, the two constructor flags decide whether back-press cancelling works, whether the
 * cancel button shows, and which title, body and cancel-button strings appear. A button press
 * blocks repeat taps, calls the listener, then dismisses the dialog.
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
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.DialogUpdateVersionBinding

class UpdateVersionDialog(
    private val mContext: Context,
    private val isCancelable: Boolean,
    private val isRequire: Boolean,
    private val onUpdateVersionClickListener: OnUpdateVersionClickListener
) : Dialog(mContext, R.style.AlertDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The getColor overload that takes a theme exists only from API 23, so older versions fall
        // back to the one without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent, context.theme)))
        } else {
            window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
        }
        val binding = DialogUpdateVersionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Even when the cancel button is shown, a required update keeps the dialog
        // non-cancellable, so isRequire=true with isCancelable=true shows a Close button while
        // back-press still does nothing.
        if (isCancelable) {
            if (isRequire) {
                setCancelable(false)
            } else setCancelable(true)
            binding.btnDialogCancel.visible()
        } else {
            setCancelable(false)
            binding.btnDialogCancel.gone()
        }

        binding.ttDialogDelete.text = if (isRequire) mContext.getString(R.string.tt_update_version_require)
        else mContext.getString(R.string.tt_update_version_recommand)

        binding.ttDialogContent.text = if (isRequire) mContext.getString(R.string.vl_content_update_version_require)
        else mContext.getString(R.string.vl_content_update_version_recommand)

        binding.btnDialogUpdate.text = mContext.getString(R.string.btn_update)

        binding.btnDialogCancel.text = if (isRequire) mContext.getString(R.string.btn_close)
        else mContext.getString(R.string.btn__no_thanks)

        // The listener is called before dismiss, so its callback runs while the dialog is still
        // showing.
        binding.btnDialogUpdate.setOnClickListener { view ->
            MultiClickPreventer.preventMultiClick(view)
            onUpdateVersionClickListener.onClickButtonDialog(true)
            dismiss()
        }

        // The cancel button gets a click handler only for a recommended update.
        if (!isRequire) {
            binding.btnDialogCancel.setOnClickListener { view ->
                MultiClickPreventer.preventMultiClick(view)
                onUpdateVersionClickListener.onClickButtonDialog(false)
                dismiss()
            }
        }
    }

    /**
     * Receives true when Update is pressed and false when the cancel button of a recommended
     * update is pressed.
     */
    interface OnUpdateVersionClickListener {
        fun onClickButtonDialog(isUpdateNow: Boolean)
    }
}
