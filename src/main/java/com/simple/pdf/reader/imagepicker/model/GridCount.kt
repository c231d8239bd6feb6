/*
 * Carries the picker's portrait and landscape column counts through a Parcel as two ints.
 */
package com.simple.pdf.reader.imagepicker.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Number of grid columns in portrait and in landscape.
 */
data class GridCount(
    val portraitSpanCount: Int,
    val landspaceSpanCount: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(portraitSpanCount)
        parcel.writeInt(landspaceSpanCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GridCount> {
        /**
         * Reads the two ints in the order writeToParcel writes them: portrait, then landscape.
         * Kotlin evaluates the arguments left to right, which keeps that order.
         */
        override fun createFromParcel(parcel: Parcel): GridCount =
            GridCount(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<GridCount?> = arrayOfNulls(size)
    }
}
