package com.simple.pdf.reader.ui.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * One document on the device, as the lists, recents, favourites and the viewer hand it around.
 * Stored as JSON in preferences (Gson) and passed in intents (Parcelable).
 *
 * Two models are equal when they stand for the same file: same uriPath, or, when neither has a
 * uriPath (the bundled Welcome.pdf), the same name. So a freshly scanned copy finds its stored
 * recent or favourite entry whatever its page, star or size.
 */
data class MyFilesModel(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("path")
    var path: String? = null,

    @SerializedName("uriPath")
    var uriPath: String? = null,

    @SerializedName("lastModified")
    var lastModified: Long? = null,

    @SerializedName("extensionName")
    var extensionName: String? = null,

    @SerializedName("length")
    var length: Long? = null,

    @SerializedName("isBookmark")
    var isBookmark: Boolean = false,

    @SerializedName("oldPage")
    var oldPage: Int? = null,

    @SerializedName("totalPage")
    var totalPage: Int? = null,

    @SerializedName("folderName")
    var folderName: String? = null,

    @SerializedName("folderPath")
    var folderPath: String? = null,

    @SerializedName("isPermission")
    var isPermission: Boolean? = null,

    @SerializedName("count")
    var count: Int = 0
) : Parcelable, Comparable<MyFilesModel> {

    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        path = parcel.readString(),
        uriPath = parcel.readString(),
        lastModified = parcel.readValue(Long::class.java.classLoader) as? Long,
        extensionName = parcel.readString(),
        length = parcel.readValue(Long::class.java.classLoader) as? Long,
        isBookmark = parcel.readByte() != 0.toByte(),
        oldPage = parcel.readValue(Int::class.java.classLoader) as? Int,
        totalPage = parcel.readValue(Int::class.java.classLoader) as? Int,
        folderName = parcel.readString(),
        folderPath = parcel.readString(),
        isPermission = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        count = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(uriPath)
        parcel.writeValue(lastModified)
        parcel.writeString(extensionName)
        parcel.writeValue(length)
        parcel.writeByte(if (isBookmark) 1 else 0)
        parcel.writeValue(oldPage)
        parcel.writeValue(totalPage)
        parcel.writeString(folderName)
        parcel.writeString(folderPath)
        parcel.writeValue(isPermission)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyFilesModel) return false
        return if (uriPath != null || other.uriPath != null) uriPath == other.uriPath else name == other.name
    }

    override fun hashCode(): Int = uriPath?.hashCode() ?: (name?.hashCode() ?: 0)

    /**
     * The folder order: folders holding more files first, then by folder name, then by file
     * name, so the files of one folder stay together (each file carries its folder's count).
     */
    override fun compareTo(other: MyFilesModel): Int {
        if (count != other.count) return other.count.compareTo(count)
        val byFolder = (folderName ?: "").lowercase(Locale.ROOT)
            .compareTo((other.folderName ?: "").lowercase(Locale.ROOT))
        if (byFolder != 0) return byFolder
        return (name ?: "").lowercase(Locale.ROOT).compareTo((other.name ?: "").lowercase(Locale.ROOT))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyFilesModel> = object : Parcelable.Creator<MyFilesModel> {
            override fun createFromParcel(parcel: Parcel): MyFilesModel = MyFilesModel(parcel)
            override fun newArray(size: Int): Array<MyFilesModel?> = arrayOfNulls(size)
        }
    }
}
