/*
 * Final concrete form of the labor-item creation body that can travel in an Android Parcel: its
 * single LaborWidgetItemEntity value is written as a nested Parcelable and read back by CREATOR.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;

final class AutoValue_CreateDailyLogLaborItemRequestBody
    extends $AutoValue_CreateDailyLogLaborItemRequestBody {

  public static final Parcelable.Creator<AutoValue_CreateDailyLogLaborItemRequestBody> CREATOR =
      new Parcelable.Creator<AutoValue_CreateDailyLogLaborItemRequestBody>() {
    @Override public AutoValue_CreateDailyLogLaborItemRequestBody createFromParcel(Parcel in) {
      // The entity's own class loader is passed so the nested Parcelable class can be found when
      // unparcelled; the result is cast back to LaborWidgetItemEntity.
      return new AutoValue_CreateDailyLogLaborItemRequestBody(
          (LaborWidgetItemEntity) in.readParcelable(
              LaborWidgetItemEntity.class.getClassLoader()));
    }

    @Override public AutoValue_CreateDailyLogLaborItemRequestBody[] newArray(int size) {
      return new AutoValue_CreateDailyLogLaborItemRequestBody[size];
    }
  };

  AutoValue_CreateDailyLogLaborItemRequestBody(
      LaborWidgetItemEntity data) {
    super(data);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(data(), 0);
  }

  @Override public int describeContents() {
    return 0;
  }

}
