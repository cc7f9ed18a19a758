package com.evrinex.bim.docs.data.model;

import android.content.ContentValues;

/**
 * Database-related functionality
 */
public interface DbEntity {
  String NEW_ENTITY_ID_PREFIX_ORIGINAL = "NewId_";
  /**
   * Evaluates to "NewId___", the original prefix followed by two more underscores.
   */
  String NEW_ENTITY_ID_PREFIX = NEW_ENTITY_ID_PREFIX_ORIGINAL + "__";

  String tableName();

  /**
   * Converts an item into {@link ContentValues} object for Database storage.
   *
   * @return {@link ContentValues} object for Database storage
   */
  ContentValues toContentValues();

}
