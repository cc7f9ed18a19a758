/*
 * Lets weather widget attributes travel as an Android Parcel: writeToParcel flattens the fourteen
 * fields in a fixed order, and CREATOR reads them back in that order into a new instance. The
 * index is a primitive int and is written bare. Every other field is preceded by an int marker: 0
 * means a value follows, 1 means null with nothing after it. Text fields use strings and
 * measurements use doubles, and each reader call must match its writer's type and position.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_WeatherWidgetAttributes extends $AutoValue_WeatherWidgetAttributes {

  public static final Parcelable.Creator<AutoValue_WeatherWidgetAttributes> CREATOR = new Parcelable.Creator<AutoValue_WeatherWidgetAttributes>() {
    @Override
    public AutoValue_WeatherWidgetAttributes createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so the first readInt is the bare index, and each
      // following pair is a marker and then, for 0, a value.
      return new AutoValue_WeatherWidgetAttributes(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readDouble() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    // Fills with nulls; Parcel uses it when reading arrays of these attributes.
    @Override
    public AutoValue_WeatherWidgetAttributes[] newArray(int size) {
      return new AutoValue_WeatherWidgetAttributes[size];
    }
  };

  /**
   * All fields are handed to the parent class, which holds them and provides the accessors read
   * below.
   */
  AutoValue_WeatherWidgetAttributes(
      int index,
      @Nullable String title,
      @Nullable String location,
      @Nullable String description,
      @Nullable Double highestTemperature,
      @Nullable String highestTemperatureTime,
      @Nullable Double lowestTemperature,
      @Nullable String lowestTemperatureTime,
      @Nullable Double visibility,
      @Nullable Double humidity,
      @Nullable Double wind,
      @Nullable Double precipitation,
      @Nullable String notes,
      @Nullable String provider) {
    super(index, title, location, description, highestTemperature, highestTemperatureTime, lowestTemperature, lowestTemperatureTime, visibility, humidity, wind, precipitation, notes, provider);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The index cannot be null, so it carries no marker; it must stay first to match the first
    // readInt in createFromParcel.
    dest.writeInt(index());
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (location() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(location());
    }
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
    // Example: a high temperature of 21.5 writes 0 then the double 21.5, while a null one writes
    // only 1 and reads back as null.
    if (highestTemperature() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(highestTemperature());
    }
    if (highestTemperatureTime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(highestTemperatureTime());
    }
    if (lowestTemperature() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(lowestTemperature());
    }
    if (lowestTemperatureTime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(lowestTemperatureTime());
    }
    if (visibility() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(visibility());
    }
    if (humidity() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(humidity());
    }
    if (wind() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(wind());
    }
    if (precipitation() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(precipitation());
    }
    if (notes() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(notes());
    }
    if (provider() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(provider());
    }
  }

  /**
   * Zero states that the parcel holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
