/*
 * Gives markup attributes value equality and hashing. The constructor passes all twenty-two
 * properties up unchanged, and equals and hashCode read them back through the accessor methods,
 * not through fields. Both methods cover the same nineteen properties in the same order. They
 * leave out updatedAt, closedAt and extraDeletionStatus, so two attributes that differ only in
 * those are equal and hash alike. Both methods are final, which keeps every subclass on the same
 * equality contract.
 */
package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

import java.util.List;

abstract class $$$$AutoValue_MarkupAttributes extends $$$$$AutoValue_MarkupAttributes {
    /**
     * Takes the properties in a fixed positional order and forwards them in that same order, so a
     * caller that swaps two adjacent String arguments still compiles but stores wrong values.
     */
    $$$$AutoValue_MarkupAttributes(String createdAt, String syncedAt, String updatedAt, String createdBy, String createdByName, String description, String targetUrn, String targetUrnPage, String collectionUrn, ResourceUrns resourceUrns, Integer startingVersion, Integer closeVersion, String closedAt, String closedBy, JsonElementStringWrapper markupMetadata, String sheetGuid, String sheetName, MarkupTags tags, Boolean closable, String status, List<String> permittedStatuses, String extraDeletionStatus) {
        super(createdAt, syncedAt, updatedAt, createdBy, createdByName, description, targetUrn, targetUrnPage, collectionUrn, resourceUrns, startingVersion, closeVersion, closedAt, closedBy, markupMetadata, sheetGuid, sheetName, tags, closable, status, permittedStatuses, extraDeletionStatus);
    }

    @Override
    public final boolean equals(Object o) {
        // z starts true and is cleared only when some compared property differs.
        boolean z = true;
        if (o == this) {
            return true;
        }
        // The instanceof test accepts any MarkupAttributes, not only this class, which is why the
        // other side is read through its accessors.
        if (!(o instanceof MarkupAttributes)) {
            return false;
        }
        MarkupAttributes that = (MarkupAttributes) o;
        // A nullable property matches when both sides are null or equals holds. resourceUrns is
        // compared directly, so this object's resourceUrns must be non-null. permittedStatuses
        // uses List.equals, so element order counts.
        if ((createdAt() == null ? that.createdAt() != null : !createdAt().equals(that.createdAt()))
                || (syncedAt() == null ? that.syncedAt() != null : !syncedAt().equals(that.syncedAt()))
                || (createdBy() == null ? that.createdBy() != null : !createdBy().equals(that.createdBy()))
                || (createdByName() == null ? that.createdByName() != null : !createdByName().equals(that.createdByName()))
                || (description() == null ? that.description() != null : !description().equals(that.description()))
                || (targetUrn() == null ? that.targetUrn() != null : !targetUrn().equals(that.targetUrn()))
                || (targetUrnPage() == null ? that.targetUrnPage() != null : !targetUrnPage().equals(that.targetUrnPage()))
                || (collectionUrn() == null ? that.collectionUrn() != null : !collectionUrn().equals(that.collectionUrn()))
                || !resourceUrns().equals(that.resourceUrns())
                || (startingVersion() == null ? that.startingVersion() != null : !startingVersion().equals(that.startingVersion()))
                || (closeVersion() == null ? that.closeVersion() != null : !closeVersion().equals(that.closeVersion()))
                || (closedBy() == null ? that.closedBy() != null : !closedBy().equals(that.closedBy()))
                || (markupMetadata() == null ? that.markupMetadata() != null : !markupMetadata().equals(that.markupMetadata()))
                || (sheetGuid() == null ? that.sheetGuid() != null : !sheetGuid().equals(that.sheetGuid()))
                || (sheetName() == null ? that.sheetName() != null : !sheetName().equals(that.sheetName()))
                || (tags() == null ? that.tags() != null : !tags().equals(that.tags()))
                || (closable() == null ? that.closable() != null : !closable().equals(that.closable()))
                || (status() == null ? that.status() != null : !status().equals(that.status()))
                || !(permittedStatuses() == null ? that.permittedStatuses() == null : permittedStatuses().equals(that.permittedStatuses()))) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Seeds with the first property's hash xor 1000003. Each later property is multiplied in
        // by 1000003 and then xored, with null counting as 0, and int overflow wraps. For example,
        // a null createdAt gives 1000003, and the next multiply wraps that to -721379959.
        int hashCode = (createdAt() == null ? 0 : createdAt().hashCode()) ^ 1000003;
        hashCode *= 1000003;
        hashCode ^= syncedAt() == null ? 0 : syncedAt().hashCode();
        hashCode *= 1000003;
        hashCode ^= createdBy() == null ? 0 : createdBy().hashCode();
        hashCode *= 1000003;
        hashCode ^= createdByName() == null ? 0 : createdByName().hashCode();
        hashCode *= 1000003;
        hashCode ^= description() == null ? 0 : description().hashCode();
        hashCode *= 1000003;
        hashCode ^= targetUrn() == null ? 0 : targetUrn().hashCode();
        hashCode *= 1000003;
        hashCode ^= targetUrnPage() == null ? 0 : targetUrnPage().hashCode();
        hashCode *= 1000003;
        hashCode ^= collectionUrn() == null ? 0 : collectionUrn().hashCode();
        hashCode *= 1000003;
        // There is no null guard here, which matches the direct resourceUrns comparison in equals.
        hashCode ^= resourceUrns().hashCode();
        hashCode *= 1000003;
        hashCode ^= startingVersion() == null ? 0 : startingVersion().hashCode();
        hashCode *= 1000003;
        hashCode ^= closeVersion() == null ? 0 : closeVersion().hashCode();
        hashCode *= 1000003;
        hashCode ^= closedBy() == null ? 0 : closedBy().hashCode();
        hashCode *= 1000003;
        hashCode ^= markupMetadata() == null ? 0 : markupMetadata().hashCode();
        hashCode *= 1000003;
        hashCode ^= sheetGuid() == null ? 0 : sheetGuid().hashCode();
        hashCode *= 1000003;
        hashCode ^= sheetName() == null ? 0 : sheetName().hashCode();
        hashCode *= 1000003;
        hashCode ^= tags() == null ? 0 : tags().hashCode();
        hashCode *= 1000003;
        hashCode ^= closable() == null ? 0 : closable().hashCode();
        hashCode *= 1000003;
        hashCode ^= status() == null ? 0 : status().hashCode();
        hashCode *= 1000003;
        // i stays 0 when permittedStatuses is null; the last xor comes after the final multiply.
        if (permittedStatuses() != null) {
            i = permittedStatuses().hashCode();
        }
        return i ^ hashCode;
    }
}
