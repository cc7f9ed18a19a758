/*
 * Supplies the concrete class for the parts-properties data block and its Gson TypeAdapter. The
 * adapter reads and writes a single collection key, which holds a list of PartPropObject. The
 * element adapter comes from the Gson instance, and the wrapper adds the object framing and
 * handles nulls and unknown keys.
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

final class AutoValue_ModelMetadataPartsPropsResponseData extends $AutoValue_ModelMetadataPartsPropsResponseData {

  AutoValue_ModelMetadataPartsPropsResponseData(
      List<PartPropObject> collection) {
    super(collection);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataPartsPropsResponseData> {
    private final TypeAdapter<List<PartPropObject>> collectionAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the full List<PartPropObject> type at runtime. A
      // plain class literal would lose the element type, and Gson could not choose the element
      // adapter.
      this.collectionAdapter = gson.getAdapter(new TypeToken<List<PartPropObject>>() {});
    }
    @Override
    public void write(JsonWriter jsonWriter, ModelMetadataPartsPropsResponseData object) throws IOException {
      jsonWriter.beginObject();
      // A null list writes as an empty object {}, which reads back as a null collection. An empty
      // list writes as "collection":[] and reads back as an empty list.
      if (object.collection() != null) {
        jsonWriter.name("collection");
        collectionAdapter.write(jsonWriter, object.collection());
      }
      jsonWriter.endObject();
    }
    @Override
    public ModelMetadataPartsPropsResponseData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<PartPropObject> collection = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit "collection": null is skipped, leaving collection null exactly as if the key
        // were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "collection": {
            collection = collectionAdapter.read(jsonReader);
            break;
          }
          // Any key other than collection is skipped with its full value, nested content included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ModelMetadataPartsPropsResponseData(collection);
    }
  }

}
