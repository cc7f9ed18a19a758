/*
 * Parcels a checklist item attachment's thirteen values through an Android Parcel. writeToParcel
 * writes them in constructor order: name and createdAt are bare strings, and every other field
 * gets an int marker, 0 for present and 1 for null. The nested url and attachment meta are written
 * as Parcelables. CREATOR reads back the same sequence, so both methods must change together or
 * later fields shift.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ChecklistItemAttachmentAttributes extends $AutoValue_ChecklistItemAttachmentAttributes {

    /**
     * Reads in constructor parameter order. The nested url and attachmentMeta use their own class
     * loaders so readParcelable can find their creators.
     */
    public static final Parcelable.Creator<AutoValue_ChecklistItemAttachmentAttributes> CREATOR
            = new Parcelable.Creator<AutoValue_ChecklistItemAttachmentAttributes>() {
        @Override
        public AutoValue_ChecklistItemAttachmentAttributes createFromParcel(Parcel in) {
            // For example, an attachment with only name and createdAt set is written as eleven
            // marker ints of 1 plus those two strings, and it reads back with every other field
            // null.
            return new AutoValue_ChecklistItemAttachmentAttributes(
                    in.readInt() == 0 ? (List<String>) in.readArrayList(String.class.getClassLoader()) : null,
                    in.readInt() == 0 ? (List<String>) in.readArrayList(String.class.getClassLoader()) : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    (String) in.readString(),
                    in.readInt() == 0
                            ? (ChecklistItemAttachmentUrl) in.readParcelable(
                            ChecklistItemAttachmentUrl.class.getClassLoader())
                            : null,
                    (String) in.readString(),
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0
                            ? (ChecklistAttachmentMeta) in.readParcelable(ChecklistAttachmentMeta.class.getClassLoader())
                            : null,
                    in.readInt() == 0 ? (String) in.readString() : null
            );
        }

        @Override
        public AutoValue_ChecklistItemAttachmentAttributes[] newArray(int size) {
            return new AutoValue_ChecklistItemAttachmentAttributes[size];
        }
    };

    /**
     * Takes the values in the order createFromParcel produces them and passes them unchanged to
     * the superclass.
     */
    AutoValue_ChecklistItemAttachmentAttributes(
            List<String> permittedAttributes,
            List<String> permittedActions,
            String instanceRevision,
            String uuid,
            String name,
            ChecklistItemAttachmentUrl url,
            String createdAt,
            String uploadStatus,
            String createdBy,
            String updatedAt,
            String updatedBy,
            ChecklistAttachmentMeta attachmentMeta,
            String mimeType) {
        super(permittedAttributes, permittedActions, instanceRevision, uuid, name, url, createdAt, uploadStatus,
                createdBy, updatedAt, updatedBy, attachmentMeta, mimeType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (permittedAttributes() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(permittedAttributes());
        }
        if (permittedActions() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(permittedActions());
        }
        if (instanceRevision() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(instanceRevision());
        }
        if (uuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(uuid());
        }
        // name carries no marker. writeString encodes null by itself, so readString returns null
        // for it too.
        dest.writeString(name());
        if (url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // url is written as a nested Parcelable with flags 0, and the writer records its class
            // so readParcelable can rebuild it.
            dest.writeParcelable(url(), 0);
        }
        // createdAt is written bare, between url and uploadStatus, and the reader expects it at
        // exactly that position.
        dest.writeString(createdAt());
        if (uploadStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(uploadStatus());
        }
        if (createdBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(createdBy());
        }
        if (updatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(updatedAt());
        }
        if (updatedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(updatedBy());
        }
        if (attachmentMeta() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // attachmentMeta is written as a nested Parcelable, so its own writeToParcel decides
            // how its contents are laid out.
            dest.writeParcelable(attachmentMeta(), 0);
        }
        // mimeType is the last value, and createFromParcel reads nothing after it.
        if (mimeType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(mimeType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
