/*
 * Makes MileLioMeta Parcelable for Android. Each of its three nullable fields is written as an int
 * flag, 0 for present and 1 for null, followed by the value only when present. createFromParcel
 * reads the fields back in the same order.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MileLioMeta extends $AutoValue_MileLioMeta {

    AutoValue_MileLioMeta(
            Integer totalItems,
            Integer totalSections,
            String sharedFromStatus) {
        super(totalItems, totalSections, sharedFromStatus);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<AutoValue_MileLioMeta> CREATOR =
            new Parcelable.Creator<AutoValue_MileLioMeta>() {

                @Override
                public AutoValue_MileLioMeta createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so each flag is read just before its
                    // value, in the order the fields were written; totalItems 5, totalSections
                    // null and a status gives 0, 5, 1, 0 and then the string.
                    return new AutoValue_MileLioMeta(in.readInt() == 0 ? in.readInt() : null,
                            in.readInt() == 0 ? in.readInt() : null,
                                    in.readInt() == 0 ? in.readString() : null);
                }

                @Override
                public AutoValue_MileLioMeta[] newArray(int size) {
                    // Returns an array of nulls of the requested size, as the Parcelable contract
                    // expects.
                    return new AutoValue_MileLioMeta[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The null check must come first because writeInt unboxes the Integer, and a null would
        // throw.
        if (totalItems() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(totalItems());
        }
        if (totalSections() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(totalSections());
        }
        // The same flag scheme keeps a null string apart from an empty one.
        if (sharedFromStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sharedFromStatus());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
