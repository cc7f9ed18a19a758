/*
 * Flattens a ChecklistEntity into Android ContentValues, one key per table column. Scalar
 * properties are put directly. Attributes, meta, relationships and the section assignee map go
 * through column adapters, which write their own value under the column name they are given.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttributesAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistMetaAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAssigneeColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;

import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class $AutoValue_ChecklistEntity extends $$AutoValue_ChecklistEntity {

  $AutoValue_ChecklistEntity(String id, String containerId, String syncStatus, Integer syncCounter,
      Integer treeSyncCounter, Integer treeErrorCounter, ChecklistAttributes attrs,
      ChecklistMeta meta, ChecklistRelationships relationships,
      Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees,
      Integer errorType) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs, meta,
        relationships, delimiterSeparatedChecklistAndSectionAssignees, errorType);
  }

  // Fresh adapter instances are created on every call. The initial capacity of 11 equals the 11
  // keys set below, but it only sizes the map, so extra keys would still fit.
  @Override
  public ContentValues toContentValues() {
    // 11 columns in the table
    ContentValues cv = new ContentValues(11);

    ChecklistAttributesAdapter attrsAdapter = new ChecklistAttributesAdapter();
    ChecklistMetaAdapter metaAdapter = new ChecklistMetaAdapter();
    BaseEmptyColumnAdapter<ChecklistRelationships> relationshipsAdapter
        = new ChecklistEntity.RelationshipEmptyColumnAdapter();
    ChecklistSectionAssigneeColumnAdapter sectionAssigneesAdapter = new ChecklistSectionAssigneeColumnAdapter();

    // These keys must match the column names of the table the row is written to; renaming one here
    // without the schema breaks inserts.
    cv.put("id", id());
    cv.put("extra_container_id", containerId());
    cv.put("extra_sync_status", syncStatus());
    cv.put("extra_sync_counter", syncCounter());
    cv.put("extra_tree_sync_counter", treeSyncCounter());
    cv.put("extra_tree_sync_error_counter", treeErrorCounter());
    attrsAdapter.toContentValues(cv, "attrs", attrs());
    metaAdapter.toContentValues(cv, "meta", meta());
    relationshipsAdapter.toContentValues(cv, "relationships", relationships());

    // The whole Map of Sets is stored in one column, encoded by the section assignee adapter.
    sectionAssigneesAdapter.toContentValues(cv, "extra_section_assignees",
        delimiterSeparatedChecklistAndSectionAssignees());
    // errorType is an Integer, so a null value is stored as a SQL NULL instead of being skipped.
    cv.put("extra_sync_error_type", errorType());

    return cv;
  }

}
