/*
 * Makes Relationship Parcelable by writing id and then typeRaw as strings, which CREATOR reads
 * back in that same order.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Relationship extends $AutoValue_Relationship {

    public static final Parcelable.Creator<AutoValue_Relationship> CREATOR = new Parcelable.Creator<AutoValue_Relationship>() {
        @Override
        public AutoValue_Relationship createFromParcel(Parcel parcel) {
            // The first readString fills id and the second fills typeRaw; Parcel strings can hold
            // null, so neither needs a marker.
            return new AutoValue_Relationship(parcel.readString(), parcel.readString());
        }

        @Override
        public AutoValue_Relationship[] newArray(int size) {
            return new AutoValue_Relationship[size];
        }
    };

    AutoValue_Relationship(final String id, final String typeRaw) {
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
