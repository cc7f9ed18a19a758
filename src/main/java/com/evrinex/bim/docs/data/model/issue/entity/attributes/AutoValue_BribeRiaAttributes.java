/*
 * Moves a BribeRiaAttributes value into an Android Parcel and back. writeToParcel walks the
 * accessors and writes each value. The CREATOR's createFromParcel reads the values into locals in
 * the same sequence and passes them positionally to the constructor, which forwards them to the
 * superclass. Each nullable value is preceded by an int marker, while createdAt, title and status
 * are written bare with writeString. Nested PushpinAttributes, SheetMetadata and
 * JsonElementStringWrapper values go through their own Parcelable code, and string lists go
 * through writeList and readArrayList. The only state the two directions share is the parcel's
 * read position.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Parcelable form of BribeRiaAttributes. The order of values in writeToParcel and
 * createFromParcel is the wire format. Both must list the same 35 values in the same order, or
 * every later value is read from the wrong bytes.
 */
final class AutoValue_BribeRiaAttributes extends $AutoValue_BribeRiaAttributes {


    /**
     * Android looks up this public static field by the name CREATOR when it unparcels the type, so
     * renaming it or making it non-static stops instances from being read back.
     */
    public static final Parcelable.Creator<AutoValue_BribeRiaAttributes> CREATOR = new Parcelable.Creator<AutoValue_BribeRiaAttributes>()
    {
        // Each readInt here consumes one marker, so a missing or extra read shifts every later
        // value onto the wrong bytes. The unchecked suppression covers readArrayList, whose raw
        // list is assigned to List<String>.
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_BribeRiaAttributes createFromParcel(Parcel in) {
            // Nullable values are preceded by a marker: 0 means present, 1 means null
            String createdAt = in.readString();
            // Example: with syncedAt null and updatedAt "u", the bytes after createdAt are 1, 0,
            // "u". The first readInt gives 1, so no string is read and syncedAt is null. The next
            // gives 0, so "u" is read into updatedAt.
            String syncedAt = in.readInt() == 0 ? in.readString() : null;
            String updatedAt = in.readInt() == 0 ? in.readString() : null;
            // An Integer takes two ints when present, the marker then the value; closeVersion 3 is
            // stored as 0, 3, and null as the single int 1.
            Integer closeVersion = in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null;
            String closedAt = in.readInt() == 0 ? in.readString() : null;
            String closedBy = in.readInt() == 0 ? in.readString() : null;
            String createdBy = in.readInt() == 0 ? in.readString() : null;
            Integer startingVersion = in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null;
            // title has no marker, matching the bare writeString on the write side; readString
            // returns null for a null string, so a null title still round-trips.
            String title = in.readString();
            String description = in.readInt() == 0 ? in.readString() : null;
            String locationDescription = in.readInt() == 0 ? in.readString() : null;
            String targetUrn = in.readInt() == 0 ? in.readString() : null;
            String dueDate = in.readInt() == 0 ? in.readString() : null;
            String identifier = in.readInt() == 0 ? in.readString() : null;
            // status is the third and last value stored without a marker.
            String status = in.readString();
            String assignedTo = in.readInt() == 0 ? in.readString() : null;
            String assignedToType = in.readInt() == 0 ? in.readString() : null;
            String answer = in.readInt() == 0 ? in.readString() : null;
            String answeredAt = in.readInt() == 0 ? in.readString() : null;
            String answeredBy = in.readInt() == 0 ? in.readString() : null;
            // Nested parcelables are read with the class loader of their own type so the Parcel
            // can load that type's CREATOR.
            PushpinAttributes pushpinAttributes = in.readInt() == 0
                    ? (PushpinAttributes) in.readParcelable(PushpinAttributes.class.getClassLoader()) : null;
            // readArrayList always yields an ArrayList, whatever List implementation was written,
            // and the String class loader is passed for element lookup.
            List<String> permittedAttributesRaw = in.readInt() == 0
                    ? in.readArrayList(String.class.getClassLoader()) : null;
            List<String> permittedStatusesRaw = in.readInt() == 0
                    ? in.readArrayList(String.class.getClassLoader()) : null;
            SheetMetadata sheetMetadata = in.readInt() == 0
                    ? (SheetMetadata) in.readParcelable(SheetMetadata.class.getClassLoader()) : null;
            String owner = in.readInt() == 0 ? in.readString() : null;
            String issueTypeId = in.readInt() == 0 ? in.readString() : null;
            String issueNGTypeId = in.readInt() == 0 ? in.readString() : null;
            String issueSubTypeId = in.readInt() == 0 ? in.readString() : null;
            String rootCauseId = in.readInt() == 0 ? in.readString() : null;
            String lbsLocationId = in.readInt() == 0 ? in.readString() : null;
            String snapshotUrn = in.readInt() == 0 ? in.readString() : null;
            List<String> qualityUrns = in.readInt() == 0
                    ? in.readArrayList(String.class.getClassLoader()) : null;
            JsonElementStringWrapper customAttributesDescriptionsRaw = in.readInt() == 0
                    ? (JsonElementStringWrapper) in.readParcelable(JsonElementStringWrapper.class.getClassLoader())
                    : null;
            // A Boolean is the marker then 1 for true or 0 for false, so true is 0,1, false is 0,0
            // and null is the single 1. Any value other than 1 after the marker reads as false.
            Boolean isCreatedFromOfflineChecklist;
            if (in.readInt() == 0) {
                isCreatedFromOfflineChecklist = Boolean.valueOf(in.readInt() == 1);
            } else {
                isCreatedFromOfflineChecklist = null;
            }
            List<String> permittedActions = in.readInt() == 0
                    ? in.readArrayList(String.class.getClassLoader()) : null;
            // Many parameters are Strings, so swapping two of them here would still compile and
            // would quietly put values in the wrong fields.
            return new AutoValue_BribeRiaAttributes(
                    createdAt,
                    syncedAt,
                    updatedAt,
                    closeVersion,
                    closedAt,
                    closedBy,
                    createdBy,
                    startingVersion,
                    title,
                    description,
                    locationDescription,
                    targetUrn,
                    dueDate,
                    identifier,
                    status,
                    assignedTo,
                    assignedToType,
                    answer,
                    answeredAt,
                    answeredBy,
                    pushpinAttributes,
                    permittedAttributesRaw,
                    permittedStatusesRaw,
                    sheetMetadata,
                    owner,
                    issueTypeId,
                    issueNGTypeId,
                    issueSubTypeId,
                    rootCauseId,
                    lbsLocationId,
                    snapshotUrn,
                    qualityUrns,
                    customAttributesDescriptionsRaw,
                    isCreatedFromOfflineChecklist,
                    permittedActions);
        }

        // Parcel uses this to create typed arrays of this class when it reads arrays; every slot
        // starts null.
        @Override
        public AutoValue_BribeRiaAttributes[] newArray(int size) {
            return new AutoValue_BribeRiaAttributes[size];
        }
    };

