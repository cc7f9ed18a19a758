/*
 * Final concrete assignee type that adds Android Parcel support. writeToParcel stores assigneeId,
 * the nested type and name in that sequence, and CREATOR reads them back in the same sequence to
 * rebuild the value.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateChecklistAssignee extends $AutoValue_CreateChecklistAssignee {
    public static final Parcelable.Creator<AutoValue_CreateChecklistAssignee> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistAssignee>() {
        @Override
        public AutoValue_CreateChecklistAssignee createFromParcel(Parcel in) {
            return new AutoValue_CreateChecklistAssignee(
                    in.readString(),
                    in.<CreateChecklistAssigneeType>readParcelable(CreateChecklistAssigneeType.class.getClassLoader()),
                    in.readString());
        }

        @Override
        public AutoValue_CreateChecklistAssignee[] newArray(int size) {
            return new AutoValue_CreateChecklistAssignee[size];
        }
    };

    AutoValue_CreateChecklistAssignee(
            String assigneeId,
            CreateChecklistAssigneeType type,
            String name) {
        super(assigneeId, type, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(assigneeId());
        // writeParcelable also records the nested object's class name, so readParcelable can
        // locate its CREATOR through the class loader supplied on the read side.
        dest.writeParcelable(type(), 0);
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
