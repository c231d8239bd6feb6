package com.simple.pdf.reader.imagepicker.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Settings of one image pick. Colours are "#RRGGBB" strings; null keeps the screen's own colour.
 *
 * - title / headerText: toolbar title over the image grid (title wins when both are given).
 * - toolbarFolderTitle: toolbar title over the folder list (falls back to the image title).
 * - cameraText: description of the toolbar's camera button.
 * - isFolderMode: start on the list of folders instead of all images.
 * - isMultipleMode: pick several images; otherwise the first tap returns one image.
 * - isShowNumberIndicator: selected images show their order number instead of a check mark.
 * - isLimitMaxImage / maxSize: refuse more than maxSize images.
 * - isShowCamera / isSaveImage: offer the camera; keep its photos in the gallery or only in the
 *   app's own folder.
 * - gridCount / folderGridCount: columns of the image grid and of the folder grid;
 *   usePositionPortraintColumn uses the portrait count in landscape too.
 */
data class ImagePickerConfig(
    val isLightStatusBar: Boolean = false,
    val statusBarColor: String? = null,
    val toolbarColor: String? = null,
    val toolbarTextColor: String? = null,
    val toolbarIconColor: String? = null,
    val arrowColor: String? = null,
    val backgroundColor: String? = null,
    val folderBackgroundColor: String? = null,
    val indicatorColor: String? = null,
    val isMultipleMode: Boolean = true,
    val isFolderMode: Boolean = true,
    val isShowCamera: Boolean = false,
    val isShowNumberIndicator: Boolean = false,
    val isLimitMaxImage: Boolean = false,
    val maxSize: Int = Int.MAX_VALUE,
    val isSaveImage: Boolean = false,
    val usePositionPortraintColumn: Boolean = false,
    val gridCount: GridCount? = null,
    val folderGridCount: GridCount? = null,
    val title: String? = null,
    val headerText: String? = null,
    val toolbarFolderTitle: String? = null,
    val cameraText: String? = null
) : Parcelable {

    val imageTitle: String? get() = title ?: headerText

    val folderTitle: String? get() = toolbarFolderTitle ?: imageTitle

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLightStatusBar) 1 else 0)
        parcel.writeString(statusBarColor)
        parcel.writeString(toolbarColor)
        parcel.writeString(toolbarTextColor)
        parcel.writeString(toolbarIconColor)
        parcel.writeString(arrowColor)
        parcel.writeString(backgroundColor)
        parcel.writeString(folderBackgroundColor)
        parcel.writeString(indicatorColor)
        parcel.writeInt(if (isMultipleMode) 1 else 0)
        parcel.writeInt(if (isFolderMode) 1 else 0)
        parcel.writeInt(if (isShowCamera) 1 else 0)
        parcel.writeInt(if (isShowNumberIndicator) 1 else 0)
        parcel.writeInt(if (isLimitMaxImage) 1 else 0)
        parcel.writeInt(maxSize)
        parcel.writeInt(if (isSaveImage) 1 else 0)
        parcel.writeInt(if (usePositionPortraintColumn) 1 else 0)
        parcel.writeParcelable(gridCount, flags)
        parcel.writeParcelable(folderGridCount, flags)
        parcel.writeString(title)
        parcel.writeString(headerText)
        parcel.writeString(toolbarFolderTitle)
        parcel.writeString(cameraText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImagePickerConfig> {
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): ImagePickerConfig {
            // Arguments are evaluated left to right, in the order they were written.
            return ImagePickerConfig(
                isLightStatusBar = parcel.readInt() == 1,
                statusBarColor = parcel.readString(),
                toolbarColor = parcel.readString(),
                toolbarTextColor = parcel.readString(),
                toolbarIconColor = parcel.readString(),
                arrowColor = parcel.readString(),
                backgroundColor = parcel.readString(),
                folderBackgroundColor = parcel.readString(),
                indicatorColor = parcel.readString(),
                isMultipleMode = parcel.readInt() == 1,
                isFolderMode = parcel.readInt() == 1,
                isShowCamera = parcel.readInt() == 1,
                isShowNumberIndicator = parcel.readInt() == 1,
                isLimitMaxImage = parcel.readInt() == 1,
                maxSize = parcel.readInt(),
                isSaveImage = parcel.readInt() == 1,
                usePositionPortraintColumn = parcel.readInt() == 1,
                gridCount = parcel.readParcelable(GridCount::class.java.classLoader),
                folderGridCount = parcel.readParcelable(GridCount::class.java.classLoader),
                title = parcel.readString(),
                headerText = parcel.readString(),
                toolbarFolderTitle = parcel.readString(),
                cameraText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ImagePickerConfig?> = arrayOfNulls(size)
    }
}
