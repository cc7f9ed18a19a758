/*
 * Final concrete data envelope with Parcel support. Because attributes may be null, they are
 * preceded in the parcel by an int marker, while relationships are written directly after.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateChecklistData extends $AutoValue_CreateChecklistData {
    public static final Parcelable.Creator<AutoValue_CreateChecklistData> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistData>() {
        @Override
        public AutoValue_CreateChecklistData createFromParcel(Parcel in) {
            return new AutoValue_CreateChecklistData(
                    in.readInt() == 0 ? in.<CreateChecklistAttributes>readParcelable(CreateChecklistAttributes.class.getClassLoader()) : null,
                    in.<CreateChecklistRelationships>readParcelable(CreateChecklistRelationships.class.getClassLoader()));
        }

        @Override
        public AutoValue_CreateChecklistData[] newArray(int size) {
            return new AutoValue_CreateChecklistData[size];
        }
    };

    AutoValue_CreateChecklistData(
            CreateChecklistAttributes attributes,
            CreateChecklistRelationships relationships) {
        super(attributes, relationships);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 means no attributes follow and 0 means a parcelable follows. createFromParcel
        // reads the int first and calls readParcelable only when it is 0, so both sides must keep
        // this order.
        if (attributes() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(attributes(), 0);
        }
        dest.writeParcelable(relationships(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
