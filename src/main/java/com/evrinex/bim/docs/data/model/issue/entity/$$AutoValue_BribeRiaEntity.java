/*
 * Writes a BribeRiaEntity into ContentValues under the same eight keys its superclass's
 * createFromCursor reads, so the values written here land in the columns the cursor reader looks
 * up.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.BribeRiaAttributesAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.RelationshipEmptyColumnAdapter;

/**
 * Writing layer of the BribeRiaEntity chain. Its column keys mirror the ones createFromCursor
 * reads.
 */
abstract class $$AutoValue_BribeRiaEntity extends $$$AutoValue_BribeRiaEntity {

    $$AutoValue_BribeRiaEntity(
            java.lang.String type,
            java.lang.String id,
            java.lang.String containerId,
            java.lang.String syncStatus,
            java.lang.Integer syncCounter,
            java.lang.String tmpLocalId,
            com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes attrs,
            com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships relationships) {
        super(type, id, containerId, syncStatus, syncCounter, tmpLocalId, attrs, relationships);
    }

    @java.lang.Override
    public android.content.ContentValues toContentValues() {
        // The capacity of 8 matches the eight keys put below.
        final android.content.ContentValues values = new android.content.ContentValues(8);
        final NoDbStringColumnAdapter typeAdapter1 = new NoDbStringColumnAdapter();
        final BribeRiaAttributesAdapter attrsAdapter2 = new BribeRiaAttributesAdapter();
        final RelationshipEmptyColumnAdapter relationshipsAdapter3 = new RelationshipEmptyColumnAdapter();
        // Writes type, attrs and relationships through the same adapter classes the cursor reader
        // uses, which keeps each write and its matching read in step.
        typeAdapter1.toContentValues(values, "type", type());
        values.put("id", id());
        values.put("extra_container_id", containerId());
        values.put("extra_sync_status", syncStatus());
        // A null syncCounter is put as a null value. The reader's isNull check turns it back into
        // null.
        values.put("extra_sync_counter", syncCounter());
        values.put("extra_tmp_local_id", tmpLocalId());
        attrsAdapter2.toContentValues(values, "attrs", attrs());
        relationshipsAdapter3.toContentValues(values, "relationships", relationships());
        return values;
    }
}
