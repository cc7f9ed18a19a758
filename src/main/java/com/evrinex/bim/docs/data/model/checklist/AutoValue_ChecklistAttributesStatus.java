/*
 * Parcels a status that holds one Integer id, writing it as a single plain int and rebuilding it
 * from that int through CREATOR.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistAttributesStatus extends $AutoValue_ChecklistAttributesStatus {

    public static final Parcelable.Creator<AutoValue_ChecklistAttributesStatus> CREATOR
            = new Parcelable.Creator<AutoValue_ChecklistAttributesStatus>() {
        @Override
        public AutoValue_ChecklistAttributesStatus createFromParcel(Parcel in) {
            return new AutoValue_ChecklistAttributesStatus(
                    in.readInt()
            );
        }

        @Override
        public AutoValue_ChecklistAttributesStatus[] newArray(int size) {
            return new AutoValue_ChecklistAttributesStatus[size];
        }
    };

    AutoValue_ChecklistAttributesStatus(
            Integer id) {
        super(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id() is unboxed with no null marker, so it must be non-null here. On the read side,
        // readInt then always yields a non-null Integer.
        dest.writeInt(id());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
