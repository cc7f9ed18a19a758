/*
 * Wraps a root-cause metadata record for JSON and database use. typeAdapter handles JSON, and the
 * two create methods build an instance from an id and attributes or from a Cursor row. tableName
 * sends storage to its own table, while the id and display title come from BribeRiaMetadataEntity.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BribeRiaRootCauseEntity extends BribeRiaMetadataEntity
    implements DbEntity {

  /**
   * Gson calls this to read and write root causes, so registering it is needed for JSON parsing.
   */
  public static TypeAdapter<BribeRiaRootCauseEntity> typeAdapter(final Gson gson) {
    return new $AutoValue_BribeRiaRootCauseEntity.GsonTypeAdapter(gson);
  }

  /**
   * Root causes use their own table, separate from the "field_issue_type" rows of
   * BribeRiaTypeEntity.
   */
  @Override
  public String tableName() {
    return "field_issue_root_cause";
  }

  public static BribeRiaRootCauseEntity create(
      final String id, final BribeRiaMetadataAttributes attrs) {
    return new AutoValue_BribeRiaRootCauseEntity(id, attrs);
  }

  public static BribeRiaRootCauseEntity create(final Cursor cursor) {
    return $$$AutoValue_BribeRiaRootCauseEntity.createFromCursor(cursor);
  }
}
