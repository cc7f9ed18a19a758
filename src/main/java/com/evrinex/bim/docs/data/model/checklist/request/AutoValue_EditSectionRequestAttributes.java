/*
 * Parcelable form of section edit attributes holding an optional status string and an optional
 * list of ChecklistAssignee. Each field is written as an int marker, 0 when a value follows and 1
 * for null, so createFromParcel can read the same markers in the same order and rebuild the nulls.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;

final class AutoValue_EditSectionRequestAttributes extends $AutoValue_EditSectionRequestAttributes {

    public static final Creator<AutoValue_EditSectionRequestAttributes> CREATOR
            = new Creator<AutoValue_EditSectionRequestAttributes>() {
        @Override
        public AutoValue_EditSectionRequestAttributes createFromParcel(Parcel in) {
            return new AutoValue_EditSectionRequestAttributes(
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readInt() == 0 ? in.readArrayList(ChecklistAssignee.class.getClassLoader()) : null);
        }

        @Override
        public AutoValue_EditSectionRequestAttributes[] newArray(int size) {
            return new AutoValue_EditSectionRequestAttributes[size];
        }
    };

    AutoValue_EditSectionRequestAttributes(
            @Nullable final java.lang.String status,
            @Nullable final java.util.List<ChecklistAssignee> assignees) {
        super(status, assignees);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: status "open" with null assignees writes 0, "open", 1; reading takes the 0 and
        // then the string, and the final 1 gives null for assignees.
        if (status() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(status());
        }
        if (assignees() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(assignees());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
