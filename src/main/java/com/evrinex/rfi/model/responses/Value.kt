/*
 * Holds a value string and its type string, read from JSON by Moshi and passed between Android
 * components as a Parcelable.
 */
package com.evrinex.rfi.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Value(
    @Json(name = "value") val value: String?,
    @Json(name = "type") val type: String?
) : Parcelable {

    /**
     * Writes value and then type, and createFromParcel reads them in that same order, so any
     * change must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Value> = object : Parcelable.Creator<Value> {

            override fun createFromParcel(parcel: Parcel): Value {
                // The first read fills value and the second fills type, matching the write order.
                return Value(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }

        const val USER = "user"
        const val ROLE = "role"
        const val COMPANY = "company"
    }
}
