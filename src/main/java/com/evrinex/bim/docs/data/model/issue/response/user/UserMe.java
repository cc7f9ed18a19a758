/*
 * Public user record type exposing an id and attributes, with a static factory returning its Gson
 * adapter.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Main holder for user me response.
 */
public abstract class UserMe {

  public abstract String id();

  /**
   * Read from the "attributes" key.
   */
  @ColumnName("attributes")
  public abstract UserMeAttributes attrs();

  public static TypeAdapter<UserMe> typeAdapter(Gson gson) {
    return new AutoValue_UserMe.GsonTypeAdapter(gson);
  }

}
