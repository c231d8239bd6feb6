/*
 * Runs an image pick from start to result. onCreate reads the config, styles the window and
 * toolbar, and shows an ImagePickerFragment listing folders or images. onFolderClick pushes one
 * bucket's image list onto the back stack. Fragments call onImageClick to change selectedImages,
 * and a camera photo joins the selection through captureImage and onPictureTaken. finishPickImages
 * returns RESULT_OK; backing out of the first page returns RESULT_CANCELED.
 */
package com.simple.pdf.reader.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat

import com.simple.pdf.reader.R
import com.simple.pdf.reader.databinding.ImagepickerActivityImagepickerBinding
import com.simple.pdf.reader.imagepicker.model.Folder
import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.imagepicker.model.ImagePickerConfig

import java.io.File

/**
 * The picker screen. It starts on the folder list (isFolderMode) or on all images; picked images
 * are returned in EXTRA_IMAGES, in the order they were picked.
 */
class ImagePickerActivity : AppCompatActivity() {

    /**
     * Readable from outside but written only here, in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: ImagePickerConfig
        private set
    /**
     * Holds the picks in order. Image equality compares uri, name and bucket, so tapping the same
     * image again removes it.
     */
    val selectedImages = ArrayList<Image>()

    private lateinit var binding: ImagepickerActivityImagepickerBinding
    /**
     * The photo the camera is writing to, kept between captureImage and its result. It is null
     * when no capture is pending.
     */
    private var cameraImage: Image? = null

    /**
     * Registered as a field so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        onPictureTaken(isSaved)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = intent.getParcelableExtra(EXTRA_CONFIG) ?: ImagePickerConfig()
        binding = ImagepickerActivityImagepickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        config.statusBarColor?.let { window.statusBarColor = Color.parseColor(it) }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = config.isLightStatusBar
        config.backgroundColor?.let { binding.container.setBackgroundColor(Color.parseColor(it)) }

        binding.toolbar.config(config)
        binding.toolbar.setOnBackClickListener { onBackPressed() }
        binding.toolbar.setOnCameraClickListener { captureImage() }
        binding.toolbar.setOnDoneClickListener { finishPickImages() }
        binding.btnSelectDone.setOnClickListener { finishPickImages() }
        updateDoneButtons()

        // On recreation the fragment manager restores the shown fragment itself. Replacing it here
        // would jump back to the first page.
        if (savedInstanceState == null) {
            val fragment = if (config.isFolderMode) ImagePickerFragment.newFolderList() else ImagePickerFragment.newImageList(null)
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        }
        updateTitle()
    }

    fun onFolderClick(folder: Folder) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, ImagePickerFragment.newImageList(folder.bucketId))
            .addToBackStack(null)
            .commit()
        binding.toolbar.setTitle(folder.name)
    }

    /**
     * Picks or unpicks image. In single mode the first pick ends the screen.
     */
    fun onImageClick(image: Image) {
        if (!config.isMultipleMode) {
            selectedImages.clear()
            selectedImages.add(image)
            finishPickImages()
            return
        }
        if (selectedImages.contains(image)) {
            selectedImages.remove(image)
        } else {
            // The limit applies only to adding. With maxSize 3 and three images picked, a fourth
            // tap shows the snackbar and changes nothing, while tapping a picked image still
            // removes it.
            if (config.isLimitMaxImage && selectedImages.size >= config.maxSize) {
                binding.snackbar.show(
                    getString(R.string.imagepicker_msg_limit_images, config.maxSize),
                    getString(android.R.string.ok)
                ) {}
                return
            }
            selectedImages.add(image)
        }
        refreshSelection()
    }

    private fun refreshSelection() {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ImagePickerFragment)?.refreshSelection()
        updateDoneButtons()
    }

    private fun updateDoneButtons() {
        val hasSelection = selectedImages.isNotEmpty()
        binding.toolbar.showDoneButton(hasSelection)
        binding.btnSelectDone.visibility = if (hasSelection) View.VISIBLE else View.GONE
    }

    private fun updateTitle() {
        // Folder mode uses toolbarFolderTitle, then title, then headerText; image mode uses title,
        // then headerText. With none set, the title is the tt_choose_image string.
        val title = if (config.isFolderMode) config.folderTitle else config.imageTitle
        binding.toolbar.setTitle(title ?: getString(R.string.tt_choose_image))
    }

    /**
     * With isSaveImage the photo goes into the gallery (MediaStore); otherwise into the app's own
     * pictures folder, shared with the camera through the app's FileProvider.
     */
    private fun captureImage() {
        val name = "IMG_${System.currentTimeMillis()}.jpg"
        try {
            val outputUri: Uri?
            if (config.isSaveImage) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                // insert may return null. Then outputUri and cameraImage stay null and the camera
                // is not launched.
                outputUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                cameraImage = outputUri?.let { Image(it, name) }
            } else {
                val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
                // The camera app gets a content uri from the FileProvider with authority
                // packageName.provider. The stored Image keeps the file: uri of the same file.
                outputUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
                cameraImage = Image(Uri.fromFile(file), name)
            }
            outputUri?.let { takePicture.launch(it) }
        } catch (e: Exception) {
            // After any failure, such as a path the FileProvider does not cover, no capture is
            // left pending.
            e.printStackTrace()
            cameraImage = null
        }
    }

    private fun onPictureTaken(isSaved: Boolean) {
        val image = cameraImage ?: return
        // Cleared first, so a repeated or late result cannot add the same photo twice.
        cameraImage = null
        if (!isSaved) {
            // Nothing was taken: drop the empty gallery entry made for it.
            if (config.isSaveImage) contentResolver.delete(image.uri, null, null)
            return
        }
        // In single mode the photo replaces the selection and ends the screen. In multiple mode it
        // is appended as the newest pick.
        if (!config.isMultipleMode) selectedImages.clear()
        selectedImages.add(image)
        if (config.isMultipleMode) refreshSelection() else finishPickImages()
    }

    private fun finishPickImages() {
        val data = Intent().putParcelableArrayListExtra(EXTRA_IMAGES, selectedImages)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Inside a folder's image list, back returns to the folder list and restores the starting
        // title instead of leaving the screen.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            updateTitle()
        } else {
            setResult(Activity.RESULT_CANCELED)
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_CONFIG = "ImagePickerConfig"
        const val EXTRA_IMAGES = "ImagePickerImages"
    }
}
