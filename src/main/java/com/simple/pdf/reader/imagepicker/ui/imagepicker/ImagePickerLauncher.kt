package com.simple.pdf.reader.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.imagepicker.model.ImagePickerConfig

typealias ImagePickerCallback = (ArrayList<Image>) -> Unit

/**
 * Opens the picker screen with a config and hands back the picked images, or an empty list when
 * the pick was cancelled.
 */
class ImagePickerContract : ActivityResultContract<ImagePickerConfig, ArrayList<Image>>() {
    override fun createIntent(context: Context, input: ImagePickerConfig): Intent =
        Intent(context, ImagePickerActivity::class.java).putExtra(ImagePickerActivity.EXTRA_CONFIG, input)

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Image> {
        if (resultCode != Activity.RESULT_OK || intent == null) return arrayListOf()
        return intent.getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES) ?: arrayListOf()
    }
}

class ImagePickerLauncher(
    private val resultLauncher: ActivityResultLauncher<ImagePickerConfig>
) {
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        resultLauncher.launch(config)
    }
}

/**
 * Must be called before the fragment is created (a property initializer or init block), as with
 * any activity result registration.
 */
fun Fragment.registerImagePicker(callback: ImagePickerCallback): ImagePickerLauncher =
    ImagePickerLauncher(registerForActivityResult(ImagePickerContract()) { images -> callback(images) })
