/*
 * Describes one permitted RFI status and the attributes it requires; Moshi parses it and Android
 * Parcels carry it. writeToParcel writes the status, then the attribute list with null markers.
 * CREATOR reads the values back in exactly that order and hands each non-null element to
 * RfiAttribute's own parceling. The write and read sides must therefore change together.
 */
package com.evrinex.rfi.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.ArrayList

data class PermittedStatus(
        @Json(name = "status")
        val status: String?,
        @Json(name = "requiredAttributes")
        val requiredAttributes: List<RfiAttribute?>?
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // A 0/1 marker precedes the list and each of its elements to encode null
        if (requiredAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: the list [a, null] is written as 1, 2, 1, a's fields, 0.
            dest.writeInt(requiredAttributes.size)
            for (rfiAttribute in requiredAttributes) {
                if (rfiAttribute == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    rfiAttribute.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        /**
         * Known status values. The status property is a plain String and is not compared against
         * these constants here.
         */
        const val OPEN = "open"
        const val SUBMITTED = "submitted"
        const val VOID = "void"

        @JvmField
        val CREATOR: Parcelable.Creator<PermittedStatus> = object : Parcelable.Creator<PermittedStatus> {
            override fun createFromParcel(source: Parcel): PermittedStatus {
                val status = source.readString()
                val requiredAttributesIsNull = source.readInt()
                var requiredAttributes: ArrayList<RfiAttribute?>? = null
                // Any nonzero marker means a list follows. A written size of 0 yields an empty
                // list, not null.
                if (requiredAttributesIsNull != 0) {
                    val size = source.readInt()
                    requiredAttributes = ArrayList(size)
                    for (i in 0 until size) {
                        val isNull = source.readInt()
                        requiredAttributes.add(if (isNull == 0) null else RfiAttribute.CREATOR.createFromParcel(source))
                    }
                }

                return PermittedStatus(status, requiredAttributes)
            }

            override fun newArray(size: Int): Array<PermittedStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
