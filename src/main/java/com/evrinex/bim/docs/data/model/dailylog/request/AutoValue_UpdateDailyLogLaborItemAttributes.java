/*
 * Carries the optional fields of a labor-item update (two company strings, worker count, total
 * hours and a comment) across an Android Parcel. Each field may be null, so writeToParcel puts an
 * int marker before it, 0 meaning a value follows and 1 meaning null, and createFromParcel reads
 * the marker first and the value only after a 0. Both sides handle the fields in the same order,
 * so the marker and value reads stay aligned.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogLaborItemAttributes extends $AutoValue_UpdateDailyLogLaborItemAttributes {

    public static final Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemAttributes> CREATOR = new Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemAttributes>() {
        @Override
        public AutoValue_UpdateDailyLogLaborItemAttributes createFromParcel(Parcel in) {
            // Each ternary reads a marker and reads the value only when the marker is 0; for a 1
            // nothing more is consumed, so the next read starts on the next field's marker.
            // Example: workersCount null and totalHours 8 leave the ints 1, 0, 8, which read back
            // as null and Integer 8.
            return new AutoValue_UpdateDailyLogLaborItemAttributes(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_UpdateDailyLogLaborItemAttributes[] newArray(int size) {
            return new AutoValue_UpdateDailyLogLaborItemAttributes[size];
        }
    };

    AutoValue_UpdateDailyLogLaborItemAttributes(
            final String companyName, 
            final String companyOxygenId, 
            final Integer workersCount, 
            final Integer totalHours, 
            final String comment) {
        super(companyName, companyOxygenId, workersCount, totalHours, comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker is needed because the Integer fields cannot go through writeInt when null;
        // the strings use the same scheme so the layout is uniform.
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
            // The Integer is unboxed here only after the null check above has ruled out null.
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


}
