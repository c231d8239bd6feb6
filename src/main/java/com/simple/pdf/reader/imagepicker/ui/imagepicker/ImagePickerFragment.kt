/*
 * Builds one picker page from its arguments: either a grid of folders or a grid of images,
 * filtered to one bucket when a bucket id was given. onViewCreated takes the colours and span
 * count from the host ImagePickerActivity's config. It then loads every image on a worker thread,
 * filters them there and posts the result to the main thread, where the matching adapter is
 * created and attached. The image adapter is kept so refreshSelection can redraw the marks. Both
 * the adapter and the binding are cleared in onDestroyView, and that is how a late result notices
 * the view is gone.
 */
package com.simple.pdf.reader.imagepicker.ui.imagepicker

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.simple.pdf.reader.R
import com.simple.pdf.reader.databinding.ImagepickerFragmentBinding
import com.simple.pdf.reader.imagepicker.helper.ImageFileLoader
import com.simple.pdf.reader.imagepicker.model.GridCount

import java.util.concurrent.Executors

/**
 * One page of the picker: the list of folders, or the images of one folder (all images when no
 * folder is given). The images are read off the main thread while the progress indicator shows.
 */
class ImagePickerFragment : Fragment() {

    private var binding: ImagepickerFragmentBinding? = null
    private var imageAdapter: ImagePickerAdapter? = null

    /**
     * Both properties read the arguments on every access; requireArguments throws when none were
     * set, and both factory methods always set them. A missing bucket key gives null, which means
     * no bucket filter.
     */
    private val isFolderList: Boolean get() = requireArguments().getBoolean(ARG_FOLDER_LIST)
    private val bucketId: Long? get() = requireArguments().let { if (it.containsKey(ARG_BUCKET_ID)) it.getLong(ARG_BUCKET_ID) else null }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ImagepickerFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws when the fragment is hosted by any other activity.
        val activity = requireActivity() as ImagePickerActivity
        val config = activity.config
        val binding = binding ?: return
        val background = if (isFolderList) config.folderBackgroundColor else config.backgroundColor
        background?.let { binding.root.setBackgroundColor(Color.parseColor(it)) }

        // These defaults are used when the config gives no grid count for this kind of page.
        val gridCount = if (isFolderList) config.folderGridCount ?: GridCount(2, 4) else config.gridCount ?: GridCount(3, 5)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // With usePositionPortraintColumn set, landscape keeps the portrait span count.
        val spanCount = if (isLandscape && !config.usePositionPortraintColumn) gridCount.landspaceSpanCount else gridCount.portraitSpanCount
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)

        binding.emptyText.visibility = View.GONE
        binding.progressIndicator.visibility = View.VISIBLE
        // The worker gets the application context and a plain bucket value, so it holds neither
        // the fragment's context nor its arguments.
        val context = requireContext().applicationContext
        val bucket = bucketId
        Executors.newSingleThreadExecutor().execute {
            // A failed load becomes an empty list, so the page shows the no-images text instead of
            // leaving the progress indicator up.
            val images = try {
                ImageFileLoader.loadImages(context)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }.filter { bucket == null || it.bucketId == bucket }
            Handler(Looper.getMainLooper()).post {
                // The view may have been destroyed, or the fragment removed, while loading; in
                // that case the result is dropped.
                val current = this.binding ?: return@post
                if (!isAdded) return@post
                current.progressIndicator.visibility = View.GONE
                current.emptyText.text = getString(R.string.imagepicker_msg_no_images)
                current.emptyText.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
                // On the folder page imageAdapter stays null, so refreshSelection does nothing
                // there.
                if (isFolderList) {
                    val adapter = FolderPickerAdapter { folder -> activity.onFolderClick(folder) }
                    adapter.setData(ImageFileLoader.folders(images))
                    current.recyclerView.adapter = adapter
                } else {
                    val adapter = ImagePickerAdapter(config, activity.selectedImages) { image -> activity.onImageClick(image) }
                    adapter.setData(images)
                    imageAdapter = adapter
                    current.recyclerView.adapter = adapter
                }
            }
        }
    }

    /** Redraws the marks after the selection changed. */
    fun refreshSelection() {
        imageAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        imageAdapter = null
    }

    companion object {
        private const val ARG_FOLDER_LIST = "folder_list"
        private const val ARG_BUCKET_ID = "bucket_id"

        fun newFolderList(): ImagePickerFragment = ImagePickerFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_FOLDER_LIST, true) }
        }

        fun newImageList(bucketId: Long?): ImagePickerFragment = ImagePickerFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_FOLDER_LIST, false)
                bucketId?.let { putLong(ARG_BUCKET_ID, it) }
            }
        }
    }
}
