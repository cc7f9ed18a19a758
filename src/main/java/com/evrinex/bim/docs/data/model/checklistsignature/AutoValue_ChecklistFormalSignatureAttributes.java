/*
 * Lets ChecklistFormalSignatureAttributes travel in an Android Parcel by writing signedName,
 * signedCompany, signedAt and graphic in that fixed order. Each field is preceded by an int flag:
 * 0 when a value follows, 1 when the field is null. createFromParcel reads the flags and values
 * back in the same order.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;

final class AutoValue_ChecklistFormalSignatureAttributes extends
        $AutoValue_ChecklistFormalSignatureAttributes {

    /**
     * Parcel looks up the creator by the field name CREATOR, so this field must keep its name and
     * stay public static.
     */
    public static final Parcelable.Creator<AutoValue_ChecklistFormalSignatureAttributes>
            CREATOR = new Parcelable.Creator<AutoValue_ChecklistFormalSignatureAttributes>() {
        @Override
        public AutoValue_ChecklistFormalSignatureAttributes createFromParcel(
                final Parcel in) {
            return new AutoValue_ChecklistFormalSignatureAttributes(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0
                    ? (SignatureGraphic) in.readParcelable(
                            SignatureGraphic.class.getClassLoader())
                    : null);
        }

        @Override
        public AutoValue_ChecklistFormalSignatureAttributes[] newArray(
                final int size) {
            return new AutoValue_ChecklistFormalSignatureAttributes[size];
        }
    };

    AutoValue_ChecklistFormalSignatureAttributes(
            final String signedName,
            final String signedCompany,
            final String signedAt,
            final SignatureGraphic graphic) {
        super(signedName, signedCompany, signedAt, graphic);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        if (signedName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(signedName());
        }
        if (signedCompany() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(signedCompany());
        }
        if (signedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(signedAt());
        }
        if (graphic() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Flags 0 passes no special write options to the nested graphic.
            dest.writeParcelable(graphic(), 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
