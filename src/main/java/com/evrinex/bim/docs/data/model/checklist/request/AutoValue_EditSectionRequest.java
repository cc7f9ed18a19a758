/*
 * Parcelable form of an edit-section request that carries one EditSectionRequestData.
 * writeToParcel writes only data() as a nested parcelable, and createFromParcel reads it back with
 * that class's loader, so both sides must keep the same single field in the same order.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcel;

final class AutoValue_EditSectionRequest extends $AutoValue_EditSectionRequest {

    public static final Creator<AutoValue_EditSectionRequest> CREATOR
            = new Creator<AutoValue_EditSectionRequest>() {
        @Override
        public AutoValue_EditSectionRequest createFromParcel(Parcel in) {
            // The cast relies on the nested creator returning an EditSectionRequestData.
            return new AutoValue_EditSectionRequest(
                    (EditSectionRequestData) in.readParcelable(EditSectionRequestData.class.getClassLoader()));
        }

        @Override
        public AutoValue_EditSectionRequest[] newArray(int size) {
            return new AutoValue_EditSectionRequest[size];
        }
    };

    AutoValue_EditSectionRequest(
            final EditSectionRequestData data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
