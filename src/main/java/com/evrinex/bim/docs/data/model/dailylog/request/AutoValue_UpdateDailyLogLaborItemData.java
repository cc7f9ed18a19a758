/*
 * Pairs the id of the labor item being updated with its attributes and moves both across an
 * Android Parcel. The id is written first as a plain string, then the attributes as a nested
 * Parcelable; CREATOR reads them back in that order, so the two sides must keep the same order.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogLaborItemData extends $AutoValue_UpdateDailyLogLaborItemData {

    public static final Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemData> CREATOR = new Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemData>() {
        @Override
        public AutoValue_UpdateDailyLogLaborItemData createFromParcel(Parcel in) {
            // Java evaluates the constructor arguments left to right, so the string read happens
            // before the nested attributes read, matching writeToParcel.
            return new AutoValue_UpdateDailyLogLaborItemData(
                    in.readString(),
                    (UpdateDailyLogLaborItemAttributes) in.readParcelable(UpdateDailyLogLaborItemAttributes.class.getClassLoader()));
        }

        @Override
        public AutoValue_UpdateDailyLogLaborItemData[] newArray(int size) {
            return new AutoValue_UpdateDailyLogLaborItemData[size];
        }
    };

    AutoValue_UpdateDailyLogLaborItemData(
            final String id, 
            final UpdateDailyLogLaborItemAttributes attributes) {
        super(id, attributes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeParcelable(attributes(), 0);
    }


}
