/*
 * Top-level markup-creation request wrapping a single data value. typeAdapter supplies the Gson
 * adapter that nests that value under "data".
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Represents request data which can be used for markup creation.
 */
public abstract class CreateMarkupRequestOld {

  public static CreateMarkupRequestOld create(final CreateMarkupRequestDataOld data) {
    return new AutoValue_CreateMarkupRequestOld(data);
  }

  /**
   * Each call builds a new adapter, which looks up the data adapter from the given Gson
   * immediately.
   */
  public static TypeAdapter<CreateMarkupRequestOld> typeAdapter(Gson gson) {
    return new AutoValue_CreateMarkupRequestOld.GsonTypeAdapter(gson);
  }

  public abstract CreateMarkupRequestDataOld data();
}
