/*
 * Parcels a key and title pair: writeToParcel writes key() then title() as plain strings with no
 * null markers, and the CREATOR reads two strings back in that order and passes them to the
 * constructor, which forwards them to the superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BribeRiaMetadataAttributes extends $AutoValue_BribeRiaMetadataAttributes {


    public static final Parcelable.Creator<AutoValue_BribeRiaMetadataAttributes> CREATOR = new Parcelable.Creator<AutoValue_BribeRiaMetadataAttributes>()
    {
        @Override
        public AutoValue_BribeRiaMetadataAttributes createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString becomes key and the
            // second becomes title.
            return new AutoValue_BribeRiaMetadataAttributes(in.readString(), in.readString());
        }

        @Override
        public AutoValue_BribeRiaMetadataAttributes[] newArray(int size) {
            return new AutoValue_BribeRiaMetadataAttributes[size];
        }
    };

    AutoValue_BribeRiaMetadataAttributes(
            String key,
            String title) {
        super(
                key,
                title
        );
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key());
        out.writeString(title());
    }
}
