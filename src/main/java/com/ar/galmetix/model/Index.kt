/*
 * Parcelable record of one saved project: timestamp string, name, image path, measurement strings
 * and feature name.
 */
package com.ar.galmetix.model

import android.os.Parcel
import android.os.Parcelable

data class Index(
    val DateTime: String,
    var ProjectName: String,
    val imgpath: String,
    val measurements: List<String>,
    var featureName: String
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; null strings or a null
     * list become "" or an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readString() ?: ""
    )

    /**
     * The write order must match the parcel constructor exactly, or the fields are read back
     * shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DateTime)
        parcel.writeString(ProjectName)
        parcel.writeString(imgpath)
        parcel.writeStringList(measurements)
        parcel.writeString(featureName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds Parcelable creators through the static field named CREATOR, which this
     * companion supplies.
     */
    companion object CREATOR : Parcelable.Creator<Index> {
        override fun createFromParcel(parcel: Parcel): Index {
            return Index(parcel)
        }

        override fun newArray(size: Int): Array<Index?> {
            return arrayOfNulls(size)
        }
    }
}
