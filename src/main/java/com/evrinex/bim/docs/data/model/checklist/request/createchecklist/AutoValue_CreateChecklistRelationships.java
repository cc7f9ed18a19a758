/*
 * Final concrete relationships value with Parcel support. container and createdFrom are written as
 * two consecutive parcelables and read back in that same order.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;

final class AutoValue_CreateChecklistRelationships extends $AutoValue_CreateChecklistRelationships {
    public static final Parcelable.Creator<AutoValue_CreateChecklistRelationships> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistRelationships>() {
        @Override
        public AutoValue_CreateChecklistRelationships createFromParcel(Parcel in) {
            // Both reads use the same type and class loader, so only position tells the fields
            // apart. Swapping the write order in writeToParcel would swap the fields on the way
            // back.
            return new AutoValue_CreateChecklistRelationships(
                    in.<DataTypeIdContainer>readParcelable(DataTypeIdContainer.class.getClassLoader()),
                    in.<DataTypeIdContainer>readParcelable(DataTypeIdContainer.class.getClassLoader()));
        }

        @Override
        public AutoValue_CreateChecklistRelationships[] newArray(int size) {
            return new AutoValue_CreateChecklistRelationships[size];
        }
    };

    AutoValue_CreateChecklistRelationships(
            DataTypeIdContainer container,
            DataTypeIdContainer createdFrom) {
        super(container, createdFrom);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(container(), 0);
        dest.writeParcelable(createdFrom(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
