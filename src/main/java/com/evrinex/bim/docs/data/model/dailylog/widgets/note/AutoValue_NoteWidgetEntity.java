/*
 * Lets a note widget entity travel as an Android Parcel: writeToParcel flattens its six fields in
 * a fixed order, and CREATOR rebuilds an instance by reading them back in that same order. Each
 * field is written behind an int marker. A marker of 0 means a value follows, and 1 means null
 * with nothing after it. The values themselves live in the parent class, whose accessors this
 * class reads.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_NoteWidgetEntity extends $AutoValue_NoteWidgetEntity {

  public static final Parcelable.Creator<AutoValue_NoteWidgetEntity> CREATOR = new Parcelable.Creator<AutoValue_NoteWidgetEntity>() {
    @Override
    public AutoValue_NoteWidgetEntity createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, so each marker is read just before its
      // value, and the reads line up with the writes in writeToParcel. Changing the order on only
      // one side shifts every later field.
      return new AutoValue_NoteWidgetEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? (NoteWidgetAttributes) in.readParcelable(NoteWidgetAttributes.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_NoteWidgetEntity[] newArray(int size) {
      return new AutoValue_NoteWidgetEntity[size];
    }
  };

  AutoValue_NoteWidgetEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      NoteWidgetAttributes attrs) {
    super(id, containerId, dailyLogId, syncStatus, syncCounter, attrs);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(id());
    }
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
    // Example: a counter of 5 writes 0 then 5, while a null counter writes only 1 and reads back
    // as null.
    if (syncCounter() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(syncCounter());
    }
    if (attrs() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // The attributes write their own fields through their own Parcelable code, and are read back
      // with NoteWidgetAttributes' class loader.
      dest.writeParcelable(attrs(), flags);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
