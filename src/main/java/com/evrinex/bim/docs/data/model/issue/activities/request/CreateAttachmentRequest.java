/*
 * Wraps a JSON object, parsed from a string, in its data field.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gabrielittner.auto.value.cursor.ColumnName;

public class CreateAttachmentRequest {
  @ColumnName("data")
  public JsonObject data;

  public CreateAttachmentRequest (final String jsonData) {
    // Throws if jsonData is malformed, or if it parses to an array or a primitive rather than an
    // object.
    data = new JsonParser()
        .parse(jsonData)
        .getAsJsonObject();

  }
}
