/*
 * Maps a Cursor row to a ChecklistSignatureEntity. createFromCursor reads the id and the
 * extra_-prefixed container, sync status and counter columns, and delegates attrs to
 * ChecklistSignatureAttributesAdapter. MAPPER wraps that method as an RxJava Func1 so query
 * results can be turned into entities.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklistsignature.adapter.ChecklistSignatureAttributesAdapter;
import rx.functions.Func1;

abstract class $$AutoValue_ChecklistSignatureEntity extends $$$AutoValue_ChecklistSignatureEntity {

  /**
   * Holds no state, so it can be shared across queries.
   */
  static final Func1<Cursor, ChecklistSignatureEntity> MAPPER = new Func1<Cursor, ChecklistSignatureEntity>() {
    @Override
    public AutoValue_ChecklistSignatureEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$AutoValue_ChecklistSignatureEntity(
      String id,
      @Nullable String containerId,
      @Nullable String syncStatus,
      @Nullable Integer syncCounter,
      @Nullable Integer treeSyncCounter,
      @Nullable Integer treeErrorCounter,
      ChecklistSignatureAttributes attrs) {
    super(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs);
  }

  static AutoValue_ChecklistSignatureEntity createFromCursor(Cursor cursor) {
    ChecklistSignatureAttributesAdapter attrsAdapter = new ChecklistSignatureAttributesAdapter();
    // id has no isNull check. The value goes straight to the constructor, which throws
    // NullPointerException if it is null.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    int containerIdColumnIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = cursor.isNull(containerIdColumnIndex) ? null : cursor.getString(containerIdColumnIndex);
    int syncStatusColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_status");
    String syncStatus = cursor.isNull(syncStatusColumnIndex) ? null : cursor.getString(syncStatusColumnIndex);
    int syncCounterColumnIndex = cursor.getColumnIndexOrThrow("extra_sync_counter");
    // Counters keep SQL NULL as null instead of 0, so "never counted" stays distinct from zero.
    Integer syncCounter = cursor.isNull(syncCounterColumnIndex) ? null : cursor.getInt(syncCounterColumnIndex);
    int treeSyncCounterColumnIndex = cursor.getColumnIndexOrThrow("extra_tree_sync_counter");
    Integer treeSyncCounter = cursor.isNull(treeSyncCounterColumnIndex) ? null : cursor.getInt(treeSyncCounterColumnIndex);
    // treeErrorCounter comes from extra_tree_sync_error_counter, a column name that differs from
    // the property name.
    int treeErrorCounterColumnIndex = cursor.getColumnIndexOrThrow("extra_tree_sync_error_counter");
    Integer treeErrorCounter = cursor.isNull(treeErrorCounterColumnIndex) ? null : cursor.getInt(treeErrorCounterColumnIndex);
    // attrs is rebuilt by the adapter from the same row under the name attrs, and the constructor
    // requires it to be non-null.
    ChecklistSignatureAttributes attrs = attrsAdapter.fromCursor(cursor, "attrs");
    return new AutoValue_ChecklistSignatureEntity(id, containerId, syncStatus, syncCounter, treeSyncCounter, treeErrorCounter, attrs);
  }
}
