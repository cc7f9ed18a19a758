/*
 * Makes an assignee record Parcelable by writing its four values (oxygen id, type, name and
 * inherited flag) into an Android Parcel and rebuilding them in the same order. Before each value
 * comes an int marker, 0 for present and 1 for null, so a null comes back as null. CREATOR must
 * read markers and values in exactly the order writeToParcel writes them.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistAssignee extends $AutoValue_ChecklistAssignee {

    public static final Parcelable.Creator<AutoValue_ChecklistAssignee> CREATOR
            = new Parcelable.Creator<AutoValue_ChecklistAssignee>() {
        @Override
        public AutoValue_ChecklistAssignee createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so each readInt takes the marker for the
            // next field before that field's value is read.
            return new AutoValue_ChecklistAssignee(
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0
                            ? (ChecklistAssigneeType) in.readParcelable(
                            ChecklistAssigneeType.class.getClassLoader())
                            : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null
            );
        }

        @Override
        public AutoValue_ChecklistAssignee[] newArray(int size) {
            return new AutoValue_ChecklistAssignee[size];
        }
    };

    AutoValue_ChecklistAssignee(
            String oxygenId,
            ChecklistAssigneeType type,
            String name,
            Boolean isInherited) {
        super(oxygenId, type, name, isInherited);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (oxygenId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(oxygenId());
        }
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(type(), 0);
        }
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        // The Boolean takes two ints when present and one when null. For example, false is written
        // as 0 then 0 and reads back as Boolean.FALSE, while null is written as a single 1 and
        // reads back as null.
        if (isInherited() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isInherited() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
