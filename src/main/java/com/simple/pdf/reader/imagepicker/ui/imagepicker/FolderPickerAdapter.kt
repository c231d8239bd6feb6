/*
 * Shows folders in a RecyclerView and reports a tapped folder through onFolderClick. setData
 * replaces the whole list and redraws every row, and onBindViewHolder fills each row from its
 * Folder.
 */
package com.simple.pdf.reader.imagepicker.ui.imagepicker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.simple.pdf.reader.databinding.ImagepickerItemFolderBinding
import com.simple.pdf.reader.imagepicker.model.Folder

/**
 * Grid of image folders: the newest image as thumbnail, the folder's name and its image count.
 */
class FolderPickerAdapter(
    private val onFolderClick: (Folder) -> Unit
) : RecyclerView.Adapter<FolderPickerAdapter.FolderViewHolder>() {

    private val folders = ArrayList<Folder>()

    /**
     * Copies the data into the adapter's own list. Later changes to the caller's list don't reach
     * the rows until setData is called again.
     */
    fun setData(data: List<Folder>) {
        folders.clear()
        folders.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder =
        FolderViewHolder(ImagepickerItemFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder = folders[position]
        val binding = holder.binding
        // first() throws on a folder with no images, but folders built by ImageFileLoader.folders
        // are never empty. Loading into a recycled row's view replaces that view's earlier Glide
        // load.
        Glide.with(binding.imageFolderThumbnail).load(folder.images.first().uri).into(binding.imageFolderThumbnail)
        binding.textFolderName.text = folder.name
        binding.textPhotoCount.text = folder.images.size.toString()
        binding.root.setOnClickListener { onFolderClick(folder) }
    }

    override fun getItemCount(): Int = folders.size

    class FolderViewHolder(val binding: ImagepickerItemFolderBinding) : RecyclerView.ViewHolder(binding.root)
}
