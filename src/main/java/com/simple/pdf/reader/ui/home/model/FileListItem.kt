/*
 * Describes one file or directory entry. Gson reads and writes five fields under their
 * @SerializedName names, while size and isStore use their property names.
 */
package com.simple.pdf.reader.ui.home.model

import com.google.gson.annotations.SerializedName

import java.util.Locale

class FileListItem(
    @SerializedName("filename")
    var filename: String? = null,

    @SerializedName("location")
    var location: String? = null,

    @SerializedName("isDirectory")
    var isDirectory: Boolean = false,

    @SerializedName("isMarked")
    var isMarked: Boolean = false,

    @SerializedName("time")
    var time: Long? = null,

    var size: String = "",

    var isStore: Boolean? = null
) : Comparable<FileListItem> {

    /**
     * Puts directories before files and otherwise compares names lowercased in the default locale,
     * so folder "b" sorts before file "A". A null filename throws.
     */
    override fun compareTo(fileListItem: FileListItem): Int {
        return if (fileListItem.isDirectory && isDirectory) filename!!.lowercase(Locale.getDefault())
            .compareTo(fileListItem.filename!!.lowercase(Locale.getDefault()))
        else if (!fileListItem.isDirectory && !isDirectory) filename!!.lowercase(Locale.getDefault())
            .compareTo(fileListItem.filename!!.lowercase(Locale.getDefault()))
        else if (fileListItem.isDirectory && !isDirectory) 1 else -1
    }
}