    /**
     * Package-private, so code outside this package reaches it through BribeRiaAttributes.create.
     * createFromParcel and that factory both pass arguments in exactly this parameter order.
     */
    AutoValue_BribeRiaAttributes(
            String createdAt,
            String syncedAt,
            String updatedAt,
            Integer closeVersion,
            String closedAt,
            String closedBy,
            String createdBy,
            Integer startingVersion,
            String title,
            String description,
            String locationDescription,
            String targetUrn,
            String dueDate,
            String identifier,
            String status,
            String assignedTo,
            String assignedToType,
            String answer,
            String answeredAt,
            String answeredBy,
            PushpinAttributes pushpinAttributes,
            List<String> permittedAttributesRaw,
            List<String> permittedStatusesRaw,
            SheetMetadata sheetMetadata,
            String owner,
            String issueTypeId,
            String issueNGTypeId,
            String issueSubTypeId,
            String rootCauseId,
            String lbsLocationId,
            String snapshotUrn,
            List<String> qualityUrns,
            JsonElementStringWrapper customAttributesDescriptionsRaw,
            Boolean isCreatedFromOfflineChecklist,
            List<String> permittedActions) {
        super(
                createdAt,
                syncedAt,
                updatedAt,
                closeVersion,
                closedAt,
                closedBy,
                createdBy,
                startingVersion,
                title,
                description,
                locationDescription,
                targetUrn,
                dueDate,
                identifier,
                status,
                assignedTo,
                assignedToType,
                answer,
                answeredAt,
                answeredBy,
                pushpinAttributes,
                permittedAttributesRaw,
                permittedStatusesRaw,
                sheetMetadata,
                owner,
                issueTypeId,
                issueNGTypeId,
                issueSubTypeId,
                rootCauseId,
                lbsLocationId,
                snapshotUrn,
                qualityUrns,
                customAttributesDescriptionsRaw,
                isCreatedFromOfflineChecklist,
                permittedActions
        );
    }



