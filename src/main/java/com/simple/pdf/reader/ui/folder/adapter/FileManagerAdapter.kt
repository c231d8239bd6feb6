/*
 * Binds FileListItem entries to a RecyclerView as two row kinds: entries whose isStore is null
 * become file or folder rows, and the rest become storage-volume rows. The adapter keeps its own
 * list, which updateData replaces, and every view-type choice, bind and click looks items up in it
 * by position. File rows pick an icon from the directory flag or the extension, with a special
 * case for a parent-directory first row. Taps on either row kind hand the item at the row's
 * current layout position to the onFileManagerAdapterInterface callback.
 */
package com.simple.pdf.reader.ui.folder.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.ui.home.model.FileListItem
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.FileUtility

import java.io.File
import java.util.Locale

class FileManagerAdapter(
        context: Context,
        arrData: ArrayList<FileListItem>,
        onFileManagerAdapterInterface: onFileManagerAdapterInterface,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds its own list, so changes to the caller's list show only after updateData is called
     * with it.
     */
    private val arrData = ArrayList<FileListItem>()
    private val mContext = context
    private val mOnFileManagerAdapterInterface = onFileManagerAdapterInterface

    init {
        this.arrData.clear()
        this.arrData.addAll(arrData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // 101 and 102 are the codes getItemViewType returns, and any value other than 101 also
        // gets a store row.
        if (viewType == 101) {
            val view = inflater.inflate(R.layout.item_file_manager_list, parent, false)
            return FileHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_store_manager, parent, false)
            return StoreHolder(view)
        }
    }

    /**
     * A null isStore marks a file or folder, and true or false marks a storage volume.
     * onBindViewHolder tests the same field, so each holder cast matches the holder created for
     * that type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (arrData[position].isStore == null) {
            101
        } else 102
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = arrData[position]
        if (item.isStore == null) {
            // Directories take the folder icon without their extension being checked.
            if (item.isDirectory) {
                (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_folder)
            } else {
                Logger.showLog("Alexkd----extension: " + FileUtility.fileExtensionName(item))
                // Lowercasing with Locale.ROOT makes the match ignore case under any device
                // locale: "DOCX" becomes "docx" and gets the doc icon, while an unlisted extension
                // such as "zip" gets ic_other_file.
                when(FileUtility.fileExtensionName(item).lowercase(Locale.ROOT)) {
                    "folder" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_folder)
                    "doc" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_doc_file)
                    "docb" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_doc_file)
                    "docx" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_doc_file)
                    "dotx" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_doc_file)
                    "ppt" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_ppt_file)
                    "pptx" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_ppt_file)
                    "pdf" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_pdf_file)
                    "xls" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_xls_file)
                    "xlt" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_xls_file)
                    "xlsx" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_xlsx)
                    "xlsb" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_xls_file)
                    "xlm" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_xls_file)
                    "txt" -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_txt_file)
                    else -> (holder as FileHolder).imvItemFileManagerFile.setImageResource(R.drawable.ic_other_file)
                }
            }
            // Every branch above casts holder to FileHolder, so it is smart-cast from here on.
            holder.imvItemFileManagerFile.contentDescription = item.filename
            holder.txvItemFileManagerTitle.text = item.filename
            holder.txvItemFileManagerTitle.isSelected = true
            // Only the first row can be the parent-directory entry. It shows the parent label in
            // the size field, clears the date a recycled row may still show, and returns before
            // the date and size are set.
            if (position == 0) {
                // The == true check treats a null filename as no match, so such a row falls
                // through to the normal date and size.
                if (item.filename?.startsWith(mContext.getString(R.string.label_parent_dir)) == true) {
                    holder.txvItemFileManagerSize.setText(R.string.label_parent_directory)
                    holder.txtItemFileManagerDate.text = ""
                    return
                }
            }
            // The first row also reaches here when its name does not start with the
            // parent-directory label.
            holder.txtItemFileManagerDate.text = AppUtils.covertDateLongToString(item.time)

            // Both branches show the item's stored size text as it is.
            if (item.isDirectory) {
                holder.txvItemFileManagerSize.text = item.size
            } else {
                Log.d("AAAAAAAA", item.filename + "  " + item.location?.length + " " + item.location)
                holder.txvItemFileManagerSize.text = item.size
            }
        } else {
            (holder as StoreHolder).bind(item)
        }
    }

    override fun getItemCount(): Int {
        return arrData.size
    }

    /**
     * Replaces every row and redraws them all with notifyDataSetChanged. The argument must be
     * non-null, because !! throws on null after the old rows have already been cleared.
     */
    fun updateData(fileListItems: ArrayList<FileListItem>?) {
        arrData.clear()
        arrData.addAll(fileListItems!!)
        notifyDataSetChanged()
    }

    /**
     * Receives the tapped item from both holder kinds.
     */
    interface onFileManagerAdapterInterface {
        fun onClickItem(fileListItem: FileListItem)
    }

    companion object {
        val TAG = FileManagerAdapter::class.java.name
    }

    inner class StoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imvItemFileManagerFile: ImageView = itemView.findViewById(R.id.imv_item_folder)
        val txvItemFileManagerTitle: TextView = itemView.findViewById(R.id.vl_item_folder_name)
        val txtItemFileManagerSize: TextView = itemView.findViewById(R.id.vl_item_folder_size)

        init {
            // layoutPosition is read at click time, so the item matches the row's current place
            // rather than the position it was bound at. During a layout change it can be -1, and
            // that tap is passed over.
            itemView.setOnClickListener { if (layoutPosition != RecyclerView.NO_POSITION) mOnFileManagerAdapterInterface.onClickItem(arrData[layoutPosition]) }
        }

        /**
         * isStore is non-null here: true picks the internal-storage icon and false the SD-card
         * icon. location must be non-null, or !! throws.
         */
        fun bind(fileListItem: FileListItem) {
            if (fileListItem.isStore == true) {
                imvItemFileManagerFile.setImageResource(R.drawable.ic_folder_internal)
            } else {
                imvItemFileManagerFile.setImageResource(R.drawable.ic_sd_card)
            }
            txvItemFileManagerTitle.text = fileListItem.filename ?: ""
            val file = File(fileListItem.location!!)
            // Used space is total minus free for the volume holding location. For example,
            // 64,000,000,000 bytes total with 20,000,000,000 free shows the converted
            // 44,000,000,000 over the converted 64,000,000,000. For a path that names no
            // partition, File reports 0 for both values.
            val totalSize = FileUtility.convertFileSize(file.totalSpace)
            val usedSpace = FileUtility.convertFileSize(file.totalSpace - file.freeSpace)
            txtItemFileManagerSize.text = "$usedSpace/$totalSize"
        }
    }

    inner class FileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imvItemFileManagerFile: ImageView = itemView.findViewById(R.id.imv_item_folder)
        val txvItemFileManagerTitle: TextView = itemView.findViewById(R.id.vl_item_folder_name)
        val txtItemFileManagerDate: TextView = itemView.findViewById(R.id.vl_item_folder_date)
        val txvItemFileManagerSize: TextView = itemView.findViewById(R.id.vl_item_folder_size)

        init {
            // There is no NO_POSITION check here. A tap during a layout change reads arrData[-1],
            // and the resulting exception is caught and printed, so the tap does nothing.
            itemView.setOnClickListener {
                try {
                    mOnFileManagerAdapterInterface.onClickItem(arrData[layoutPosition])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
