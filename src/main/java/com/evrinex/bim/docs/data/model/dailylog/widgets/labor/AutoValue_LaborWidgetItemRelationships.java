/*
 * Concrete Parcelable form of the item relationships. It holds one LaborRelationship and writes it
 * as a nested Parcelable. CREATOR reads it back with readParcelable, using that type's class
 * loader so its CREATOR can be located. No null flag is written, so labor goes into and comes out
 * of the Parcel as a single value.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LaborWidgetItemRelationships extends $AutoValue_LaborWidgetItemRelationships {

    AutoValue_LaborWidgetItemRelationships(
            final LaborRelationship labor) {
        super(labor);
    }

    public static final Parcelable.Creator<AutoValue_LaborWidgetItemRelationships> CREATOR
        = new Parcelable.Creator<AutoValue_LaborWidgetItemRelationships>() {
        @Override
        public AutoValue_LaborWidgetItemRelationships createFromParcel(final Parcel in) {
            return new AutoValue_LaborWidgetItemRelationships(
                (LaborRelationship)in.readParcelable(LaborRelationship.class.getClassLoader()));
        }

        @Override
        public AutoValue_LaborWidgetItemRelationships[] newArray(final int size) {
            return new AutoValue_LaborWidgetItemRelationships[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(labor(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
