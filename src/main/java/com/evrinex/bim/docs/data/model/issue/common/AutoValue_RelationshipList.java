/*
 * Makes RelationshipList Parcelable by writing a null marker and, when the list exists, the list
 * itself, which CREATOR reads back through Relationship's class loader.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RelationshipList extends $AutoValue_RelationshipList {

    public static final Parcelable.Creator<AutoValue_RelationshipList> CREATOR = new Parcelable.Creator<AutoValue_RelationshipList>() {
        @Override
        public AutoValue_RelationshipList createFromParcel(Parcel parcel) {
            return new AutoValue_RelationshipList(
                    parcel.readInt() == 0
                            ? parcel.readArrayList(Relationship.class.getClassLoader())
                            : null);
        }

        @Override
        public AutoValue_RelationshipList[] newArray(int size) {
            return new AutoValue_RelationshipList[size];
        }
    };

    AutoValue_RelationshipList(final List<Relationship> data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Marker 1 stands for a null list with nothing after it, and 0 is followed by the list.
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
