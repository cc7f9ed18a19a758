/*
 * Makes WeatherWidgetEntity Parcelable so it can pass through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. The order is id first,
 * then four nullable fields each behind an int flag, then the attributes as a nested Parcelable.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.weather;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WeatherWidgetEntity extends $AutoValue_WeatherWidgetEntity {

  /**
   * Android finds this public static field by the name CREATOR to rebuild instances, so it must
   * keep that name.
   */
  public static final Parcelable.Creator<AutoValue_WeatherWidgetEntity> CREATOR = new Parcelable.Creator<AutoValue_WeatherWidgetEntity>() {
    @Override
    public AutoValue_WeatherWidgetEntity createFromParcel(Parcel parcel) {
      // Each nullable field is preceded by a flag: 0 means a value follows
      return new AutoValue_WeatherWidgetEntity(
          parcel.readString(),
          parcel.readInt() == 0 ? parcel.readString() : null,
          parcel.readInt() == 0 ? parcel.readString() : null,
          parcel.readInt() == 0 ? parcel.readString() : null,
          parcel.readInt() == 0 ? Integer.valueOf(parcel.readInt()) : null,
          (WeatherWidgetAttributes) parcel.readParcelable(WeatherWidgetAttributes.class.getClassLoader()));
    }

    @Override
    public AutoValue_WeatherWidgetEntity[] newArray(int size) {
      return new AutoValue_WeatherWidgetEntity[size];
    }
  };

  AutoValue_WeatherWidgetEntity(
      final String id,
      final String containerId,
      final String dailyLogId,
      final String syncStatus,
      final Integer syncCounter,
      final WeatherWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  /**
   * id is written with no flag, because writeString accepts null and readString returns it, so a
   * null id still comes back as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    if (containerId() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(containerId());
    }
    if (dailyLogId() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(dailyLogId());
    }
    if (syncStatus() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(syncStatus());
    }
    // syncCounter is unboxed only in the non-null branch, so a null never throws. Example: 5
    // writes flag 0 and then 5, while null writes only flag 1.
    if (syncCounter() == null) {
        dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncCounter());
    }
    // attrs must be Parcelable or null for this call. The reader casts it back after loading it
    // with the attributes class's loader.
    dest.writeParcelable(attrs(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
