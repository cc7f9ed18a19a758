/*
 * Makes CreateChecklistFromTemplateActionData parcelable. writeToParcel writes containerId and
 * templateId as strings, then the CreateChecklistAttributes as a nested Parcelable, and CREATOR
 * reads them back in that same order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;

final class AutoValue_CreateChecklistFromTemplateActionData extends $AutoValue_CreateChecklistFromTemplateActionData {

  public static final Parcelable.Creator<AutoValue_CreateChecklistFromTemplateActionData> CREATOR
      = new Parcelable.Creator<AutoValue_CreateChecklistFromTemplateActionData>() {
    // The reads mirror writeToParcel's order: two strings, then the attributes. The attributes
    // class's loader lets readParcelable resolve the nested type, and a null written by
    // writeParcelable reads back as null.
    @Override
    public AutoValue_CreateChecklistFromTemplateActionData createFromParcel(Parcel in) {
      return new AutoValue_CreateChecklistFromTemplateActionData(
          in.readString(),
          in.readString(),
          in.readParcelable(CreateChecklistAttributes.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_CreateChecklistFromTemplateActionData[] newArray(int size) {
      return new AutoValue_CreateChecklistFromTemplateActionData[size];
    }
  };

  AutoValue_CreateChecklistFromTemplateActionData(
      String containerId,
      String templateId,
      CreateChecklistAttributes attributes) {
    super(containerId, templateId, attributes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(containerId());
    dest.writeString(templateId());
    // The nested attributes are written with flags 0, not with the flags this method receives.
    dest.writeParcelable(attributes(), 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
