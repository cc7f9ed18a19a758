/*
 * Makes a daily log entity Parcelable. id and the attributes object are written without null
 * flags; every other field sits behind an int flag of 1 for null or 0 for present. CREATOR reads
 * the same sequence back in argument order, so writeToParcel and createFromParcel must change
 * together.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;

/**
 * Automatically generated parcelable object.
 */
final class AutoValue_DailyLogEntity extends $AutoValue_DailyLogEntity {
    /**
     * Parcel creator for the object.
     */
    public static final Parcelable.Creator<AutoValue_DailyLogEntity> CREATOR = new Parcelable.Creator<AutoValue_DailyLogEntity>() {
        @Override
        public AutoValue_DailyLogEntity createFromParcel(Parcel in) {
            // Boxed fields travel as ints after their flag; e.g. widgetsDownloaded true writes 0
            // then 1, which reads back as readInt() == 1, giving true. Each ternary yields a boxed
            // value or null.
            return new AutoValue_DailyLogEntity(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.<DailyLogAttributes>readParcelable(DailyLogAttributes.class.getClassLoader()),
                    in.readInt() == 0 ? in.<CreateDailyLogRelationships>readParcelable(CreateDailyLogRelationships.class.getClassLoader()) : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() == 1 : null
            );
        }

        @Override
        public AutoValue_DailyLogEntity[] newArray(int size) {
            return new AutoValue_DailyLogEntity[size];
        }
    };

    AutoValue_DailyLogEntity(String id, String containerId, DailyLogAttributes attrs,
                             CreateDailyLogRelationships relationships,
                             String syncStatus, Integer syncCounter,
                             Boolean widgetsDownloaded) {
        super(id, containerId, attrs, relationships, syncStatus, syncCounter, widgetsDownloaded);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id());
        if (containerId() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(containerId());
        }
        // attrs is written as a nested Parcelable with no presence flag and read back with
        // DailyLogAttributes' class loader, unlike relationships, which is flagged.
        parcel.writeParcelable(attrs(), 0);
        if (relationships() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeParcelable(relationships(), 0);
        }
        if (syncStatus() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(syncStatus());
        }
        if (syncCounter() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // Unboxing happens only after the null check, so a null counter never reaches
            // writeInt.
            parcel.writeInt(syncCounter());
        }
        if (widgetsDownloaded() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt((widgetsDownloaded() ? 1 : 0));
        }
    }
}
