/*
 * Makes EditChecklistSignatureBatchResponse Parcelable by writing its single data value as a
 * nested Parcelable and reading it back through CREATOR. writeToParcel and createFromParcel must
 * stay in step.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EditChecklistSignatureBatchResponse extends
        $AutoValue_EditChecklistSignatureBatchResponse {

    public static final Parcelable.Creator<AutoValue_EditChecklistSignatureBatchResponse>
            CREATOR = new Parcelable.Creator<AutoValue_EditChecklistSignatureBatchResponse>() {
        @Override
        public AutoValue_EditChecklistSignatureBatchResponse createFromParcel(
                final Parcel in) {
            // The cast relies on writeToParcel having written an
            // EditChecklistSignatureBatchResponseData. Its class loader resolves the nested class.
            return new AutoValue_EditChecklistSignatureBatchResponse(
                    (EditChecklistSignatureBatchResponseData) in
                            .readParcelable(
                                    EditChecklistSignatureBatchResponseData.class
                                            .getClassLoader()));
        }

        @Override
        public AutoValue_EditChecklistSignatureBatchResponse[] newArray(
                final int size) {
            return new AutoValue_EditChecklistSignatureBatchResponse[size];
        }
    };

    AutoValue_EditChecklistSignatureBatchResponse(
            final EditChecklistSignatureBatchResponseData data) {
        super(data);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeParcelable also records a null, so a null data reads back as null. Flags 0 passes
        // no write options to the nested value.
        dest.writeParcelable(data(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
