/*
 * Represents a named RFI attribute with a nullable list of values, parsed by Moshi and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one
 * layout: the name string, a list-present marker, the size, then for each entry a null marker and
 * that entry's own parcel data.
 */
package com.evrinex.rfi.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RfiAttribute(
    @Json(name = "name")
    val name: String?,
    @Json(name = "values")
    val values: List<Value?>?
) : Parcelable {
    companion object {
        const val ASSIGNED_TO = "assignedTo"

        @JvmField
        val CREATOR: Parcelable.Creator<RfiAttribute> = object : Parcelable.Creator<RfiAttribute> {
            override fun createFromParcel(parcel: Parcel): RfiAttribute {
                val name = parcel.readString()
                var values: ArrayList<Value?>? = null
                // A non-zero marker means the list is present, followed by its size and entries
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    values = ArrayList(size)
                    for (i in 0 until size) {
                        // A 0 marker restores a null entry. Otherwise Value.CREATOR reads the data
                        // that Value.writeToParcel wrote.
                        values.add(if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel))
                    }
                }
                return RfiAttribute(name, values)
            }

            override fun newArray(size: Int): Array<RfiAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A list [a, null] writes 1, 2, 1, a's data, 0 after the name. A null list writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (values == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(values.size)
            for (aValues in values) {
                if (aValues == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    aValues.writeToParcel(dest, flags)
                }
            }
        }
    }
}
