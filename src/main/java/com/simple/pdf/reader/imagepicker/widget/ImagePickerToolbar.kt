/*
 * Fills itself with the toolbar layout and exposes setters for its parts. config applies the
 * picker config's colours and camera button and always hides done, so showDoneButton(true) has to
 * come after any call to config. Clicks are handled only by the listeners passed to the three
 * setOn...ClickListener methods.
 */
package com.simple.pdf.reader.imagepicker.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.widget.ImageViewCompat

import com.simple.pdf.reader.databinding.ImagepickerToolbarBinding
import com.simple.pdf.reader.imagepicker.model.ImagePickerConfig

/**
 * The picker's toolbar: back arrow, title, camera button and "done".
 */
class ImagePickerToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate with this as parent attaches the layout's views directly to this
     * RelativeLayout.
     */
    private val binding = ImagepickerToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Applies the config's colours, the camera button's visibility and its description.
     */
    fun config(config: ImagePickerConfig) {
        // Each colour is applied only when it is set, so an unset one keeps the layout's own
        // colour; a string that Color.parseColor cannot read throws.
        config.toolbarColor?.let { setBackgroundColor(Color.parseColor(it)) }
        config.toolbarTextColor?.let {
            binding.textToolbarTitle.setTextColor(Color.parseColor(it))
            binding.textToolbarDone.setTextColor(Color.parseColor(it))
        }
        config.arrowColor?.let {
            ImageViewCompat.setImageTintList(binding.imageToolbarBack, ColorStateList.valueOf(Color.parseColor(it)))
        }
        config.toolbarIconColor?.let {
            ImageViewCompat.setImageTintList(binding.imageToolbarCamera, ColorStateList.valueOf(Color.parseColor(it)))
        }
        binding.imageToolbarCamera.visibility = if (config.isShowCamera) View.VISIBLE else View.GONE
        binding.imageToolbarCamera.contentDescription = config.cameraText
        showDoneButton(false)
    }

    fun setTitle(title: String?) {
        // A null title clears the text rather than leaving the previous one.
        binding.textToolbarTitle.text = title ?: ""
    }

    fun showDoneButton(isShow: Boolean) {
        binding.textToolbarDone.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        binding.imageToolbarBack.setOnClickListener(listener)
    }

    fun setOnCameraClickListener(listener: OnClickListener) {
        binding.imageToolbarCamera.setOnClickListener(listener)
    }

    fun setOnDoneClickListener(listener: OnClickListener) {
        binding.textToolbarDone.setOnClickListener(listener)
    }
}
