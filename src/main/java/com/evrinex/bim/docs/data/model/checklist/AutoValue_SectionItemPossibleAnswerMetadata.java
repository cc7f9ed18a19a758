/*
 * Makes a value holding one SectionItemPossibleAnswerListResponse parcelable. writeToParcel stores
 * that nested object and CREATOR rebuilds the value from it, so both sides must keep the same
 * single-field layout.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SectionItemPossibleAnswerMetadata extends $AutoValue_SectionItemPossibleAnswerMetadata {

    public static final Parcelable.Creator<AutoValue_SectionItemPossibleAnswerMetadata> CREATOR =
            new Parcelable.Creator<AutoValue_SectionItemPossibleAnswerMetadata>() {
                @Override
                public AutoValue_SectionItemPossibleAnswerMetadata createFromParcel(Parcel in) {
                    return new AutoValue_SectionItemPossibleAnswerMetadata(
                        (SectionItemPossibleAnswerListResponse) in.readParcelable(SectionItemPossibleAnswerListResponse.class.getClassLoader()));
                }

                @Override
                public AutoValue_SectionItemPossibleAnswerMetadata[] newArray(int size) {
                    return new AutoValue_SectionItemPossibleAnswerMetadata[size];
                }
            };

    AutoValue_SectionItemPossibleAnswerMetadata(
            SectionItemPossibleAnswerListResponse listResponse) {
        super(listResponse);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No separate null marker is written here, unlike the multi-field response type. Parcel's
        // writeParcelable records a null itself, and readParcelable returns null for it.
        dest.writeParcelable(listResponse(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
