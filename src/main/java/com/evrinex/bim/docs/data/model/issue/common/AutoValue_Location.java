/*
 * Makes Location Parcelable by writing each of x, y and z as an int marker followed, only when the
 * value is present, by the double itself.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Location extends $AutoValue_Location {

    public static final Parcelable.Creator<AutoValue_Location> CREATOR = new Parcelable.Creator<AutoValue_Location>() {
        @Override
        public AutoValue_Location createFromParcel(Parcel parcel) {
            // Each coordinate reads a marker and, only when it is 0, a double; for example (1.5,
            // null, null) writes 0, 1.5, 1, 1 and reads back as the same three values.
            return new AutoValue_Location(
                    parcel.readInt() == 0 ? parcel.readDouble() : null,
                    parcel.readInt() == 0 ? parcel.readDouble() : null,
                    parcel.readInt() == 0 ? parcel.readDouble() : null);
        }

        @Override
        public AutoValue_Location[] newArray(int size) {
            return new AutoValue_Location[size];
        }
    };

    AutoValue_Location(final Double valX, final Double valY, final Double valZ) {
        super(valX, valY, valZ);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 means null with nothing after it, and 0 means a double follows; the reader
        // depends on this exact pairing.
        if (valX() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(valX());
        }
        if (valY() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(valY());
        }
        if (valZ() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(valZ());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
