/*
 * Lets the tags value, a starting revision and a user name, be passed through an Android Parcel.
 * writeToParcel writes the two strings in order, and CREATOR reads them back in that same order to
 * rebuild an instance.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreateMarkupRequestAttributesTags extends $AutoValue_CreateMarkupRequestAttributesTags {

    AutoValue_CreateMarkupRequestAttributesTags(
            String startingRevision,
            String userName) {
        super(startingRevision, userName);
    }

    public static final Parcelable.Creator<AutoValue_CreateMarkupRequestAttributesTags> CREATOR
            = new Parcelable.Creator<AutoValue_CreateMarkupRequestAttributesTags>() {
        @Override
        public AutoValue_CreateMarkupRequestAttributesTags createFromParcel(Parcel in) {
            // The argument order must mirror writeToParcel, startingRevision first and then
            // userName; a mismatch on either side would exchange the two values.
            return new AutoValue_CreateMarkupRequestAttributesTags(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_CreateMarkupRequestAttributesTags[] newArray(int size) {
            return new AutoValue_CreateMarkupRequestAttributesTags[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startingRevision());
        dest.writeString(userName());
    }
}
