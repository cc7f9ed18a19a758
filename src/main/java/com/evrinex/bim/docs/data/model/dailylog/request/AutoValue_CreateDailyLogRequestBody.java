/*
 * Makes a create-daily-log request body passable through an Android Parcel by writing its single
 * DailyLogEntity as a nested Parcelable and reading it back through CREATOR. The field value lives
 * in the superclass, so writeToParcel and createFromParcel must stay in step.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;

final class AutoValue_CreateDailyLogRequestBody extends $AutoValue_CreateDailyLogRequestBody {

    public static final Parcelable.Creator<AutoValue_CreateDailyLogRequestBody> CREATOR = new Parcelable.Creator<AutoValue_CreateDailyLogRequestBody>() {
        @Override
        public AutoValue_CreateDailyLogRequestBody createFromParcel(Parcel in) {
            // readParcelable is given DailyLogEntity's class loader so the nested object's own
            // creator can be found; the cast assumes the parcel was written by writeToParcel
            // below.
            return new AutoValue_CreateDailyLogRequestBody(
                    (DailyLogEntity) in.readParcelable(DailyLogEntity.class.getClassLoader()));
        }

        @Override
        public AutoValue_CreateDailyLogRequestBody[] newArray(int size) {
            return new AutoValue_CreateDailyLogRequestBody[size];
        }
    };

    AutoValue_CreateDailyLogRequestBody(
            final DailyLogEntity data) {
        super(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data() is written as a null parcelable and comes back as null from
        // createFromParcel.
        dest.writeParcelable(data(), 0);
    }


}
