/*
 * Makes a section item response type parcelable. It writes the id, the name, and then an int flag
 * followed by the optional metadata wrapper. createFromParcel reads these back in exactly that
 * order.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

final class AutoValue_SectionItemResponseType extends $AutoValue_SectionItemResponseType {

    public static final Parcelable.Creator<AutoValue_SectionItemResponseType> CREATOR =
        new Parcelable.Creator<AutoValue_SectionItemResponseType>() {
            @Override
            public AutoValue_SectionItemResponseType createFromParcel(Parcel in) {
                // Reads must mirror writeToParcel. A flag of 0 means a metadata parcelable
                // follows. Any other flag yields null and reads nothing more.
                return new AutoValue_SectionItemResponseType(
                    in.readInt(),
                    in.readString(),
                    in.readInt() == 0 ? (JsonElementStringWrapper) in.readParcelable(JsonElementStringWrapper.class.getClassLoader()) : null
                );
            }

            @Override
            public AutoValue_SectionItemResponseType[] newArray(int size) {
                return new AutoValue_SectionItemResponseType[size];
            }
        };

    AutoValue_SectionItemResponseType(
            Integer id,
            String name,
            JsonElementStringWrapper metadata) {
        super(id, name, metadata);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes the Integer id, so id must be non-null when parcelling.
        dest.writeInt(id());
        dest.writeString(name());
        // The flag is inverted. A null metadata writes 1, which the reader sees as not 0 and turns
        // back into null.
        if (metadata() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(metadata(), 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
