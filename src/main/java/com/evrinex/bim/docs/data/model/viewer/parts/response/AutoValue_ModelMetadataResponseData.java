/*
 * Concrete value type for ModelMetadataResponseData, plus a Gson TypeAdapter that maps it to and
 * from a JSON object with "type" and "metadata" keys. The adapter's constructor looks up one
 * delegate adapter per field from the supplied Gson instance. Each list element is therefore
 * handled by whatever adapter that Gson provides for ModelMetadataResponseMetadata. Writing emits
 * both keys in a fixed order, while reading accepts them in any order.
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

final class AutoValue_ModelMetadataResponseData extends $AutoValue_ModelMetadataResponseData {

  AutoValue_ModelMetadataResponseData(final String type, final List<ModelMetadataResponseMetadata> metadata) {
    super(type, metadata);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataResponseData> {
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<List<ModelMetadataResponseMetadata>> metadataAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the generic element type, so Gson resolves an
      // adapter for List<ModelMetadataResponseMetadata> instead of a raw List.
      this.metadataAdapter = gson.getAdapter(new TypeToken<List<ModelMetadataResponseMetadata>>() {
      });
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ModelMetadataResponseData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("metadata");
      metadataAdapter.write(jsonWriter, object.metadata());
      jsonWriter.endObject();
    }

    @Override
    public ModelMetadataResponseData read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String type = null;
      List<ModelMetadataResponseMetadata> metadata = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so that field stays null, just as when
        // its key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "metadata": {
            metadata = metadataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and dropped, so extra fields in the input do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ModelMetadataResponseData(type, metadata);
    }
  }
}
