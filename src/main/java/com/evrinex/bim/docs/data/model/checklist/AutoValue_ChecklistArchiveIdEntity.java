/*
 * Makes ChecklistArchiveIdEntity values Parcelable by writing their single id string to a Parcel
 * and rebuilding an instance from it through CREATOR.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistArchiveIdEntity extends $AutoValue_ChecklistArchiveIdEntity {
    AutoValue_ChecklistArchiveIdEntity(
            String id) {
        super(id);
    }

    /**
     * CREATOR must read fields in the same order writeToParcel writes them; here that is the one
     * id string.
     */
    public static final Parcelable.Creator<AutoValue_ChecklistArchiveIdEntity> CREATOR = new Parcelable.Creator<AutoValue_ChecklistArchiveIdEntity>() {
        @Override
        public AutoValue_ChecklistArchiveIdEntity createFromParcel(Parcel in) {
            return new AutoValue_ChecklistArchiveIdEntity(
                    in.readString());
        }

        @Override
        public AutoValue_ChecklistArchiveIdEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new AutoValue_ChecklistArchiveIdEntity[size];
        }
    };

    /**
     * The flags argument is ignored; only id() is written, and Parcel.writeString accepts null,
     * which readString returns as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
