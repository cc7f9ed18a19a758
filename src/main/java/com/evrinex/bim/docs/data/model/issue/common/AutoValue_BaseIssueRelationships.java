/*
 * Makes BaseIssueRelationships Parcelable by writing attachments, changesets and comments as three
 * nested Parcelables in that fixed order, which CREATOR reads back in the same order. Parcel
 * entries carry no names, so the order in createFromParcel must match writeToParcel exactly, or
 * the groups land in the wrong fields.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BaseIssueRelationships extends $AutoValue_BaseIssueRelationships {

    public static final Parcelable.Creator<AutoValue_BaseIssueRelationships> CREATOR = new Parcelable.Creator<AutoValue_BaseIssueRelationships>() {
        @Override
        public AutoValue_BaseIssueRelationships createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the first read fills attachments, the
            // second changesets and the third comments, each loaded with RelationshipList's class
            // loader.
            return new AutoValue_BaseIssueRelationships(
                    (RelationshipList) parcel.readParcelable(RelationshipList.class.getClassLoader()),
                    (RelationshipList) parcel.readParcelable(RelationshipList.class.getClassLoader()),
                    (RelationshipList) parcel.readParcelable(RelationshipList.class.getClassLoader()));
        }

        @Override
        public AutoValue_BaseIssueRelationships[] newArray(int size) {
            return new AutoValue_BaseIssueRelationships[size];
        }
    };

    AutoValue_BaseIssueRelationships(final RelationshipList attachments,
                                     final RelationshipList changesets,
                                     final RelationshipList comments) {
        super(attachments, changesets, comments);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested writes pass flags of 0 instead of forwarding the incoming flags.
        dest.writeParcelable(attachments(), 0);
        dest.writeParcelable(changesets(), 0);
        dest.writeParcelable(comments(), 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
