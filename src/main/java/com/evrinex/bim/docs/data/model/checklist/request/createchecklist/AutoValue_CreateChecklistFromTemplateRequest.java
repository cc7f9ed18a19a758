/*
 * Final concrete template request with Parcel support. Its one field, the data envelope, is
 * written as a nested parcelable and restored with the class loader of CreateChecklistData.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateChecklistFromTemplateRequest extends $AutoValue_CreateChecklistFromTemplateRequest {
    public static final Parcelable.Creator<AutoValue_CreateChecklistFromTemplateRequest> CREATOR = new Parcelable.Creator<AutoValue_CreateChecklistFromTemplateRequest>() {
        @Override
        public AutoValue_CreateChecklistFromTemplateRequest createFromParcel(Parcel in) {
            return new AutoValue_CreateChecklistFromTemplateRequest(
                    in.<CreateChecklistData>readParcelable(CreateChecklistData.class.getClassLoader()));
        }

        @Override
        public AutoValue_CreateChecklistFromTemplateRequest[] newArray(int size) {
            return new AutoValue_CreateChecklistFromTemplateRequest[size];
        }
    };

    AutoValue_CreateChecklistFromTemplateRequest(
            CreateChecklistData data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested write uses flags 0 rather than forwarding the incoming flags.
        dest.writeParcelable(data(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
