/*
 * Writes the two optional strings of MarkupTags, resourceEmbed then startingRevision, to a Parcel
 * behind 0/1 null flags and reads them back in the same order.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MarkupTags extends $AutoValue_MarkupTags {

  public static final Parcelable.Creator<AutoValue_MarkupTags> CREATOR =
      new Parcelable.Creator<AutoValue_MarkupTags>() {
          @Override
        public AutoValue_MarkupTags createFromParcel(Parcel in) {
            // Arguments run left to right, so the first flag/string pair goes to resourceEmbed;
            // swapping the fields in writeToParcel without swapping them here would mix up the two
            // values.
            return new AutoValue_MarkupTags(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_MarkupTags[] newArray(int size) {
            return new AutoValue_MarkupTags[size];
        }
      };

  AutoValue_MarkupTags(
      String resourceEmbed,
      String startingRevision) {
    super(resourceEmbed, startingRevision);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (resourceEmbed() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(resourceEmbed());
    }
    if (startingRevision() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
        dest.writeString(startingRevision());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
