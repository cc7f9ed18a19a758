/*
 * Carries one nullable uuid, mapped from the JSON key "uuid", through an Android Parcel as a
 * single string.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * Models Offline Checklist Item
 */
class OfflineChecklistItemData(@Json(name = "uuid") val uuid: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.uuid)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfflineChecklistItemData> = object : Parcelable.Creator<OfflineChecklistItemData> {
            // Reads back the single string that writeToParcel wrote. The section data calls this
            // in the middle of its own stream, so both sides must stay exactly one string.
            override fun createFromParcel(source: Parcel) = OfflineChecklistItemData(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<OfflineChecklistItemData>(size)
        }
    }

}
