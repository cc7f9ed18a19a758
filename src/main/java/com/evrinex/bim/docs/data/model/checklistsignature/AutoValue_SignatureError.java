/*
 * Adds Android Parcelable support to the signature error value by writing status, code and title
 * to a Parcel and reading them back through CREATOR in the same order.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SignatureError extends $AutoValue_SignatureError {

    AutoValue_SignatureError(
        String status,
        Integer code,
        String title) {
        super(status, code, title);
    }

    public static final Parcelable.Creator<AutoValue_SignatureError> CREATOR
        = new Parcelable.Creator<AutoValue_SignatureError>() {
        @Override
        public AutoValue_SignatureError createFromParcel(Parcel in) {
            // Reads must follow the writeToParcel order of string, int, string, or the values land
            // in the wrong fields.
            return new AutoValue_SignatureError(
                in.readString(),
                in.readInt(),
                in.readString()
            );
        }

        @Override
        public AutoValue_SignatureError[] newArray(int size) {
            return new AutoValue_SignatureError[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status());
        dest.writeInt(code());
        dest.writeString(title());
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written to the parcel.
        return 0;
    }
}
