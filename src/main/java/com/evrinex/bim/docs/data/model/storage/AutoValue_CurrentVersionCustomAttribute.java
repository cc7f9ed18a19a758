/*
 * Moves a custom attribute's name and value through an Android Parcel. writeToParcel writes the
 * two strings in that order, and CREATOR.createFromParcel reads them back in the same order into a
 * new instance. Neither string has a null flag; Parcel's own string encoding carries null.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CurrentVersionCustomAttribute extends $AutoValue_CurrentVersionCustomAttribute {

    AutoValue_CurrentVersionCustomAttribute(
        final String name,
        final String value
    ) {
        super(
            name,
            value
        );
    }

    public static final Parcelable.Creator<AutoValue_CurrentVersionCustomAttribute> CREATOR
        = new Parcelable.Creator<AutoValue_CurrentVersionCustomAttribute>() {
        @Override
        public AutoValue_CurrentVersionCustomAttribute createFromParcel(Parcel in) {
            return new AutoValue_CurrentVersionCustomAttribute(
                in.readString(),
                in.readString()
            );
        }

        @Override
        public AutoValue_CurrentVersionCustomAttribute[] newArray(int size) {
            return new AutoValue_CurrentVersionCustomAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the two readString calls in createFromParcel, or name and value
        // would swap.
        dest.writeString(name());
        dest.writeString(value());
    }
}
