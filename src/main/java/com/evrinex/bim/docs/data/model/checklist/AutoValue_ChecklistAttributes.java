/*
 * Makes the checklist attribute record Parcelable by carrying thirty-one values through an Android
 * Parcel. writeToParcel writes them in constructor order: most get a presence marker (0 present, 1
 * null), and a run of fields gets none. createFromParcel in CREATOR reads the same sequence and
 * passes it straight to the constructor. A Parcel holds no field names, so any reordering, added
 * field or changed marker must be made in both methods identically, or every later read shifts
 * onto the wrong bytes.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.milelio.MileLioType;

import java.util.List;

final class AutoValue_ChecklistAttributes extends $AutoValue_ChecklistAttributes {

    /**
     * CREATOR reads in constructor parameter order. urn, title, createdAt, createdBy, and every
     * field from assignees through instanceContainerId are read directly. Every other field first
     * reads its marker.
     */
    public static final Parcelable.Creator<AutoValue_ChecklistAttributes> CREATOR
            = new Parcelable.Creator<AutoValue_ChecklistAttributes>() {
        @Override
        public AutoValue_ChecklistAttributes createFromParcel(Parcel in) {
            // Each nullable ternary reads its marker and reads the value only when the marker is
            // 0. The two string lists and the attachment list are rebuilt with readArrayList, and
            // the casts to their element types are unchecked.
            return new AutoValue_ChecklistAttributes(
                    in.readInt() == 0 ? (List<String>) in.readArrayList(String.class.getClassLoader()) : null,
                    in.readInt() == 0 ? (List<String>) in.readArrayList(String.class.getClassLoader()) : null,
                    in.readInt() == 0
                            ? (String) in.readString() : null,
                    in.readInt() == 0
                            ? (String) in.readString() : null,
                    (String) in.readString(),
                    (String) in.readString(),
                    in.readInt() == 0
                            ? (String) in.readString() : null,
                    in.readInt() == 0
                            ? (MileLioType) in.readParcelable(MileLioType.class.getClassLoader())
                            : null,
                    in.readInt() == 0
                            ? (String) in.readString() : null,
                    in.readInt() == 0
                            ? (String) in.readString()
                            : null,
                    (String) in.readString(),
                    (String) in.readString(),
                    in.readInt() == 0
                            ? (String) in.readString()
                            : null,
                    in.readInt() == 0
                            ? (String) in.readString()
                            : null,
                    (List<ChecklistAssignee>) in.readArrayList(ChecklistAssignee.class.getClassLoader()),
                    (Boolean) (in.readInt() == 1),
                    (String) in.readString(),
                    (ChecklistAttributesStatus) in.readParcelable(ChecklistAttributesStatus.class.getClassLoader()),
                    (Integer) in.readInt(),
                    (Integer) in.readInt(),
                    (String) in.readString(),
                    (Integer) in.readInt(),
                    (Integer) in.readInt(),
                    in.readInt() == 0
                            ? (List<ChecklistAttachmentAttributes>)
                            in.readArrayList(ChecklistAttachmentAttributes.class.getClassLoader())
                            : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null
            );
        }

        @Override
        public AutoValue_ChecklistAttributes[] newArray(int size) {
            return new AutoValue_ChecklistAttributes[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores the element count and each element with a type tag, so readArrayList
        // can rebuild the list. A null list is recorded by marker 1 alone.
        if (permittedAttributes() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(permittedAttributes());
        }
        if (permittedActions() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(permittedActions());
        }
        if (instanceRevision() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(instanceRevision());
        }
        if (uuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(uuid());
        }
        // urn and title have no marker. Parcel.writeString encodes null by itself and readString
        // returns it as null.
        dest.writeString(urn());
        dest.writeString(title());
        if (instructions() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(instructions());
        }
        if (templateType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // templateType is written as a nested Parcelable with flags 0. On the read side,
            // readParcelable uses the MileLioType class loader to find its creator.
            dest.writeParcelable(templateType(), 0);
        }
        if (lbsLocationId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(lbsLocationId());
        }
        if (scheduledDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(scheduledDate());
        }
        // createdAt and createdBy are likewise written bare, directly after scheduledDate.
        dest.writeString(createdAt());
        dest.writeString(createdBy());
        if (updatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(updatedAt());
        }
        if (modifiedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(modifiedBy());
        }
        // No markers are written from here through instanceContainerId. allowSectionAssignee and
        // the four Integer getters are unboxed, so they must be non-null when this runs, or the
        // unboxing throws before the rest of the parcel is written.
        dest.writeList(assignees());
        // This is stored as 1 or 0 and read back as readInt() == 1, so after a round trip it is
        // always TRUE or FALSE, never null.
        dest.writeInt(allowSectionAssignee() ? 1 : 0);
        dest.writeString(templateVersionId());
        // writeParcelable records the concrete class before its contents, so readParcelable with
        // the ChecklistAttributesStatus class loader can find the matching creator.
        dest.writeParcelable(status(), 0);
        dest.writeInt(completedItemsCount());
        dest.writeInt(progress());
        dest.writeString(signaturesStatus());
        dest.writeInt(templateId());
        dest.writeInt(instanceContainerId());
        // Unlike assignees, instanceAttachments carries a marker. Its elements are read with the
        // ChecklistAttachmentAttributes class loader.
        if (instanceAttachments() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeList(instanceAttachments());
        }
        // A nullable Boolean takes marker 0 and then 1 or 0 when present, and a single 1 when
        // null. For example, isArchived false is written as 0,0 and reads back as FALSE.
        if (isArchived() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isArchived() ? 1 : 0);
        }
        if (isChecklistOfflineCreated() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isChecklistOfflineCreated() ? 1 : 0);
        }
        // The four error-message strings follow in a fixed order, each with its own marker. The
        // reader matches them by position, so swapping two here would silently swap their values.
        if (errorMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(errorMessage());
        }
        if (errorMessageForAssignee() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(errorMessageForAssignee());
        }
        if (errorMessageForLocation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(errorMessageForLocation());
        }
        if (errorMessageForScheduleDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(errorMessageForScheduleDate());
        }
        // isDownloaded is the last value written, and createFromParcel reads nothing after it.
        if (isDownloaded() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isDownloaded() ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Takes the values in the order createFromParcel produces them and passes them unchanged to
     * the superclass.
     */
    AutoValue_ChecklistAttributes(
            List<String> permittedAttributes,
            List<String> permittedActions,
            String instanceRevision,
            String uuid,
            String urn,
            String title,
            String instructions,
            MileLioType templateType,
            String lbsLocationId,
            String scheduledDate,
            String createdAt,
            String createdBy,
            String updatedAt,
            String modifiedBy,
            List<ChecklistAssignee> assignees,
            Boolean allowSectionAssignee,
            String templateVersionId,
            ChecklistAttributesStatus status,
            Integer completedItemsCount,
            Integer progress,
            String signaturesStatus,
            Integer templateId,
            Integer instanceContainerId,
            List<ChecklistAttachmentAttributes> instanceAttachments,
            Boolean isArchived,
            Boolean isChecklistOfflineCreated,
            String errorMessage,
            String errorMessageForAssignee,
            String errorMessageForLocation,
            String errorMessageForScheduleDate,
            Boolean isDownloaded
    ) {
        super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, title, instructions, templateType,
                lbsLocationId, scheduledDate, createdAt, createdBy, updatedAt, modifiedBy, assignees,
                allowSectionAssignee, templateVersionId, status, completedItemsCount, progress, signaturesStatus,
                templateId, instanceContainerId, instanceAttachments, isArchived, isChecklistOfflineCreated,
                errorMessage, errorMessageForAssignee, errorMessageForLocation, errorMessageForScheduleDate,
                isDownloaded);
    }

}
