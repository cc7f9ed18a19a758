/*
 * Converts RfiCommentRequestData to and from a JSON object with "type" and "attributes" keys, and
 * passes both values up the constructor chain. read accepts the keys in any order and builds an
 * AutoValue_RfiCommentRequestData, while write always emits "type" first and "attributes" second.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_RfiCommentRequestData extends $$AutoValue_RfiCommentRequestData {

  $AutoValue_RfiCommentRequestData(
      String type,
      RfiCommentRequestDataAttrs attributes) {
    super(type, attributes);
  }

  /**
   * Each delegate adapter is looked up once from the Gson instance, so the nested attributes use
   * whatever adapter that Gson resolves for RfiCommentRequestDataAttrs.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RfiCommentRequestData> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<RfiCommentRequestDataAttrs> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(RfiCommentRequestDataAttrs.class);
    }

    @Override
    public RfiCommentRequestData read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      RfiCommentRequestDataAttrs attributes = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null is consumed and leaves the field null, so {"type":null} reads the same as an
        // object with no "type" key.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (name) {
          case "type":
            type = typeAdapter.read(jsonReader);
            break;
          case "attributes":
            attributes = attributesAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped so that extra fields don't stop parsing; keys that never
          // appear stay null.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RfiCommentRequestData(type, attributes);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, RfiCommentRequestData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      // Both keys are written even when a value is null; whether the null is kept depends on the
      // writer's serializeNulls setting.
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("attributes");
      attributesAdapter.write(jsonWriter, object.attributes());
      jsonWriter.endObject();
    }
  }

}
