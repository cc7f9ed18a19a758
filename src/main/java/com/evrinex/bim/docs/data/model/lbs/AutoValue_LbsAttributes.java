/*
 * Makes attribute values Parcelable so they can travel in an Android Parcel. writeToParcel writes
 * the six fields in a fixed order, each preceded by an int presence flag, and the CREATOR reads
 * them back in the same order. The two sides must stay in step whenever a field is added, removed
 * or moved, or every later field is misread.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LbsAttributes extends $AutoValue_LbsAttributes {

    AutoValue_LbsAttributes(
        String name,
        String nodeType,
        String parentId,
        Integer order,
        Integer level,
        Boolean isLeaf) {
        super(name, nodeType, parentId, order, level, isLeaf);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel below; the reads are consumed
     * strictly left to right as the constructor arguments.
     */
    public static final Parcelable.Creator<AutoValue_LbsAttributes> CREATOR = new Parcelable.Creator<AutoValue_LbsAttributes>() {
        @Override
        public AutoValue_LbsAttributes createFromParcel(Parcel in) {
            // Each field first reads its flag: 0 means a value follows, and anything else means
            // null with nothing more read. isLeaf is then an int where 1 means true, so flag 0
            // followed by 1 gives true, and flag 1 alone gives null.
            return new AutoValue_LbsAttributes(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readInt() == 1 ? true : false : null
            );
        }

        @Override
        public AutoValue_LbsAttributes[] newArray(int size) {
            return new AutoValue_LbsAttributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (nodeType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(nodeType());
        }
        if (parentId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(parentId());
        }
        // The fourth field is read through ordering() and fills the fourth constructor argument,
        // named order.
        if (ordering() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(ordering());
        }
        if (level() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(level());
        }
        if (isLeaf() == null) {
            // A non-null isLeaf is written as its 0 flag followed by 1 for true or 0 for false,
            // matching the read side.
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isLeaf() ? 1 : 0);
        }
    }
}
