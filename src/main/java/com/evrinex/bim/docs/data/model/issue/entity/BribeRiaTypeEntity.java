/*
 * Wraps an issue type metadata record for JSON and database use. typeAdapter handles JSON, and the
 * two create methods build an instance from an id and attributes or from a Cursor row. tableName
 * sends storage to its own table, while the id and display title come from BribeRiaMetadataEntity.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BribeRiaTypeEntity extends BribeRiaMetadataEntity
    implements DbEntity {

  /**
   * Gson calls this to read and write types, so registering it is needed for JSON parsing.
   */
  public static TypeAdapter<BribeRiaTypeEntity> typeAdapter(final Gson gson) {
    return new $AutoValue_BribeRiaTypeEntity.GsonTypeAdapter(gson);
  }

  /**
   * Types use their own table, separate from the "field_issue_root_cause" rows of
   * BribeRiaRootCauseEntity.
   */
  @Override
  public String tableName() {
    return "field_issue_type";
  }

  public static BribeRiaTypeEntity create(
      final String id, final BribeRiaMetadataAttributes attrs) {
    return new AutoValue_BribeRiaTypeEntity(id, attrs);
  }

  public static BribeRiaTypeEntity create(final Cursor cursor) {
    return $$$AutoValue_BribeRiaTypeEntity.createFromCursor(cursor);
  }
}
