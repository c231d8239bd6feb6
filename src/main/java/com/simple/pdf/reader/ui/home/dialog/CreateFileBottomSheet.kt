/*
 * Offers a bottom sheet for creating new office files and notes and for starting an image-to-PDF
 * flow. onCreateDialog applies the theme and hides the system bars, onCreateView inflates the
 * binding, and onViewCreated wires the buttons through initEvent. The docx, xlsx, pptx and note
 * buttons call createFileOffice with a blank-file name and an extension. The image button only
 * publishes EventsBus.CREATE_IMAGE_FILE on RxBus for whichever subscriber handles it. Every action
 * button logs an analytics event and shows it as a toast, then dismisses the sheet and logs and
 * toasts a screen event.
 */
package com.simple.pdf.reader.ui.home.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.artifex.solib.a_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.simple.pdf.reader.R
import com.simple.pdf.reader.ads.AdsManager
import com.simple.pdf.reader.common.EventsBus
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.MultiClickPreventer
import com.simple.pdf.reader.common.RxBus
import com.simple.pdf.reader.databinding.UiBottomSheetCreateFileBinding
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility
import java.io.File

/**
 * Holds no state beyond the view binding, which is set in onCreateView and read only from
 * onViewCreated onward.
 */
class CreateFileBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: UiBottomSheetCreateFileBinding

    companion object {
        /**
         * Returns a plain instance with no arguments bundle, the same as calling the constructor
         * directly.
         */
        fun newInstance(): CreateFileBottomSheet {
            return CreateFileBottomSheet()
        }
    }

    @SuppressLint("RestrictedApi", "RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the dialog is built, which takes its theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.apply {
            // These flags lay the content out under the status and navigation bars and keep both
            // hidden in sticky immersive mode, where a swipe shows them only briefly.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UiBottomSheetCreateFileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent(binding)
    }

    @SuppressLint("CheckResult")
    private fun initEvent(binding: UiBottomSheetCreateFileBinding) {
        // Closing only dismisses, with no analytics event, toast or file creation.
        binding.imvCloseCreate.setOnClickListener {
            dismiss()
        }

        binding.btnCreateDoc.setOnClickListener {
            // Every action button follows the same order: click event and toast, then the
            // multi-click guard, the action and dismiss, and last the screen event with a log line
            // and toast.
            AppUtils.logEventFirebase("click_popuphome_docx")
            // context?.let skips the toast when the sheet has no context, instead of throwing as
            // requireContext would.
            context?.let { ctx -> Logger.showToast(ctx, "click_popuphome_docx") }
            MultiClickPreventer.preventMultiClick(it)
            createFileOffice("document-blank.docx", ".docx")
            dismiss()
            Logger.showLogError("ScreenNewDocx")
            AppUtils.logEventFirebase("ScreenNewDocx")
            context?.let { ctx -> Logger.showToast(ctx, "ScreenNewDocx") }
        }

        binding.btnCreateExcel.setOnClickListener {
            AppUtils.logEventFirebase("click_popuphome_excel")
            context?.let { ctx -> Logger.showToast(ctx, "click_popuphome_excel") }
            MultiClickPreventer.preventMultiClick(it)
            createFileOffice("excel-blank.xlsx", ".xlsx")
            dismiss()
            Logger.showLogError("ScreenNewExcel")
            AppUtils.logEventFirebase("ScreenNewExcel")
            context?.let { ctx -> Logger.showToast(ctx, "ScreenNewExcel") }
        }

        binding.btnCreatePpt.setOnClickListener {
            AppUtils.logEventFirebase("click_popuphome_ppt")
            context?.let { ctx -> Logger.showToast(ctx, "click_popuphome_ppt") }
            MultiClickPreventer.preventMultiClick(it)
            createFileOffice("powerpoint-blank.pptx", ".pptx")
            dismiss()
            Logger.showLogError("ScreenNewPPT")
            AppUtils.logEventFirebase("ScreenNewPPT")
            context?.let { ctx -> Logger.showToast(ctx, "ScreenNewPPT") }
        }

        binding.btnCreateNote.setOnClickListener {
            AppUtils.logEventFirebase("click_popuphome_note")
            context?.let { ctx -> Logger.showToast(ctx, "click_popuphome_note") }
            MultiClickPreventer.preventMultiClick(it)
            createFileOffice("document-blank.docx", ".txt")
            dismiss()
            Logger.showLogError("ScreenNewNote")
            AppUtils.logEventFirebase("ScreenNewNote")
            context?.let { ctx -> Logger.showToast(ctx, "ScreenNewNote") }
        }

        binding.btnCreateImageToPdf.setOnClickListener {
            AppUtils.logEventFirebase("click_convert_to_pdf")
            context?.let { ctx -> Logger.showToast(ctx, "click_convert_to_pdf") }
            MultiClickPreventer.preventMultiClick(it)
            // No file is created here; the sheet publishes the event and closes, leaving the work
            // to the bus subscriber.
            RxBus.publish(EventsBus.CREATE_IMAGE_FILE)
            dismiss()
            Logger.showLogError("ScreenChooseImageToConvert")
            AppUtils.logEventFirebase("ScreenChooseImageToConvert")
            context?.let { ctx -> Logger.showToast(ctx, "ScreenChooseImageToConvert") }
        }
    }

    private fun createFileOffice(path: String, extensionName: String) {
        try {
            // Cleared before anything else, so it stays false even when file creation then fails.
            AdsManager.isFirst = false
            // A null result skips file creation, and the user is told so.
            val mPath = a_2.b(requireContext(), path)
            if (mPath != null) {
                val file = File(mPath)
                // FileUtility.createFile receives the extension separately from the path, together
                // with the context and the file.
                FileUtility.createFile(requireContext(), file, extensionName)
            } else {
                // The sheet is still attached at this point because dismiss runs only after
                // createFileOffice returns, so requireContext is used directly.
                Toast.makeText(requireContext(), R.string.msg_create_file_fail, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Any failure, including requireContext throwing when detached, is printed and told
            // while the sheet is attached, so a click never crashes the sheet.
            e.printStackTrace()
            context?.let { Toast.makeText(it, R.string.msg_create_file_fail, Toast.LENGTH_SHORT).show() }
        }
    }


}
