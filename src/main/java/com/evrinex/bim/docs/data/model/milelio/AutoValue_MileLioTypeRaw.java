/*
 * Makes the id-and-name value Parcelable. writeToParcel writes id as an int and then name as a
 * string, and CREATOR reads them back in that same order, so the two sequences must change
 * together.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MileLioTypeRaw extends $AutoValue_MileLioTypeRaw {
    public static final Parcelable.Creator<AutoValue_MileLioTypeRaw> CREATOR
            = new Parcelable.Creator<AutoValue_MileLioTypeRaw>() {
        @Override
        public AutoValue_MileLioTypeRaw createFromParcel(Parcel in) {
            return new AutoValue_MileLioTypeRaw(
            in.readInt(),
            in.readString());
        }

        @Override
        public AutoValue_MileLioTypeRaw[] newArray(int size) {
            return new AutoValue_MileLioTypeRaw[size];
        }
    };

    AutoValue_MileLioTypeRaw(
            final Integer id,
            final String name) {
        super(id, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is unboxed here, so it must be non-null, or a NullPointerException is thrown.
        dest.writeInt(id());
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }
}