    /**
     * Returning 0 reports that this object's flattened form needs no special handling such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable accessor is called twice, once for the null test and once for the write, so it
     * must return the same value both times. flags is not used, and nested parcelables are written
     * with flags 0.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // createdAt is written without a marker; writeString accepts null.
        out.writeString(createdAt());
        if (syncedAt() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(syncedAt());
        }
        if (updatedAt() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(updatedAt());
        }
        if (closeVersion() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            // The null test above keeps this unboxing from throwing.
            out.writeInt(closeVersion());
        }
        if (closedAt() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(closedAt());
        }
        if (closedBy() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(closedBy());
        }
        if (createdBy() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(createdBy());
        }
        if (startingVersion() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(startingVersion());
        }
        // title is written without a marker.
        out.writeString(title());
        if (description() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(description());
        }
        if (locationDescription() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(locationDescription());
        }
        if (targetUrn() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(targetUrn());
        }
        if (dueDate() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(dueDate());
        }
        if (identifier() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(identifier());
        }
        // status is written without a marker.
        out.writeString(status());
        if (assignedTo() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(assignedTo());
        }
        if (assignedToType() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(assignedToType());
        }
        if (answer() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(answer());
        }
        if (answeredAt() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(answeredAt());
        }
        if (answeredBy() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(answeredBy());
        }
        if (pushpinAttributes() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            // writeParcelable stores the nested object's class name before its own writeToParcel
            // output, which createFromParcel reads back using PushpinAttributes' class loader.
            out.writeParcelable(pushpinAttributes(), 0);
        }
        if (permittedAttributesRaw() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            // writeList tags each element with its type, and createFromParcel reads the list back
            // as an ArrayList.
            out.writeList(permittedAttributesRaw());
        }
        if (permittedStatusesRaw() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeList(permittedStatusesRaw());
        }
        if (sheetMetadata() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeParcelable(sheetMetadata(), 0);
        }
        // From owner on, the values are the ones BribeRiaAttributes adds to BaseIssueAttributes,
        // still in constructor order after the base values.
        if (owner() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(owner());
        }

        if (issueTypeId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(issueTypeId());
        }
        if (issueNGTypeId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(issueNGTypeId());
        }
        if (issueSubTypeId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(issueSubTypeId());
        }
        if (rootCauseId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(rootCauseId());
        }
        if (lbsLocationId() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(lbsLocationId());
        }
        if (snapshotUrn() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(snapshotUrn());
        }
        if (qualityUrns() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeList(qualityUrns());
        }
        if (customAttributesDescriptionsRaw() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeParcelable(customAttributesDescriptionsRaw(), 0);
        }
        if (isCreatedFromOfflineChecklist() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            // Marker 0, then 1 or 0 for the boolean itself, matching the == 1 test on the read
            // side.
            out.writeInt(isCreatedFromOfflineChecklist() ? 1 : 0);
        }
        if (permittedActions() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            // permittedActions is the final value, so a property added to the class has to be
            // appended at matching positions in both this method and createFromParcel.
            out.writeList(permittedActions());
        }
    }
}
