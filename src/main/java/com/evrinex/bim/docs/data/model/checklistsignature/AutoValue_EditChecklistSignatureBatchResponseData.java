/*
 * Parcels EditChecklistSignatureBatchResponseData as its type string followed by its attributes as
 * a nested Parcelable. createFromParcel reads them back in that same order, so changing the order
 * in only one method would misread the parcel.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EditChecklistSignatureBatchResponseData extends
        $AutoValue_EditChecklistSignatureBatchResponseData {

    public static final Parcelable.Creator<AutoValue_EditChecklistSignatureBatchResponseData>
            CREATOR = new Parcelable.Creator<AutoValue_EditChecklistSignatureBatchResponseData>() {
        @Override
        public AutoValue_EditChecklistSignatureBatchResponseData createFromParcel(
                final Parcel in) {
            // Parcel.writeString encodes a null, so a null type written here comes back from
            // readString as null.
            return new AutoValue_EditChecklistSignatureBatchResponseData(
                    in.readString(),
                    (EditChecklistSignatureBatchResponseDataAttributes) in
                            .readParcelable(
                                    EditChecklistSignatureBatchResponseDataAttributes.class
                                            .getClassLoader()));
        }

        @Override
        public AutoValue_EditChecklistSignatureBatchResponseData[] newArray(
                final int size) {
            return new AutoValue_EditChecklistSignatureBatchResponseData[size];
        }
    };

    AutoValue_EditChecklistSignatureBatchResponseData(
            final String type,
            final EditChecklistSignatureBatchResponseDataAttributes attrs) {
        super(type, attrs);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The type goes first and the attributes second, matching the read order in
        // createFromParcel.
        dest.writeString(type());
        dest.writeParcelable(attrs(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
