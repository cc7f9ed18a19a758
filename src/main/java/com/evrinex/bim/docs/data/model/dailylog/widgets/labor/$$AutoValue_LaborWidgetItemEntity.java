/*
 * Adds toContentValues to LaborWidgetItemEntity. It writes the four plain columns itself and has
 * the attrs and relationships adapters put their columns into the same ContentValues, matching the
 * names createFromCursor reads.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetItemAttributesAdapter;

abstract class $$AutoValue_LaborWidgetItemEntity extends $$$AutoValue_LaborWidgetItemEntity {

  $$AutoValue_LaborWidgetItemEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String parentWidgetId,
      LaborWidgetItemAttributes attrs,
      @Nullable LaborWidgetItemRelationships relationships) {
    super(id, containerId, dailyLogId, parentWidgetId, attrs, relationships);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 6 counts the top-level properties; the two adapters decide how many keys
    // they actually add.
    ContentValues values = new ContentValues(6);
    LaborWidgetItemAttributesAdapter attrsAdapter = new LaborWidgetItemAttributesAdapter();
    LaborWidgetItemEntity.LaborWidgetItemRelationshipsEmptyColumnAdapter relationshipsAdapter = new LaborWidgetItemEntity.LaborWidgetItemRelationshipsEmptyColumnAdapter();
    values.put("id", id());
    values.put("extra_container_id", containerId());
    values.put("extra_daily_log_id", dailyLogId());
    // parentWidgetId is stored under extra_parent_id, the same column the cursor reader uses.
    values.put("extra_parent_id", parentWidgetId());
    attrsAdapter.toContentValues(values, "attrs", attrs());
    // relationships() may be null here, and it is passed to the adapter unchanged.
    relationshipsAdapter.toContentValues(values, "relationships", relationships());
    return values;
  }
}
