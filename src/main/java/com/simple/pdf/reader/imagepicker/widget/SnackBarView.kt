package com.simple.pdf.reader.imagepicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.simple.pdf.reader.databinding.ImagepickerSnackbarBinding

/**
 * A message bar at the bottom of the picker, hidden until show is called.
 */
class SnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ImagepickerSnackbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        visibility = GONE
    }

    /**
     * Shows message with an action button; the button runs action and hides the bar.
     */
    fun show(message: String, actionText: String, action: () -> Unit) {
        binding.textSnackbarMessage.text = message
        binding.buttonSnackbarAction.text = actionText
        binding.buttonSnackbarAction.setOnClickListener {
            hide()
            action()
        }
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
