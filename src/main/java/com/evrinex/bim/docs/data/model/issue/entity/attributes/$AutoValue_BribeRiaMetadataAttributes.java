/*
 * Holds a key and a title in BribeRiaMetadataAttributes and converts them to and from a two-field
 * JSON object through a nested Gson TypeAdapter, whose String delegates are fetched once from the
 * Gson instance.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BribeRiaMetadataAttributes extends $$AutoValue_BribeRiaMetadataAttributes {
  $AutoValue_BribeRiaMetadataAttributes(
      String key,
      String title) {
    super(key, title);
  }

  /** TypeAdapter for {@link BribeRiaMetadataAttributes} */
  public static final class GsonTypeAdapter extends TypeAdapter<BribeRiaMetadataAttributes> {
    private final TypeAdapter<String> keyAdapter;
    private final TypeAdapter<String> titleAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.keyAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes both keys without a null check, so how a null key or title appears is left to the
     * writer's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, BribeRiaMetadataAttributes object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("key");
      keyAdapter.write(jsonWriter, object.key());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.endObject();
    }

    @Override
    public BribeRiaMetadataAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String key = null;
      String title = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls and unknown keys are both skipped, so {"key":"k","other":2} yields key
        // "k" and a null title.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "key": {
            key = keyAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Either argument may be null here when its key was missing or null in the input.
      return new AutoValue_BribeRiaMetadataAttributes(
          key,
          title);
    }
  }
}
