/*
 * Carries the date, location and provider id of a weather-samples request across an Android Parcel
 * as three strings. writeToParcel writes them in the order date, location, providerId and CREATOR
 * reads them back in that same order, so adding or reordering a field means changing both sides
 * together.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GetWeatherSamplesAttributes extends $AutoValue_GetWeatherSamplesAttributes {

    public static final Parcelable.Creator<AutoValue_GetWeatherSamplesAttributes> CREATOR = new Parcelable.Creator<AutoValue_GetWeatherSamplesAttributes>() {
        @Override
        public AutoValue_GetWeatherSamplesAttributes createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the first string read becomes date,
            // the second location and the third providerId. Parcel stores null strings as such, so
            // a null field round-trips without an extra marker.
            return new AutoValue_GetWeatherSamplesAttributes(
                    in.readString(), 
                    in.readString(), 
                    in.readString());
        }

        @Override
        public AutoValue_GetWeatherSamplesAttributes[] newArray(int size) {
            return new AutoValue_GetWeatherSamplesAttributes[size];
        }
    };

    AutoValue_GetWeatherSamplesAttributes(
            final String date, 
            final String location, 
            final String providerId) {
        super(date, location, providerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date());
        dest.writeString(location());
        dest.writeString(providerId());
    }


}
