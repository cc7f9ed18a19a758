/*
 * Passes all eight values unchanged to BribeRiaEntityBase, which still stores syncCounter and
 * still prints it through the inherited toString; only comparison and hashing are replaced here.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;

/**
 * Variant of BribeRiaEntity whose equality ignores syncCounter. equals and hashCode are final,
 * so subclasses cannot bring syncCounter back into them.
 */
abstract class BribeRiaEntityCore extends BribeRiaEntityBase {

    /**
     * No checks happen here, because the null check on attributes and the storing of every value
     * are done by the super constructor.
     */
    BribeRiaEntityCore(String type, String id, String containerId, String syncStatus,
                         Integer syncCounter, String tmpLocalId, BribeRiaAttributes attributes,
                         BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attributes, relationships);
    }

    // syncCounter is left out of equality and hashing
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BribeRiaEntity) {
            BribeRiaEntity that = (BribeRiaEntity) o;
            // Both sides are read through accessors because the fields are private to
            // BribeRiaEntityBase. Two entities that differ only in syncCounter, say 1 and 2,
            // compare equal here.
            return ((this.type() == null) ? (that.type() == null) : this.type()
                    .equals(that.type()))
                    && ((this.id() == null) ? (that.id() == null) : this.id()
                    .equals(that.id()))
                    && ((this.containerId() == null) ? (that.containerId() == null) : this.containerId()
                    .equals(that.containerId()))
                    && ((this.syncStatus() == null) ? (that.syncStatus() == null) : this.syncStatus()
                    .equals(that.syncStatus()))
                    && ((this.tmpLocalId() == null) ? (that.tmpLocalId() == null) : this.tmpLocalId()
                    .equals(that.tmpLocalId()))
                    && (this.attrs().equals(that.attrs()))
                    && ((this.relationships() == null) ? (that.relationships() == null) : this.relationships()
                    .equals(that.relationships()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as the superclass with the syncCounter
        // step removed, so entities that are equal here also hash alike. For example, changing
        // syncCounter from 1 to 2 leaves the result unchanged.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.type() == null) ? 0 : this.type().hashCode();
        h$ *= 1000003;
        h$ ^= (this.id() == null) ? 0 : this.id().hashCode();
        h$ *= 1000003;
        h$ ^= (this.containerId() == null) ? 0 : this.containerId().hashCode();
        h$ *= 1000003;
        h$ ^= (this.syncStatus() == null) ? 0 : this.syncStatus().hashCode();
        h$ *= 1000003;
        h$ ^= (this.tmpLocalId() == null) ? 0 : this.tmpLocalId().hashCode();
        h$ *= 1000003;
        h$ ^= this.attrs().hashCode();
        h$ *= 1000003;
        h$ ^= (this.relationships() == null) ? 0 : this.relationships().hashCode();
        return h$;
    }
}
