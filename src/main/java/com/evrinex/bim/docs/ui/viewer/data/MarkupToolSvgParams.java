/*
 * Parameters for the markup tool's SVG, parsed from a JSON string with the app's shared Gson
 * instance and checked with isValid before use.
 */
package com.evrinex.bim.docs.ui.viewer.data;

import logging.Logger;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

public abstract class MarkupToolSvgParams {

  public abstract String id();

  public abstract String attachmentIndex();

  public abstract String pathUrn();

  public abstract String guid();

  public static TypeAdapter<MarkupToolSvgParams> typeAdapter(Gson gson) {
    return new AutoValue_MarkupToolSvgParams.GsonTypeAdapter(gson);
  }

  public static MarkupToolSvgParams create(String params) {
    try {
      // Gson returns null rather than throwing when the input is null or empty.
      return AppUtils2.getGson().fromJson(params, MarkupToolSvgParams.class);
    } catch (RuntimeException e) {
      // Any RuntimeException from parsing is logged and replaced by an object whose four fields
      // are empty strings.
      Logger.logError(e, "Failed to create object from json");
      return new AutoValue_MarkupToolSvgParams("", "", "", "");
    }
  }

  /**
   * guid is not checked, so a value with an empty guid can still pass.
   */
  public boolean isValid() {
    return !AppUtils2.isNullOrEmpty(id()) && !AppUtils2.isNullOrEmpty(attachmentIndex())
        && !AppUtils2.isNullOrEmpty(pathUrn());
  }
}
