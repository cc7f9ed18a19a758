/*
 * Describes a checklist section by its uuid, type, item list and signature list, and flattens it
 * into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must agree field by
 * field. They handle two strings, then for each list an int flag (0 for null, 1 for present), a
 * count and the elements. Each signature also gets its own null flag. Both items and signatures
 * hand off to OfflineChecklistItemData's parcel code.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import java.util.ArrayList

/**
 * Models Offline Checklist Section
 */

data class OfflineChecklistSectionData(
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "type") val type: String,
    @Json(name = "items") val items: List<OfflineChecklistItemData>?,
    @Json(name = "sectionSignatures") val sectionSignatures: List<OfflineChecklistItemData?>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.uuid)
        dest.writeString(this.type)
        // A 0 flag alone stands for a null list. An empty list writes 1 and then a count of 0, so
        // null and empty stay distinct after a round trip.
        if (this.items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.items.size)
            for (item in this.items) {
                item.writeToParcel(dest, flags)
            }
        }
        if (this.sectionSignatures == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.sectionSignatures.size)
            for (item in this.sectionSignatures) {
                // Signature entries may be null, so each entry is prefixed by its own flag. For
                // example, [a, null] writes 1, 2, 1, a's uuid, 0.
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }

            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfflineChecklistSectionData> = object : Parcelable.Creator<OfflineChecklistSectionData> {
            override fun createFromParcel(source: Parcel): OfflineChecklistSectionData {
                val uuid = source.readString()
                // type is non-null in the constructor, so a parcel that carries a null string here
                // throws NullPointerException.
                val type = source.readString()!!
                val items: ArrayList<OfflineChecklistItemData>?
                if (source.readInt() == 0) {
                    items = null
                } else {
                    val itemsSize = source.readInt()
                    items = ArrayList(itemsSize)
                    for (i in 0 until itemsSize) {
                        items.add(OfflineChecklistItemData.CREATOR.createFromParcel(source))
                    }
                }
                // Starts as null and becomes a list only when the presence flag is non-zero, which
                // mirrors the write side.
                var sectionSignatures: ArrayList<OfflineChecklistItemData?>? = null
                if (source.readInt() != 0) {
                    val sectionSignatureSize = source.readInt()
                    sectionSignatures = ArrayList(sectionSignatureSize)
                    for (i in 0 until sectionSignatureSize) {
                        sectionSignatures.add(if (source.readInt() == 0) null else OfflineChecklistItemData.CREATOR.createFromParcel(source))
                    }
                }

                return OfflineChecklistSectionData(uuid, type, items, sectionSignatures)
            }

            override fun newArray(size: Int): Array<OfflineChecklistSectionData?> = arrayOfNulls(size)
        }
    }
}
