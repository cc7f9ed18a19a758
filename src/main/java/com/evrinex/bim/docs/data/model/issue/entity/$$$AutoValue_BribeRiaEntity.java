/*
 * Turns the current row of an Android Cursor into a BribeRiaEntity. MAPPER wraps createFromCursor
 * as a Cursor-to-entity function. createFromCursor reads eight values in a fixed order. It hands
 * type, attrs and relationships to column adapters and reads the five plain columns itself. The
 * cursor must already be on a row, because every read takes its value from the cursor's current
 * position.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import Mapping.ResultFunction;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.BribeRiaAttributesAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.RelationshipEmptyColumnAdapter;

/**
 * Cursor-reading layer of the BribeRiaEntity chain. The column names here must stay paired with
 * the keys that toContentValues writes in the subclass.
 */
abstract class $$$AutoValue_BribeRiaEntity extends $$$$AutoValue_BribeRiaEntity {

    /**
     * Holds no state of its own, so one shared instance can map every row of a query; each call
     * reads whichever row the passed cursor is on.
     */
    static final ResultFunction<Cursor, BribeRiaEntity> MAPPER = new ResultFunction<Cursor, BribeRiaEntity>() {
        @Override
        public AutoValue_BribeRiaEntity call(android.database.Cursor cursor) {
            return $$$AutoValue_BribeRiaEntity.createFromCursor(cursor);
        }
    };

    $$$AutoValue_BribeRiaEntity(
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

    /**
     * Builds fresh adapters on each call, then reads values in the order of the constructor's
     * parameters. getColumnIndexOrThrow throws when a named column is absent, so a query must
     * select all five columns this method reads directly.
     */
    static AutoValue_BribeRiaEntity createFromCursor(android.database.Cursor cursor) {
        final NoDbStringColumnAdapter typeAdapter0 = new NoDbStringColumnAdapter();
        final BribeRiaAttributesAdapter attrsAdapter1 = new BribeRiaAttributesAdapter();
        final RelationshipEmptyColumnAdapter relationshipsAdapter2 = new RelationshipEmptyColumnAdapter();
        final java.lang.String type;
        type = typeAdapter0.fromCursor(cursor, "type");
        final java.lang.String id;
        final int columnIndex1 = cursor.getColumnIndexOrThrow("id");
        if (cursor.isNull(columnIndex1)) {
            id = null;
        } else {
            id = cursor.getString(columnIndex1);
        }
        final java.lang.String containerId;
        // The model field containerId lives in the column extra_container_id. The Gson adapter
        // uses the same prefixed name as its JSON key.
        final int columnIndex2 = cursor.getColumnIndexOrThrow("extra_container_id");
        if (cursor.isNull(columnIndex2)) {
            containerId = null;
        } else {
            containerId = cursor.getString(columnIndex2);
        }
        final java.lang.String syncStatus;
        final int columnIndex3 = cursor.getColumnIndexOrThrow("extra_sync_status");
        if (cursor.isNull(columnIndex3)) {
            syncStatus = null;
        } else {
            syncStatus = cursor.getString(columnIndex3);
        }
        final java.lang.Integer syncCounter;
        final int columnIndex4 = cursor.getColumnIndexOrThrow("extra_sync_counter");
        // The isNull check matters most here. A NULL column becomes a null Integer rather than
        // being left to getInt, whose result on NULL Android leaves to the cursor implementation.
        // A stored 3 becomes Integer 3.
        if (cursor.isNull(columnIndex4)) {
            syncCounter = null;
        } else {
            syncCounter = cursor.getInt(columnIndex4);
        }
        final java.lang.String tmpLocalId;
        final int columnIndex5 = cursor.getColumnIndexOrThrow("extra_tmp_local_id");
        if (cursor.isNull(columnIndex5)) {
            tmpLocalId = null;
        } else {
            tmpLocalId = cursor.getString(columnIndex5);
        }
        final com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes attrs;
        attrs = attrsAdapter1.fromCursor(cursor, "attrs");
        final com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships relationships;
        relationships = relationshipsAdapter2.fromCursor(cursor, "relationships");
        return new AutoValue_BribeRiaEntity(
                type,
                id,
                containerId,
                syncStatus,
                syncCounter,
                tmpLocalId,
                attrs,
                relationships
        );
    }
}
