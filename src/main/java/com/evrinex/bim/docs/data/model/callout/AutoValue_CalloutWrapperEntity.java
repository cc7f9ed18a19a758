/*
 * Adds Parcel support to the callout wrapper. writeToParcel writes calloutType as a Serializable,
 * then for each of the three nullable payloads a presence flag followed by the value when present,
 * and createFromParcel reads the same sequence back into the constructor.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcel;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

final class AutoValue_CalloutWrapperEntity extends $AutoValue_CalloutWrapperEntity {

  AutoValue_CalloutWrapperEntity(
      CalloutType calloutType,
      FileEntity calloutEntity,
      SheetEntity calloutSheetEntity,
      String calloutUrl) {
    super(calloutType, calloutEntity, calloutSheetEntity, calloutUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The enum goes through Java serialization, which records the constant by name, so renaming a
    // CalloutType constant changes what can be read back.
    dest.writeSerializable(calloutType());
    // Each nullable field is written as 1 when null, or as 0 followed by the value. A link
    // wrapper, for example, writes the type, 1, 1, 0 and then the URL.
    if (calloutEntity() == null) {
      dest.writeInt(1);
    }
    else {
      dest.writeInt(0);
      dest.writeParcelable(calloutEntity(), 0);
    }
    if (calloutSheetEntity() == null) {
      dest.writeInt(1);
    }
    else {
      dest.writeInt(0);
      dest.writeParcelable(calloutSheetEntity(), 0);
    }
    if (calloutUrl() == null) {
      dest.writeInt(1);
    }
    else {
      dest.writeInt(0);
      dest.writeString(calloutUrl());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_CalloutWrapperEntity> CREATOR
      = new Creator<AutoValue_CalloutWrapperEntity>() {
    @Override
    public AutoValue_CalloutWrapperEntity createFromParcel(Parcel in) {
      return new AutoValue_CalloutWrapperEntity(
          (CalloutType) in.readSerializable(),
          in.readInt() == 0 ? (FileEntity) in.readParcelable(FileEntity.class.getClassLoader()) : null,
          in.readInt() == 0 ? (SheetEntity) in.readParcelable(SheetEntity.class.getClassLoader()) : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_CalloutWrapperEntity[] newArray(int size) {
      return new AutoValue_CalloutWrapperEntity[size];
    }
  };
}
