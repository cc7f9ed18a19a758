/*
 * Wraps the weather-samples attributes so the middle layer of the request (body, then data, then
 * attributes) can cross an Android Parcel. The attributes are written as a nested Parcelable and
 * rebuilt through GetWeatherSamplesAttributes' own creator, found with that class's loader.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GetWeatherSamplesData extends $AutoValue_GetWeatherSamplesData {

    public static final Parcelable.Creator<AutoValue_GetWeatherSamplesData> CREATOR = new Parcelable.Creator<AutoValue_GetWeatherSamplesData>() {
        @Override
        public AutoValue_GetWeatherSamplesData createFromParcel(Parcel in) {
            return new AutoValue_GetWeatherSamplesData(
                    (GetWeatherSamplesAttributes) in.readParcelable(GetWeatherSamplesAttributes.class.getClassLoader()));
        }

        @Override
        public AutoValue_GetWeatherSamplesData[] newArray(int size) {
            return new AutoValue_GetWeatherSamplesData[size];
        }
    };

    AutoValue_GetWeatherSamplesData(
            final GetWeatherSamplesAttributes attributes) {
        super(attributes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested attributes object writes its three strings itself; a null attributes()
        // round-trips as null.
        dest.writeParcelable(attributes(), 0);
    }


}
