/*
 * Final concrete assignee type value with Parcel support, storing its single Integer id as a
 * primitive int.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateChecklistAssigneeType extends $AutoValue_CreateChecklistAssigneeType {
    public static final Parcelable.Creator<AutoValue_CreateChecklistAssigneeType> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistAssigneeType>() {
        @Override
        public AutoValue_CreateChecklistAssigneeType createFromParcel(Parcel in) {
            return new AutoValue_CreateChecklistAssigneeType(
                    in.readInt());
        }

        @Override
        public AutoValue_CreateChecklistAssigneeType[] newArray(int size) {
            return new AutoValue_CreateChecklistAssigneeType[size];
        }
    };

    AutoValue_CreateChecklistAssigneeType(
            Integer id) {
        super(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is unboxed to a plain int here, and createFromParcel boxes the int back into an
        // Integer on the way in.
        dest.writeInt(id());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
