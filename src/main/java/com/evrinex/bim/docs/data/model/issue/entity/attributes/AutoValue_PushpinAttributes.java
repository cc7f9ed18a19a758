/*
 * Parcels the five pushpin values: type, location, external id, attributes version and viewer
 * state. writeToParcel and the CREATOR's createFromParcel share one sequence, and the constructor
 * forwards the five values to the superclass in that order. Every nullable value except location
 * is preceded by an int marker, 0 for present and 1 for null.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;

final class AutoValue_PushpinAttributes extends $AutoValue_PushpinAttributes {


    public static final Parcelable.Creator<AutoValue_PushpinAttributes> CREATOR = new Parcelable.Creator<AutoValue_PushpinAttributes>()
    {
        @Override
        public AutoValue_PushpinAttributes createFromParcel(Parcel in) {
            // Nullable values are preceded by a marker: 0 means present, 1 means null
            String pushpinType = in.readInt() == 0 ? in.readString() : null;
            // location has no marker and relies on writeParcelable and readParcelable carrying a
            // null themselves; adding a marker on only one side would shift every later read.
            Location location = (Location) in.readParcelable(Location.class.getClassLoader());
            String pushpinExternalId = in.readInt() == 0 ? in.readString() : null;
            // A version of 2, for example, is stored as 0 then 2, and null as the single int 1.
            Integer pushpinAttributesVersion = in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null;
            JsonElementStringWrapper viewerState = in.readInt() == 0
                    ? (JsonElementStringWrapper) in.readParcelable(JsonElementStringWrapper.class.getClassLoader())
                    : null;
            return new AutoValue_PushpinAttributes(pushpinType, location, pushpinExternalId,
                    pushpinAttributesVersion, viewerState);
        }

        @Override
        public AutoValue_PushpinAttributes[] newArray(int size) {
            return new AutoValue_PushpinAttributes[size];
        }
    };

    AutoValue_PushpinAttributes(
            String pushpinType,
            Location location,
            String pushpinExternalId,
            Integer pushpinAttributesVersion,
            JsonElementStringWrapper viewerState){
        super(pushpinType, location, pushpinExternalId, pushpinAttributesVersion, viewerState);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (pushpinType() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(pushpinType());
        }
        out.writeParcelable(location(), 0);
        if (pushpinExternalId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(pushpinExternalId());
        }
        if (pushpinAttributesVersion() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(pushpinAttributesVersion());
        }
        // The value read back into viewerState is written from pushpinViewerState(); it is the
        // fifth value in both methods.
        if (pushpinViewerState() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeParcelable(pushpinViewerState(), 0);
        }
    }
}
