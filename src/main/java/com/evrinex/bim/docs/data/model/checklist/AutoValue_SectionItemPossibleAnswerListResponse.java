/*
 * Parcels a response carrying an id and a list of possible answers, passing the list through
 * Parcel's generic list support.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SectionItemPossibleAnswerListResponse extends $AutoValue_SectionItemPossibleAnswerListResponse {

  AutoValue_SectionItemPossibleAnswerListResponse(
          final String id,
          final List<SectionItemPossibleAnswer> possibleAnswers) {
    super(id,
          possibleAnswers);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    // writeList tags each element with its type. createFromParcel therefore reads the id first and
    // then the list, using SectionItemPossibleAnswer's class loader so the Parcel can find the
    // element classes.
    dest.writeList(possibleAnswers());
  }

  @SuppressWarnings("all")
  public static final Parcelable.Creator<AutoValue_SectionItemPossibleAnswerListResponse> CREATOR
    = new Parcelable.Creator<AutoValue_SectionItemPossibleAnswerListResponse>() {
     @Override
     public AutoValue_SectionItemPossibleAnswerListResponse createFromParcel(Parcel in) {
       return new AutoValue_SectionItemPossibleAnswerListResponse(
        in.readString(), 
        in.readArrayList(SectionItemPossibleAnswer.class.getClassLoader())
       );    }

      @Override
     public AutoValue_SectionItemPossibleAnswerListResponse[] newArray(int size) {
       return new AutoValue_SectionItemPossibleAnswerListResponse[size];
     }
   };

  @Override
  public int describeContents() {
    return 0;
  }
}
