/*
 * Concrete value type for PartPropObject and its Gson TypeAdapter, which maps a part to a JSON
 * object with "objectid", "name" and an optional "properties" value. The properties value is
 * handed whole to the adapter Gson supplies for JsonElementStringWrapper, so its JSON shape is
 * decided there. Read and write use the same three keys.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PartPropObject extends $AutoValue_PartPropObject {

  AutoValue_PartPropObject(final Integer objectId, final String name,
      final JsonElementStringWrapper properties) {
    super(objectId, name, properties);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartPropObject> {
    private final TypeAdapter<Integer> objectIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<JsonElementStringWrapper> propertiesAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.objectIdAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      // This adapter is resolved by class from the given Gson, so whatever adapter that Gson has
      // for JsonElementStringWrapper controls how properties is parsed and written.
      this.propertiesAdapter = gson.getAdapter(JsonElementStringWrapper.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PartPropObject object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("objectid");
      objectIdAdapter.write(jsonWriter, object.objectId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // Only properties is optional on output; a null objectId or name is still passed to its
      // adapter under its key.
      if (object.properties() != null) {
        jsonWriter.name("properties");
        propertiesAdapter.write(jsonWriter, object.properties());
      }
      jsonWriter.endObject();
    }

    @Override
    public PartPropObject read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer objectId = null;
      String name = null;
      JsonElementStringWrapper properties = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null properties value is skipped here, so the wrapper adapter never receives a JSON
        // null token from this loop.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "objectid": {
            objectId = objectIdAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "properties": {
            properties = propertiesAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped, and the loop continues until the object's closing
          // brace.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PartPropObject(objectId, name, properties);
    }
  }
}
