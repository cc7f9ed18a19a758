/*
 * Concrete value type for ModelMetadataResponseMetadata, with a Gson TypeAdapter that maps it to a
 * JSON object holding "name" and "guid" strings. Both fields use a String adapter looked up from
 * the given Gson. Reading walks the object's keys in any order and builds the instance from
 * whatever values were found.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ModelMetadataResponseMetadata extends $AutoValue_ModelMetadataResponseMetadata {

  AutoValue_ModelMetadataResponseMetadata(final String name, final String guid) {
    super(name, guid);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataResponseMetadata> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> guidAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.guidAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ModelMetadataResponseMetadata object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("guid");
      guidAdapter.write(jsonWriter, object.guid());
      jsonWriter.endObject();
    }

    @Override
    public ModelMetadataResponseMetadata read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      String guid = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and left as null rather than passed to the String adapter; a
        // missing key yields null the same way.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "guid": {
            guid = guidAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped, so its value is consumed without error whether it is a plain
          // value or nested.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ModelMetadataResponseMetadata(name, guid);
    }
  }
}
