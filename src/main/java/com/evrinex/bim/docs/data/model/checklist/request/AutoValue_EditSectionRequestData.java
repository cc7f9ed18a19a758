/*
 * Parcelable form of the section request data, which wraps a single EditSectionRequestAttributes.
 * The attributes object is written and read as a nested parcelable, so its own marker-based format
 * sits inside this one, and createFromParcel must read exactly what writeToParcel writes.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcel;

final class AutoValue_EditSectionRequestData extends $AutoValue_EditSectionRequestData {

    public static final Creator<AutoValue_EditSectionRequestData> CREATOR
            = new Creator<AutoValue_EditSectionRequestData>() {
        @Override
        public AutoValue_EditSectionRequestData createFromParcel(Parcel in) {
            // The cast relies on the nested creator returning an EditSectionRequestAttributes.
            return new AutoValue_EditSectionRequestData(
                    (EditSectionRequestAttributes) in.readParcelable(EditSectionRequestAttributes.class.getClassLoader()));
        }

        @Override
        public AutoValue_EditSectionRequestData[] newArray(int size) {
            return new AutoValue_EditSectionRequestData[size];
        }
    };

    AutoValue_EditSectionRequestData(
            final EditSectionRequestAttributes attributes) {
        super(attributes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(attributes(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
