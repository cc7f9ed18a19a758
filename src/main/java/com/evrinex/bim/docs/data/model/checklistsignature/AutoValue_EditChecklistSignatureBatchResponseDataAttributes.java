/*
 * Parcels EditChecklistSignatureBatchResponseDataAttributes as an int instance id followed by the
 * nested response data as a Parcelable. createFromParcel reads the int and then the Parcelable, in
 * the same order.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EditChecklistSignatureBatchResponseDataAttributes extends
        $AutoValue_EditChecklistSignatureBatchResponseDataAttributes {

    public static final Parcelable.Creator<AutoValue_EditChecklistSignatureBatchResponseDataAttributes>
            CREATOR = new Parcelable.Creator<AutoValue_EditChecklistSignatureBatchResponseDataAttributes>() {
        @Override
        public AutoValue_EditChecklistSignatureBatchResponseDataAttributes createFromParcel(
                final Parcel in) {
            return new AutoValue_EditChecklistSignatureBatchResponseDataAttributes(
                    in.readInt(),
                    (EditChecklistSignatureResponseData) in.readParcelable(
                            EditChecklistSignatureResponseData.class
                                    .getClassLoader()));
        }

        @Override
        public AutoValue_EditChecklistSignatureBatchResponseDataAttributes[] newArray(
                final int size) {
            return new AutoValue_EditChecklistSignatureBatchResponseDataAttributes[size];
        }
    };

    AutoValue_EditChecklistSignatureBatchResponseDataAttributes(
            final Integer instanceId,
            final EditChecklistSignatureResponseData data) {
        super(instanceId, data);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(instanceId());
        // The nested data follows the id. writeParcelable records a null, and readParcelable then
        // returns null.
        dest.writeParcelable(data(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
