/*
 * Carries a parent folder's urn, title, parent urn and root marker through an Android Parcel. The
 * three strings are written first, then the root marker as an int, 1 for true and 0 for false.
 * They are read back in the same sequence.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ParentFolder extends $AutoValue_ParentFolder {

    AutoValue_ParentFolder(
        final String urn,
        final String title,
        final String parentUrn,
        final Boolean isRoot
    ) {
        super(
            urn,
            title,
            parentUrn,
            isRoot
        );
    }
    public static final Parcelable.Creator<AutoValue_ParentFolder> CREATOR
        = new Parcelable.Creator<AutoValue_ParentFolder>() {
        @Override
        public AutoValue_ParentFolder createFromParcel(Parcel in) {
            return new AutoValue_ParentFolder(
                in.readString(),
                in.readString(),
                in.readString(),
                in.readInt() == 1
            );
        }

        @Override
        public AutoValue_ParentFolder[] newArray(int size) {
            return new AutoValue_ParentFolder[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urn());
        dest.writeString(title());
        dest.writeString(parentUrn());
        // isRoot is unboxed to choose 1 or 0. On read, only the value 1 restores true, and any
        // other int gives false.
        dest.writeInt(isRoot() ? 1 : 0);
    }
}
