/*
 * Makes the relationships holder Parcelable. writeToParcel writes an int flag, then the items list
 * only when it is present, and CREATOR reads the same flag and value back in the same order.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import com.evrinex.bim.docs.data.model.base.RelationshipList;

final class AutoValue_DailyLogIncludedItemRelationships
    extends $AutoValue_DailyLogIncludedItemRelationships {

  AutoValue_DailyLogIncludedItemRelationships(
      RelationshipList items) {
    super(items);
  }

  public static final Creator<AutoValue_DailyLogIncludedItemRelationships> CREATOR
      = new Creator<AutoValue_DailyLogIncludedItemRelationships>() {
    @Override
    public AutoValue_DailyLogIncludedItemRelationships createFromParcel(android.os.Parcel in) {
      // A flag of 0 means a RelationshipList follows; any other value gives null items, which
      // matches the 1 that writeToParcel writes for null.
      return new AutoValue_DailyLogIncludedItemRelationships(
        in.readInt() == 0 ? (com.evrinex.bim.docs.data.model.base.RelationshipList) in.readParcelable(com.evrinex.bim.docs.data.model.base.RelationshipList.class.getClassLoader()) : null
      );
    }

    @Override
    public AutoValue_DailyLogIncludedItemRelationships[] newArray(int size) {
      return new AutoValue_DailyLogIncludedItemRelationships[size];
    }
  };

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {

    // The flag must come before the parcelable, because createFromParcel reads it first to decide
    // whether to read anything more.
    if (items() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeParcelable(this.items(), 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
