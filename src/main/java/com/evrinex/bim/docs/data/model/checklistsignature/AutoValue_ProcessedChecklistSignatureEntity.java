/*
 * Immutable holder for a checklist signature summary: completed and total item counts, a
 * completable flag and the list of signature entities. The constructor rejects null for each of
 * the four fields, so equals, hashCode and toString use them without null checks. Equality accepts
 * any ProcessedChecklistSignatureEntity and compares field by field through its accessors.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import java.util.List;

final class AutoValue_ProcessedChecklistSignatureEntity extends ProcessedChecklistSignatureEntity {

    private final Integer completedItems;
    private final Integer totalItems;
    private final Boolean isCompletable;
    private final List<ChecklistSignatureEntity> items;

    AutoValue_ProcessedChecklistSignatureEntity(
        Integer completedItems,
        Integer totalItems,
        Boolean isCompletable,
        List<ChecklistSignatureEntity> items) {
        // Each argument is checked before it is assigned, and a null throws NullPointerException
        // naming that field, so a finished instance holds no null field.
        if (completedItems == null) {
            throw new NullPointerException("Null completedItems");
        }
        this.completedItems = completedItems;
        if (totalItems == null) {
            throw new NullPointerException("Null totalItems");
        }
        this.totalItems = totalItems;
        if (isCompletable == null) {
            throw new NullPointerException("Null isCompletable");
        }
        this.isCompletable = isCompletable;
        if (items == null) {
            throw new NullPointerException("Null items");
        }
        // The list is kept by reference, so later changes the caller makes to that list show
        // through items(), equals and hashCode.
        this.items = items;
    }

    @Override
    public Integer completedItems() {
        return completedItems;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any subclass of ProcessedChecklistSignatureEntity is accepted, not only this class, and
        // its values are read through the accessors rather than its fields.
        if (o instanceof ProcessedChecklistSignatureEntity) {
            ProcessedChecklistSignatureEntity that = (ProcessedChecklistSignatureEntity) o;
            return (this.completedItems.equals(that.completedItems()))
                && (this.totalItems.equals(that.totalItems()))
                && (this.isCompletable.equals(that.isCompletable()))
                && (this.items.equals(that.items()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in by multiplying h by 1000003 and then XORing, in the same
        // field order as equals. The int multiplication wraps on overflow: starting from 1, the
        // first step gives 1000003, and the later steps leave only the low 32 bits.
        int h = 1;
        h *= 1000003;
        h ^= this.completedItems.hashCode();
        h *= 1000003;
        h ^= this.totalItems.hashCode();
        h *= 1000003;
        h ^= this.isCompletable.hashCode();
        h *= 1000003;
        h ^= this.items.hashCode();
        return h;
    }

    @Override
    public Boolean isCompletable() {
        return isCompletable;
    }

    @Override
    public List<ChecklistSignatureEntity> items() {
        return items;
    }

    @Override
    public String toString() {
        return "ProcessedChecklistSignatureEntity{"
            + "completedItems=" + completedItems + ", "
            + "totalItems=" + totalItems + ", "
            + "isCompletable=" + isCompletable + ", "
            + "items=" + items
            + "}";
    }

    @Override
    public Integer totalItems() {
        return totalItems;
    }

}
