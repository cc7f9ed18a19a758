/*
 * Top layer of the weather-samples request for Parcel transport: it holds one
 * GetWeatherSamplesData, writes it as a nested Parcelable and reads it back in CREATOR. Reading
 * recurses through data and then attributes, each level resolving its own creator with its class
 * loader.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GetWeatherSamplesRequestBody extends $AutoValue_GetWeatherSamplesRequestBody {

    public static final Parcelable.Creator<AutoValue_GetWeatherSamplesRequestBody> CREATOR = new Parcelable.Creator<AutoValue_GetWeatherSamplesRequestBody>() {
        @Override
        public AutoValue_GetWeatherSamplesRequestBody createFromParcel(Parcel in) {
            return new AutoValue_GetWeatherSamplesRequestBody(
                    (GetWeatherSamplesData) in.readParcelable(GetWeatherSamplesData.class.getClassLoader()));
        }

        @Override
        public AutoValue_GetWeatherSamplesRequestBody[] newArray(int size) {
            return new AutoValue_GetWeatherSamplesRequestBody[size];
        }
    };

    AutoValue_GetWeatherSamplesRequestBody(
            final GetWeatherSamplesData data) {
        super(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this one nested object is written, so this level's parcel content is the nested
        // class name plus whatever GetWeatherSamplesData writes.
        dest.writeParcelable(data(), 0);
    }


}
