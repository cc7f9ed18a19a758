/*
 * Converts RfiCommentRequestDataAttrs to and from a JSON object with the keys body, created_at and
 * rfi_id, and passes the three strings up the constructor chain. read fills whichever keys are
 * present and builds an AutoValue_RfiCommentRequestDataAttrs, and write emits all three keys in a
 * fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_RfiCommentRequestDataAttrs extends $$AutoValue_RfiCommentRequestDataAttrs {

  $AutoValue_RfiCommentRequestDataAttrs(
      String body,
      String createdAt,
      String rfiId) {
    super(body, createdAt, rfiId);
  }

  /**
   * All three fields hold the same String adapter from Gson, kept one per property.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentRequestDataAttrs> {
    private final TypeAdapter<String> bodyAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> rfiIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.bodyAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.rfiIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public RfiCommentRequestDataAttrs read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String body = null;
      String createdAt = null;
      String rfiId = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // An explicit JSON null is skipped, so that field stays null just as if its key were
        // absent.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "body":
            body = bodyAdapter.read(jsonReader);
            break;
          // The JSON keys are snake_case while the Java properties are createdAt and rfiId; write
          // uses the same key names, so its output reads back here.
          case "created_at":
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          case "rfi_id":
            rfiId = rfiIdAdapter.read(jsonReader);
            break;
          // Keys other than the three known ones are skipped, and their values are never read.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RfiCommentRequestDataAttrs(body, createdAt, rfiId);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, RfiCommentRequestDataAttrs object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("body");
      bodyAdapter.write(jsonWriter, object.body());
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("rfi_id");
      rfiIdAdapter.write(jsonWriter, object.rfiId());
      jsonWriter.endObject();
    }
  }

}
