/*
 * Makes Relationship parcelable by writing id and then typeRaw as two strings. CREATOR reads them
 * back in the same order, and the fields and accessors come from the superclass.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Relationship extends $AutoValue_Relationship {
    public static final Parcelable.Creator<AutoValue_Relationship> CREATOR = new Parcelable.Creator<AutoValue_Relationship>() {
        @Override
        public AutoValue_Relationship createFromParcel(Parcel in) {
            // The argument order must match writeToParcel, which writes id first and typeRaw
            // second.
            return new AutoValue_Relationship(in.readString(), in.readString());
        }

        @Override
        public AutoValue_Relationship[] newArray(int size) {
            return new AutoValue_Relationship[size];
        }
    };

    AutoValue_Relationship(String id, String typeRaw) {
        super(id, typeRaw);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(typeRaw());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
