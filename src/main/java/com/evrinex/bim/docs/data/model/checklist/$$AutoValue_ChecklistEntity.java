/*
 * Reads a checklist row from a Cursor into a ChecklistEntity. MAPPER wraps createFromCursor for
 * use as an Rx map function. The scalar sync-bookkeeping columns are read with an isNull guard, so
 * a SQL NULL becomes a null boxed value. The attrs, meta, relationships and section-assignee
 * columns are decoded by column adapters that look the column up by name, and the results go to
 * the concrete constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttributesAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistMetaAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAssigneeColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import rx.functions.Func1;

import java.util.Map;
import java.util.Set;

abstract class $$AutoValue_ChecklistEntity extends $$$AutoValue_ChecklistEntity {

  /**
   * The anonymous mapper has no fields, so the one static instance carries no per-row state
   * between calls.
   */
  static final Func1<Cursor, ChecklistEntity> MAPPER = new Func1<Cursor, ChecklistEntity>() {
    @Override
    public AutoValue_ChecklistEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$AutoValue_ChecklistEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistAttributes attrs,
      @Nullable ChecklistMeta meta,
      @Nullable ChecklistRelationships relationships,
      @Nullable Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees,
      @Nullable Integer errorType) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs, meta, relationships, delimiterSeparatedChecklistAndSectionAssignees, errorType);
  }

  static AutoValue_ChecklistEntity createFromCursor(Cursor cursor) {
    ChecklistAttributesAdapter attrsAdapter = new ChecklistAttributesAdapter();
    ChecklistMetaAdapter metaAdapter = new ChecklistMetaAdapter();
    // The relationships adapter is ChecklistEntity.RelationshipEmptyColumnAdapter, used through
    // its BaseEmptyColumnAdapter type.
    BaseEmptyColumnAdapter<ChecklistRelationships> relationshipsAdapter = new ChecklistEntity.RelationshipEmptyColumnAdapter();
    ChecklistSectionAssigneeColumnAdapter delimiterSeparatedChecklistAndSectionAssigneesAdapter = new ChecklistSectionAssigneeColumnAdapter();
    // Every getColumnIndexOrThrow throws IllegalArgumentException if the query did not select that
    // column, so the projection must include all the names read here. id is read without a null
    // guard because the constructor requires it.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    int containerIdColumnIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = cursor.isNull(containerIdColumnIndex) ? null : cursor.getString(containerIdColumnIndex);
    int syncStatusColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_status");
    String syncStatus = cursor.isNull(syncStatusColumnIndex) ? null : cursor.getString(syncStatusColumnIndex);
    int syncCounterColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_counter");
    // The guard keeps NULL distinct from zero. A row whose extra_sync_counter is NULL gives
    // syncCounter null, while a stored 0 gives Integer 0. Without it, getInt's result on NULL
    // would be implementation-defined.
    Integer syncCounter = cursor.isNull(syncCounterColumnIndex) ? null : cursor.getInt(syncCounterColumnIndex);
    int treeSyncCounterColumnIndex = cursor.getColumnIndexOrThrow("extra_tree_sync_counter");
    Integer treeSyncCounter = cursor.isNull(treeSyncCounterColumnIndex) ? null : cursor.getInt(treeSyncCounterColumnIndex);
    int treeErrorCounterColumnIndex = cursor.getColumnIndexOrThrow("extra_tree_sync_error_counter");
    Integer treeErrorCounter = cursor.isNull(treeErrorCounterColumnIndex) ? null : cursor.getInt(treeErrorCounterColumnIndex);
    // attrs is decoded from the single "attrs" column by ChecklistAttributesAdapter. It has no
    // @Nullable in the constructor, so rows are expected to carry it.
    ChecklistAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");
    ChecklistMeta meta = metaAdapter.fromCursor(cursor, "meta");
    ChecklistRelationships relationships = relationshipsAdapter.fromCursor(cursor, "relationships");
    // The map comes from the column "extra_section_assignees", not from a column named after the
    // field.
    Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees = delimiterSeparatedChecklistAndSectionAssigneesAdapter.fromCursor(cursor, "extra_section_assignees");
    // Columns are found by name, so the order of these reads does not depend on the query's column
    // order.
    int errorTypeColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_error_type");
    Integer errorType = cursor.isNull(errorTypeColumnIndex) ? null : cursor.getInt(errorTypeColumnIndex);
    return new AutoValue_ChecklistEntity(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs, meta, relationships, delimiterSeparatedChecklistAndSectionAssignees, errorType);
  }
}
