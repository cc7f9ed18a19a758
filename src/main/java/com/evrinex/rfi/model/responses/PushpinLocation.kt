/*
 * Carries an optional 3D point that Moshi reads from JSON and Android passes between components as
 * a Parcelable. writeToParcel and createFromParcel must keep the same field order and null-marker
 * layout, or each later read would be misaligned.
 */
package com.evrinex.rfi.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PushpinLocation(

    @Json(name = "x")
    val x: Double?,

    @Json(name = "y")
    val y: Double?,

    @Json(name = "z")
    val z: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each coordinate is written as an int flag: 0 for null, or 1 followed by the double. For
     * example, x=2.5, y=null, z=1.0 writes 1, 2.5, 0, 1, 1.0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (x == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(x)
        }
        if (y == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(y)
        }
        if (z == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(z)
        }
    }

    companion object CREATOR : Parcelable.Creator<PushpinLocation> {
        /**
         * Reads flags and doubles back in x, y, z order. A 0 flag yields null without consuming a
         * double.
         */
        override fun createFromParcel(parcel: Parcel): PushpinLocation {
            return PushpinLocation(
                x = if (parcel.readInt() == 0) null else parcel.readDouble(),
                y = if (parcel.readInt() == 0) null else parcel.readDouble(),
                z = if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PushpinLocation?> {
            return arrayOfNulls(size)
        }
    }
}
