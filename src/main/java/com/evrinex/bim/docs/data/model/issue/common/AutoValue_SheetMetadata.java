/*
 * Makes SheetMetadata Parcelable by writing sheetGuid, sheetName and is3D in that order, each
 * behind an int marker where 0 means a value follows and 1 means null. CREATOR reads the same
 * markers in the same order, so the two methods must change together.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SheetMetadata extends $AutoValue_SheetMetadata {

    public static final Parcelable.Creator<AutoValue_SheetMetadata> CREATOR = new Parcelable.Creator<AutoValue_SheetMetadata>() {
        @Override
        public AutoValue_SheetMetadata createFromParcel(Parcel parcel) {
            return new AutoValue_SheetMetadata(
                    parcel.readInt() == 0
                            ? parcel.readString() : null,
                    parcel.readInt() == 0
                            ? parcel.readString() : null,
                    parcel.readInt() == 0
                            ? parcel.readInt() == 1 : null);
        }

        @Override
        public AutoValue_SheetMetadata[] newArray(int size) {
            return new AutoValue_SheetMetadata[size];
        }
    };

    AutoValue_SheetMetadata(
            final String sheetGuid,
            final String sheetName,
            final Boolean is3D) {
        super(sheetGuid, sheetName, is3D);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (sheetGuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sheetGuid());
        }
        if (sheetName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sheetName());
        }
        if (is3D() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxing is3D() is reached only after the null check above, so it cannot see a null
            // here.
            dest.writeInt(is3D() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
