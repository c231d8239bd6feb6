/*
 * An image entry that can travel in Intents. writeToParcel and createFromParcel keep one field
 * order: uri, name, bucket id, bucket name.
 */
package com.simple.pdf.reader.imagepicker.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One picked or pickable image: its content uri, display name and the MediaStore folder (bucket)
 * it lies in.
 */
data class Image(
    val uri: Uri,
    val name: String,
    val bucketId: Long = 0L,
    val bucketName: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The uri is written as a Parcelable with its class name. readParcelable below needs Uri's
        // class loader to restore it.
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeLong(bucketId)
        parcel.writeString(bucketName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * A null read falls back to Uri.EMPTY or an empty string, because these fields are
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): Image {
            @Suppress("DEPRECATION")
            return Image(
                parcel.readParcelable(Uri::class.java.classLoader) ?: Uri.EMPTY,
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
