/*
 * Adds Parcel support to the props entity. writeToParcel writes id, partName, then a flag followed
 * by properties only when present. CREATOR reads the same sequence back into the checked
 * constructor.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ModelPartPropsEntity extends $AutoValue_ModelPartPropsEntity {

    public static final Parcelable.Creator<AutoValue_ModelPartPropsEntity> CREATOR = new Parcelable.Creator<AutoValue_ModelPartPropsEntity>() {
        @Override
        public AutoValue_ModelPartPropsEntity createFromParcel(Parcel source) {
            return new AutoValue_ModelPartPropsEntity(
                    source.readInt(),
                    source.readString(),
                    source.readInt() != 0 ? null : source.readString());
        }

        @Override
        public AutoValue_ModelPartPropsEntity[] newArray(int size) {
            return new AutoValue_ModelPartPropsEntity[size];
        }
    };

    AutoValue_ModelPartPropsEntity(
            Integer id,
            String partName,
            String properties) {
        super(id, partName, properties);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id());
        dest.writeString(this.partName());
        // Only the flag 1 is written for null, so the reader does not consume a string that was
        // never written; null properties serialise as int, string, int 1.
        if (this.properties() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.properties());
        }

    }
}
