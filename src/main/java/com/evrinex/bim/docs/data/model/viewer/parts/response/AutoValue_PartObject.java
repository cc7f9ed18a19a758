/*
 * Concrete value type for PartObject and its Gson TypeAdapter, mapping each part to a JSON object
 * with "objectid", "name" and an optional "objects" array. Because objects holds PartObject
 * values, the list adapter requested in the constructor leads back to a PartObject adapter from
 * the same Gson. A whole nested part tree is therefore read or written in one call. The JSON key
 * is the lower-case "objectid", while the Java accessor is objectId.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PartObject extends $AutoValue_PartObject {

  AutoValue_PartObject(final Integer objectId, final String name,
      final List<PartObject> objects) {
    super(objectId, name, objects);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PartObject> {
    private final TypeAdapter<Integer> objectIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<List<PartObject>> objectsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.objectIdAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      // TypeToken preserves the element type List<PartObject>, which lets Gson find the PartObject
      // adapter for each child.
      this.objectsAdapter = gson.getAdapter(new TypeToken<List<PartObject>>() {
      });
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PartObject object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("objectid");
      objectIdAdapter.write(jsonWriter, object.objectId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // A part with no children omits the "objects" key entirely instead of writing null; objectid
      // and name are always written.
      if (object.objects() != null) {
        jsonWriter.name("objects");
        objectsAdapter.write(jsonWriter, object.objects());
      }
      jsonWriter.endObject();
    }

    @Override
    public PartObject read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Integer objectId = null;
      String name = null;
      List<PartObject> objects = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values leave the local at null; for example, {"objectid":7,"objects":null} yields
        // objectId 7, name null and objects null.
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
          case "objects": {
            objects = objectsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PartObject(objectId, name, objects);
    }
  }
}
