/*
 * Supplies the concrete class for the parts data block and its Gson TypeAdapter. The adapter maps
 * one objects key to a list of PartObject. Nested child lists inside each PartObject are handled
 * by the element adapter that Gson resolves, not by this one.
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

final class AutoValue_ModelMetadataPartsResponseData extends $AutoValue_ModelMetadataPartsResponseData {

  AutoValue_ModelMetadataPartsResponseData(
      List<PartObject> objects) {
    super(objects);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataPartsResponseData> {
    private final TypeAdapter<List<PartObject>> objectsAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The TypeToken keeps the generic element type, so Gson picks the adapter it has for
      // PartObject when building the list adapter.
      this.objectsAdapter = gson.getAdapter(new TypeToken<List<PartObject>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, ModelMetadataPartsResponseData object) throws IOException {
      jsonWriter.beginObject();
      // With a null list only {} is written, and reading that back restores a null list.
      if (object.objects() != null) {
        jsonWriter.name("objects");
        objectsAdapter.write(jsonWriter, object.objects());
      }
      jsonWriter.endObject();
    }
    @Override
    public ModelMetadataPartsResponseData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<PartObject> objects = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Both "objects": null and a missing objects key leave the list null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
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
      // The list produced by the delegate adapter is passed straight to the constructor. This
      // class adds no further checks on it.
      return new AutoValue_ModelMetadataPartsResponseData(objects);
    }
  }

}
