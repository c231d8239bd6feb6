/*
 * Carries two optional version numbers read by Gson from required_version2 and recommend_version2,
 * and can pass through a Parcel. A null field is written as a 0 flag alone, and a set field as a 1
 * flag followed by its value.
 */
package com.simple.pdf.reader.ui.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VersionConfigModel(
    @SerializedName("required_version2")
    var requiredVersion: Int? = null,
    @SerializedName("recommend_version2")
    var recommendVersion: Int? = null
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel. For example, required 5 and
     * recommend null gives the ints 1, 5, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        requiredVersion?.let {
            parcel.writeInt(1)
            parcel.writeInt(requiredVersion ?: 0)
        } ?: parcel.writeInt(0)

        recommendVersion?.let {
            parcel.writeInt(1)
            parcel.writeInt(recommendVersion ?: 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionConfigModel> {
        override fun createFromParcel(parcel: Parcel): VersionConfigModel {
            // Each argument reads its flag first, then its value only if the flag is not 0.
            return VersionConfigModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VersionConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
