/*
 * Adds Parcel support to the part entity. writeToParcel writes id, partName, a presence flag with
 * parentId when present, childIds and level in a fixed order. CREATOR reads them back in that same
 * order through the checked constructor. Changing the order on one side alone shifts every later
 * read.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ModelPartEntity extends $AutoValue_ModelPartEntity {

    public static final Parcelable.Creator<AutoValue_ModelPartEntity> CREATOR = new Parcelable.Creator<AutoValue_ModelPartEntity>() {
        @Override
        public AutoValue_ModelPartEntity createFromParcel(Parcel source) {
            // A 0 marker precedes a present parentId, 1 stands for null.
            return new AutoValue_ModelPartEntity(
                    source.readInt(),
                    source.readString(),
                    source.readInt() == 0 ? Integer.valueOf(source.readInt()) : null,
                    source.readString(),
                    source.readInt());
        }

        @Override
        public AutoValue_ModelPartEntity[] newArray(int size) {
            return new AutoValue_ModelPartEntity[size];
        }
    };

    AutoValue_ModelPartEntity(
            Integer id,
            String partName,
            Integer parentId,
            String childIds,
            Integer level) {
        super(id, partName, parentId, childIds, level);
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so 0 is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Here id and level are unboxed, which holds because the superclass constructor has
        // already rejected null for both.
        dest.writeInt(this.id());
        dest.writeString(this.partName());
        // A null parent writes only the flag 1. A present one writes 0 and then the value, so a
        // parent of 7 becomes the ints 0, 7.
        if (this.parentId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(this.parentId());
        }
        dest.writeString(this.childIds());
        dest.writeInt(this.level());
    }

}
