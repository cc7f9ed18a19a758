package com.evrinex.bim.docs.data.model.markup.create.old;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateMarkupRequestDataOld {
  /**
   * create always sets this type, but data read from JSON may carry a different value.
   */
  private static final String TYPE_MARKUPS = "markups";

  /**
   * @param attrs The attributes of an object.
   * @return a new {@link CreateMarkupRequestDataOld}
   * entity with data from attached parameters.
   */
  public static CreateMarkupRequestDataOld create(final CreateMarkupRequestAttributesOld attrs) {
    // A null attrs throws a NullPointerException with the message "Null attributes".
    return new AutoValue_CreateMarkupRequestDataOld(TYPE_MARKUPS, attrs);
  }


  public static TypeAdapter<CreateMarkupRequestDataOld> typeAdapter(Gson gson) {
    return new AutoValue_CreateMarkupRequestDataOld.GsonTypeAdapter(gson);
  }

  public abstract String type();

  public abstract CreateMarkupRequestAttributesOld attributes();
}
