/*
 * Turns one row into a LaborWidgetItemEntity. The plain columns id, extra_container_id,
 * extra_daily_log_id and extra_parent_id are read directly. The nested attrs and relationships
 * values are produced by two column adapters that each receive the same cursor and a column name.
 * MAPPER wraps createFromCursor as an RxJava Func1 for mapping query streams.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.adapter.LaborWidgetItemAttributesAdapter;
import rx.functions.Func1;

abstract class $$$AutoValue_LaborWidgetItemEntity extends $$$$AutoValue_LaborWidgetItemEntity {

  static final Func1<Cursor, LaborWidgetItemEntity> MAPPER = new Func1<Cursor, LaborWidgetItemEntity>() {
    @Override
    public AutoValue_LaborWidgetItemEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_LaborWidgetItemEntity(
      String id,
      @Nullable String containerId,
      @Nullable String dailyLogId,
      @Nullable String parentWidgetId,
      LaborWidgetItemAttributes attrs,
      @Nullable LaborWidgetItemRelationships relationships) {
    super(id, containerId, dailyLogId, parentWidgetId, attrs, relationships);
  }

  static AutoValue_LaborWidgetItemEntity createFromCursor(Cursor cursor) {
    LaborWidgetItemAttributesAdapter attrsAdapter = new LaborWidgetItemAttributesAdapter();
    // Relationships go through a nested adapter declared on LaborWidgetItemEntity, which is
    // separate from the attributes adapter above.
    LaborWidgetItemEntity.LaborWidgetItemRelationshipsEmptyColumnAdapter relationshipsAdapter = new LaborWidgetItemEntity.LaborWidgetItemRelationshipsEmptyColumnAdapter();
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    int containerIdColumnIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = cursor.isNull(containerIdColumnIndex) ? null : cursor.getString(containerIdColumnIndex);
    int dailyLogIdColumnIndex = cursor.getColumnIndexOrThrow("extra_daily_log_id");
    String dailyLogId = cursor.isNull(dailyLogIdColumnIndex) ? null : cursor.getString(dailyLogIdColumnIndex);
    // The database column is extra_parent_id, while the Java property is parentWidgetId; both
    // names must change together if either is renamed.
    int parentWidgetIdColumnIndex = cursor.getColumnIndexOrThrow("extra_parent_id");
    String parentWidgetId = cursor.isNull(parentWidgetIdColumnIndex) ? null : cursor.getString(parentWidgetIdColumnIndex);
    LaborWidgetItemAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");
    // relationships is declared @Nullable in the constructor, so whatever the adapter returns
    // here, including null, is accepted by this class.
    LaborWidgetItemRelationships relationships = relationshipsAdapter.fromCursor(cursor, "relationships");
    return new AutoValue_LaborWidgetItemEntity(id, containerId, dailyLogId, parentWidgetId, attrs, relationships);
  }
}
