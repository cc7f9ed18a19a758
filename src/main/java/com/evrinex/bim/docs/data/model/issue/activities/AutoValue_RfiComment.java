/*
 * Parcels an RFI comment: three nullable strings (issueTypeRaw, containerId, syncStatus), an id,
 * and nested RfiCommentAttributes. Both directions follow one order: issueTypeRaw, containerId,
 * id, syncStatus, attrs. A leading int of 0 means a string follows, and 1 means the value is null.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RfiComment extends $AutoValue_RfiComment {
    public static final Parcelable.Creator<AutoValue_RfiComment> CREATOR = new Parcelable.Creator<AutoValue_RfiComment>() {
        public AutoValue_RfiComment createFromParcel(Parcel in) {
            // Reads left to right in the exact order writeToParcel writes. Only id is read without
            // a preceding flag, matching how it is written.
            return new AutoValue_RfiComment(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readString(), in.readInt() == 0 ? in.readString() : null, (RfiCommentAttributes) in.readParcelable(RfiCommentAttributes.class.getClassLoader()));
        }

        public AutoValue_RfiComment[] newArray(int size) {
            return new AutoValue_RfiComment[size];
        }
    };

    AutoValue_RfiComment(
            String issueTypeRaw,
            String containerId,
            String id,
            String syncStatus,
            RfiCommentAttributes attrs) {
        super(issueTypeRaw, containerId, id, syncStatus, attrs);
    }

    /**
     * Each flag write must stay paired with a flag read in createFromParcel. Inserting or moving a
     * field on only one side shifts every later value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (this.issueTypeRaw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.issueTypeRaw());
        }
        if (this.containerId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.containerId());
        }
        dest.writeString(this.id());
        if (this.syncStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.syncStatus());
        }
        // attrs is written as a Parcelable and restored using RfiCommentAttributes' class loader.
        dest.writeParcelable(this.attrs(), 0);
    }

    public int describeContents() {
        return 0;
    }
}
