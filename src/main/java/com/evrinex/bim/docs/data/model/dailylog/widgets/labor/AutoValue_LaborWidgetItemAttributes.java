/*
 * Concrete Parcelable form of one labor row's attributes: index, company name, company id, worker
 * count, total hours and comment. writeToParcel writes index as a plain int. Each nullable field
 * then gets an int flag, 0 when a value follows and 1 when it is null, ahead of the value.
 * CREATOR.createFromParcel reads everything back in exactly the same order. Adding or reordering a
 * field means changing both sides together, or every later field is read from the wrong position.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_LaborWidgetItemAttributes extends $AutoValue_LaborWidgetItemAttributes {

    AutoValue_LaborWidgetItemAttributes(
            final int index,
            @Nullable final String companyName,
            @Nullable final String companyOxygenId,
            @Nullable final Integer workersCount,
            @Nullable final Integer totalHours,
            @Nullable final String comment) {
        super(index, companyName, companyOxygenId, workersCount, totalHours, comment);
    }

    public static final Parcelable.Creator<AutoValue_LaborWidgetItemAttributes> CREATOR
        = new Parcelable.Creator<AutoValue_LaborWidgetItemAttributes>() {
        @Override
        public AutoValue_LaborWidgetItemAttributes createFromParcel(final Parcel in) {
            // Arguments are evaluated left to right, matching the write order. For example, with
            // workersCount 12 and totalHours null the stream holds 0 then 12, then 1 with no
            // value, so the reader gets 12 and then null.
            return new AutoValue_LaborWidgetItemAttributes(
                in.readInt(),
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readInt() : null,
                (in.readInt() == 0) ? in.readInt() : null,
                (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_LaborWidgetItemAttributes[] newArray(final int size) {
            return new AutoValue_LaborWidgetItemAttributes[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // index is a primitive int, so it can never be null and needs no flag.
        dest.writeInt(index());
        if (companyName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(companyName());
        }
        if (companyOxygenId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(companyOxygenId());
        }
        if (workersCount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(workersCount());
        }
        if (totalHours() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(totalHours());
        }
        if (comment() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(comment());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
