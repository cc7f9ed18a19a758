/*
 * Makes daily log attributes Parcelable so they can be passed between Android components.
 * writeToParcel writes date as a plain string and then, for each of the ten other fields, an int
 * flag of 1 for null or 0 followed by the value. CREATOR's createFromParcel reads them back in the
 * same order. Both sides must change together: adding, removing or reordering a field on only one
 * side shifts every later read.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;

/**
 * Automatically generated parcelable object.
 */
final class AutoValue_DailyLogAttributes extends $AutoValue_DailyLogAttributes {
    /**
     * Parcel creator for the object.
     */
    public static final Parcelable.Creator<AutoValue_DailyLogAttributes> CREATOR = new Parcelable.Creator<AutoValue_DailyLogAttributes>() {
        @Override
        public AutoValue_DailyLogAttributes createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so successive readInt/readString calls
            // consume the parcel in write order; e.g. flag 0 then "Open" gives statusRaw Open,
            // while flag 1 gives null and reads no string.
            return new AutoValue_DailyLogAttributes(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.<DataTypeId>readParcelable(DataTypeId.class.getClassLoader()) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_DailyLogAttributes[] newArray(int size) {
            // Only allocates the array; its slots stay null until they are filled.
            return new AutoValue_DailyLogAttributes[size];
        }
    };

    AutoValue_DailyLogAttributes(String date, String statusRaw,
                                 DataTypeId createdFrom,
                                 String title,
                                 String createdBy,
                                 String createdAt,
                                 String updatedBy,
                                 String updatedAt,
                                 String publishedAt,
                                 String reopenedAt,
                                 String syncedAt) {
        super(date, statusRaw, createdFrom, title, createdBy, createdAt, updatedBy, updatedAt, publishedAt, reopenedAt, syncedAt);
    }

    @Override
    public int describeContents() {
        // Zero reports no special contents such as file descriptors for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // date carries no null flag because Parcel.writeString accepts null and readString returns
        // it, so a null date still round-trips.
        parcel.writeString(date());
        if (statusRaw() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(statusRaw());
        }
        if (createdFrom() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // createdFrom is written as a nested Parcelable with flags 0 rather than the flags
            // passed in, and createFromParcel reads it back using DataTypeId's class loader.
            parcel.writeParcelable(createdFrom(), 0);
        }
        if (title() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(title());
        }
        if (createdBy() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(createdBy());
        }
        if (createdAt() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(createdAt());
        }
        if (updatedBy() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(updatedBy());
        }
        if (updatedAt() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(updatedAt());
        }
        if (publishedAt() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(publishedAt());
        }
        if (reopenedAt() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(reopenedAt());
        }
        if (syncedAt() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(syncedAt());
        }
    }
}
