/*
 * Outer layer of the labor-item update request for Parcel transport: it holds one
 * UpdateDailyLogLaborItemData and passes it through as a nested Parcelable. Reading descends from
 * body to data (id, attributes) to the attributes with their null markers, each level using its
 * own class loader to find its creator.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateDailyLogLaborItemRequestBody extends $AutoValue_UpdateDailyLogLaborItemRequestBody {

    public static final Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemRequestBody> CREATOR = new Parcelable.Creator<AutoValue_UpdateDailyLogLaborItemRequestBody>() {
        @Override
        public AutoValue_UpdateDailyLogLaborItemRequestBody createFromParcel(Parcel in) {
            return new AutoValue_UpdateDailyLogLaborItemRequestBody(
                    (UpdateDailyLogLaborItemData) in.readParcelable(UpdateDailyLogLaborItemData.class.getClassLoader()));
        }

        @Override
        public AutoValue_UpdateDailyLogLaborItemRequestBody[] newArray(int size) {
            return new AutoValue_UpdateDailyLogLaborItemRequestBody[size];
        }
    };

    AutoValue_UpdateDailyLogLaborItemRequestBody(
            final UpdateDailyLogLaborItemData data) {
        super(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data() is written as a null parcelable and reads back as null.
        dest.writeParcelable(data(), 0);
    }


}
