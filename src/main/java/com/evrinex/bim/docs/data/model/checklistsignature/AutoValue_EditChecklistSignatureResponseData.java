/*
 * Parcels EditChecklistSignatureResponseData by writing its signatures list with Parcel.writeList
 * and rebuilding it with readArrayList. Each element goes through Parcel's generic value encoding,
 * so the elements must be of a type a Parcel can write, such as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_EditChecklistSignatureResponseData extends
        $AutoValue_EditChecklistSignatureResponseData {

    public static final Parcelable.Creator<AutoValue_EditChecklistSignatureResponseData>
            CREATOR = new Parcelable.Creator<AutoValue_EditChecklistSignatureResponseData>() {
        @Override
        public AutoValue_EditChecklistSignatureResponseData createFromParcel(
                final Parcel in) {
            return new AutoValue_EditChecklistSignatureResponseData(
                    in.readArrayList(ChecklistSignatureAttributes.class
                            .getClassLoader()));
        }

        @Override
        public AutoValue_EditChecklistSignatureResponseData[] newArray(
                final int size) {
            return new AutoValue_EditChecklistSignatureResponseData[size];
        }
    };

    AutoValue_EditChecklistSignatureResponseData(
            final List<ChecklistSignatureAttributes> signatures) {
        super(signatures);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeList writes a marker for a null list, and readArrayList then returns null, so a
        // null signatures list round-trips as null.
        dest.writeList(signatures());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
