/*
 * Binds each image of its own list to a grid cell: Glide loads the thumbnail, the file name
 * decides the GIF label, and the image's index in selectedImages decides the mark. The images
 * arrive through setData. selectedImages is the list given to the constructor, and it is read
 * again on every bind, so the marks change only when cells are rebound. A click on a cell passes
 * that cell's image to onImageClick, and the caller decides what happens to the selection.
 */
package com.simple.pdf.reader.imagepicker.ui.imagepicker

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.simple.pdf.reader.databinding.ImagepickerItemImageBinding
import com.simple.pdf.reader.imagepicker.model.Image
import com.simple.pdf.reader.imagepicker.model.ImagePickerConfig

/**
 * Grid of images. A picked image shows its order number (isShowNumberIndicator) or a check mark;
 * the others show an empty mark. GIFs carry a small label.
 */
class ImagePickerAdapter(
    private val config: ImagePickerConfig,
    private val selectedImages: List<Image>,
    private val onImageClick: (Image) -> Unit
) : RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder>() {

    /**
     * Holds its own copy of the references given to setData, so later changes to the caller's list
     * reach the grid only when setData runs again.
     */
    private val images = ArrayList<Image>()

    fun setData(data: List<Image>) {
        images.clear()
        images.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(ImagepickerItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = images[position]
        val binding = holder.binding
        Glide.with(binding.imageThumbnail).load(image.uri).into(binding.imageThumbnail)
        binding.gifIndicator.visibility =
            if (image.name.endsWith(".gif", ignoreCase = true)) View.VISIBLE else View.GONE

        // indexOf compares with Image's equals, and -1 means not picked; for example, the third
        // entry of selectedImages gets index 2 and shows the number 3.
        val selectedIndex = selectedImages.indexOf(image)
        val isSelected = selectedIndex >= 0
        binding.imageUnSelectedIcon.visibility = if (isSelected) View.GONE else View.VISIBLE
        if (isSelected && config.isShowNumberIndicator) {
            binding.textSelectedNumber.text = (selectedIndex + 1).toString()
            config.indicatorColor?.let {
                ViewCompat.setBackgroundTintList(binding.textSelectedNumber, ColorStateList.valueOf(Color.parseColor(it)))
            }
            binding.textSelectedNumber.visibility = View.VISIBLE
            binding.imageSelectedIcon.visibility = View.GONE
        } else {
            binding.textSelectedNumber.visibility = View.GONE
            binding.imageSelectedIcon.visibility = if (isSelected) View.VISIBLE else View.GONE
        }
        // Set again on every bind because holders are reused for other positions; the lambda
        // captures this position's image.
        binding.root.setOnClickListener { onImageClick(image) }
    }

    override fun getItemCount(): Int = images.size

    class ImageViewHolder(val binding: ImagepickerItemImageBinding) : RecyclerView.ViewHolder(binding.root)
}
