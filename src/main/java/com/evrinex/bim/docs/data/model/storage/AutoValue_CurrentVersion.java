/*
 * Carries a document's current version across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel work as a pair and agree on one byte sequence. The eleven properties go
 * in constructor order, and every one except name is preceded by an int flag: 0 is followed by the
 * value, and 1 stands alone for null. The two methods share nothing but that sequence, so adding,
 * removing or reordering a property means changing both in step.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import java.util.List;

/**
 * Adds only Parcel reading and writing; the constructor hands all eleven values to the superclass
 * in order, and every accessor used below comes from there.
 */
final class AutoValue_CurrentVersion extends $AutoValue_CurrentVersion {

    AutoValue_CurrentVersion(
        final String storageUrn,
        final String name,
        final String entityType,
        final String bubbleUrn,
        final String bubbleGuid,
        final String viewableOrder,
        final Integer revisionNumber,
        final String sheetTitleDeprecated,
        final JsonElementStringWrapper customAttributesRaw,
        final String setsRaw,
        final List<String> setsNames
    ) {
        super(
            storageUrn,
            name,
            entityType,
            bubbleUrn,
            bubbleGuid,
            viewableOrder,
            revisionNumber,
            sheetTitleDeprecated,
            customAttributesRaw,
            setsRaw,
            setsNames
        );
    }

    public static final Parcelable.Creator<AutoValue_CurrentVersion> CREATOR
        = new Parcelable.Creator<AutoValue_CurrentVersion>() {
        @Override
        public AutoValue_CurrentVersion createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so each ternary consumes its flag first and
            // reads a value only on 0. For example, a revision of 7 is stored as 0 then 7, and a
            // missing one as a lone 1. The name slot reads a string directly because writeToParcel
            // writes name without a flag.
            return new AutoValue_CurrentVersion(
                in.readInt() == 0 ? in.readString() : null,
                in.readString(),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readInt() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readParcelable(JsonElementStringWrapper.class.getClassLoader()) : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readArrayList(String.class.getClassLoader()) : null
            );
        }

        @Override
        public AutoValue_CurrentVersion[] newArray(int size) {
            return new AutoValue_CurrentVersion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 means null and nothing follows; flag 0 means the value comes next, which is what
        // the reader's ternaries rely on.
        if (storageUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(storageUrn());
        }
        dest.writeString(name());
        if (entityType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(entityType());
        }
        if (bubbleUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(bubbleUrn());
        }
        if (bubbleGuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(bubbleGuid());
        }
        if (bubbleViewableOrder() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(bubbleViewableOrder());
        }
        // The revision is unboxed to a raw int only after the null check, and the reader boxes it
        // again via readInt.
        if (revisionNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(revisionNumber());
        }
        if (sheetTitleDeprecated() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sheetTitleDeprecated());
        }
        // The wrapper is written as a nested Parcelable with flags 0, and the reader recreates it
        // using JsonElementStringWrapper's class loader.
        if (customAttributesRaw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(customAttributesRaw(), 0);
        }
        if (setsRaw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(setsRaw());
        }
        // writeList pairs with readArrayList on the reader's side, so the restored value is an
        // ArrayList holding the same strings in the same order.
        if (setsNames() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(setsNames());
        }
    }
}
