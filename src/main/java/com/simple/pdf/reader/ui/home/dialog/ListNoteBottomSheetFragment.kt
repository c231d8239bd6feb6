package com.simple.pdf.reader.ui.home.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.artifex.sonui.editor.NotesAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.simple.pdf.reader.R
import com.simple.pdf.reader.databinding.ListNoteBottomSheetBinding
import com.simple.pdf.reader.utils.SharePreferenceUtils

/**
 * Bottom sheet listing the notes stored for url. Tapping one passes its page to onNoteClick and
 * closes the sheet. url is kept in the arguments, so a sheet the system re-creates lists the same
 * notes; onNoteClick is not kept, and there a tap only closes the sheet.
 */
class ListNoteBottomSheetFragment() : BottomSheetDialogFragment() {
    constructor(url: String, onNoteClick: (page: Int) -> Unit) : this() {
        arguments = Bundle().apply { putString("url", url) }
        this.onNoteClick = onNoteClick
    }

    val url: String get() = requireArguments().getString("url") ?: ""
    var onNoteClick: ((page: Int) -> Unit)? = null
    /**
     * Set in onCreateView and read in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ListNoteBottomSheetBinding
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ListNoteBottomSheetBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the dialog is built, which takes its theme.
        setStyle(STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)

        // Hides the status and navigation bars. Sticky immersive mode lets them reappear briefly
        // on a swipe, then hide again.
        dialog.window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val note = SharePreferenceUtils(requireContext()).getNote(url)
        _binding.rclNotes.layoutManager = LinearLayoutManager(requireContext())
        // When no note is stored for url, the list is empty. onNoteClick runs before the sheet is
        // dismissed.
        _binding.rclNotes.adapter = NotesAdapter(note?.notes ?: listOf()) {
            onNoteClick?.invoke(it)
            dismiss()
        }

        _binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
