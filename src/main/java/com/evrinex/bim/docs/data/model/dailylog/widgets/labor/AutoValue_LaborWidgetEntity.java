/*
 * Concrete Parcelable form of the labor widget entity: it hands its six values to the superclass,
 * writes them to an Android Parcel and reads them back. The write order in writeToParcel and the
 * read order in CREATOR must match field for field, because a Parcel stores no field names. Each
 * nullable field is preceded by an int flag, 0 when a value follows and 1 when it is null, and the
 * reader checks that flag before reading the value.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_LaborWidgetEntity extends $AutoValue_LaborWidgetEntity {

    AutoValue_LaborWidgetEntity(
            final String id,
            @Nullable final String containerId,
            @Nullable final String dailyLogId,
            @Nullable final String syncStatus,
            @Nullable final Integer syncCounter,
            final LaborWidgetAttributes attrs) {
        super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
    }

    public static final Parcelable.Creator<AutoValue_LaborWidgetEntity> CREATOR
        = new Parcelable.Creator<AutoValue_LaborWidgetEntity>() {
        @Override
        public AutoValue_LaborWidgetEntity createFromParcel(final Parcel in) {
            // Java evaluates constructor arguments left to right, which keeps these reads in the
            // same order as writeToParcel. For example, a null containerId reads flag 1 and yields
            // null without consuming a string, so the next flag is read from the right position.
            return new AutoValue_LaborWidgetEntity(
                in.readString(),
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readInt() : null,
                (LaborWidgetAttributes)in.readParcelable(LaborWidgetAttributes.class.getClassLoader()));
        }

        @Override
        public AutoValue_LaborWidgetEntity[] newArray(final int size) {
            return new AutoValue_LaborWidgetEntity[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // id and attrs are written with no null flag, so they are expected to be non-null here.
        dest.writeString(id());
        if (containerId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(containerId());
        }
        if (dailyLogId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(dailyLogId());
        }
        if (syncStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(syncStatus());
        }
        // syncCounter is a boxed Integer, and the flag lets a null value survive the round trip,
        // which a bare int could not.
        if (syncCounter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(syncCounter());
        }
        dest.writeParcelable(attrs(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
