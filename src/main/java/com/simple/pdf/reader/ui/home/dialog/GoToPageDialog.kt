/*
 * Asks for a page number and passes the parsed integer to onDialogGoToPageListener, then closes.
 * It reuses a rename-style layout, retitling it and switching the field to numeric input. The
 * confirm button is colored from the theme stored in SharePreferenceUtils. The text watcher
 * disables the Go button while the field is empty. getGoToPage turns empty or unparsable text into
 * 0, so the listener receives 0 rather than an error in those cases.
 */
package com.simple.pdf.reader.ui.home.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Window
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.databinding.DialogGoToPageFileBinding
import com.simple.pdf.reader.utils.SharePreferenceUtils

class GoToPageDialog(
    val mContext: Context,
    private val onDialogGoToPageListener: OnDialogGoToPageListener
) : Dialog(mContext, R.style.AlertDialogStyle) {
    interface OnDialogGoToPageListener {
        fun onDialogGoToPageListener(page: Int)
    }
    private var oldName: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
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

        val binding = DialogGoToPageFileBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.vlTitleRename.text = mContext.getString(R.string.vl_go_to_page)
        binding.edtDialogRename.hint = mContext.getString(R.string.hint_go_to_page)
        // The number class without the signed flag gives a digits-only keyboard with no minus
        // sign. getGoToPage still guards against text it cannot parse.
        binding.edtDialogRename.inputType = InputType.TYPE_CLASS_NUMBER
        binding.btnDialogSave.text = mContext.getString(R.string.btn_go)
        val themeApp = SharePreferenceUtils(mContext).themeApp
        // The comparison is exact and case-sensitive. Any other stored value, including null,
        // takes the default confirm style.
        if (themeApp == "RED") {
            binding.btnDialogSave.setBackgroundResource(R.drawable.bg_button_confirm_all)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.btnDialogSave.setTextColor(ContextCompat.getColor(context, R.color.color_white))
            } else {
                binding.btnDialogSave.setTextColor(mContext.resources.getColor(R.color.color_white))
            }
        } else {
            binding.btnDialogSave.setBackgroundResource(R.drawable.bg_button_confirm_dialog)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.btnDialogSave.setTextColor(ContextCompat.getColor(context, R.color.color_primary))
            } else {
                binding.btnDialogSave.setTextColor(mContext.resources.getColor(R.color.color_primary))
            }
        }

        // The button is not disabled before the first edit, so it can be pressed on the initial
        // empty field. getGoToPage then yields 0.
        binding.btnDialogSave.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            onDialogGoToPageListener.onDialogGoToPageListener(getGoToPage(binding.edtDialogRename))
            dismiss()
        }

        binding.btnDialogCancel.setOnClickListener {
            MultiClickPreventer.preventMultiClick(it)
            dismiss()
        }

        binding.edtDialogRename.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This checks the untrimmed text, so "  " keeps the button enabled. getGoToPage
                // later trims it to empty and returns 0.
                binding.btnDialogSave.isEnabled = !s?.toString().isNullOrEmpty()
            }
        })
    }

    /**
     * Trims the field and parses it as an Int. For example, " 12 " gives 12, while "" and
     * "99999999999" (beyond Int range, so toIntOrNull returns null) both give 0. There is no check
     * against the document's page count here.
     */
    private fun getGoToPage(mEditText: EditText): Int {
        val value = mEditText.text?.toString()?.trim()
        return if (value.isNullOrEmpty()) {
            0
        } else {
            value.toIntOrNull() ?: 0
        }
    }
}
