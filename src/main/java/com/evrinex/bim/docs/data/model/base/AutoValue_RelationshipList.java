/*
 * Makes RelationshipList parcelable by writing a presence flag before the list, so a null list
 * survives the round trip. CREATOR reads the flag first and reads the list only when the flag says
 * one follows.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RelationshipList extends $AutoValue_RelationshipList {
    public static final Parcelable.Creator<AutoValue_RelationshipList> CREATOR
            = new Parcelable.Creator<AutoValue_RelationshipList>() {
        @Override
        public AutoValue_RelationshipList createFromParcel(Parcel in) {
            // A flag of 0 means a list follows. A flag of 1 means data was null, so nothing more
            // is read and null is passed to the constructor.
            return new AutoValue_RelationshipList((in.readInt() == 0) ? in
                    .readArrayList(Relationship.class.getClassLoader()) : null);
        }

        @Override
        public AutoValue_RelationshipList[] newArray(int size) {
            return new AutoValue_RelationshipList[size];
        }
    };

    AutoValue_RelationshipList(List<Relationship> data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (data() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(data());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
