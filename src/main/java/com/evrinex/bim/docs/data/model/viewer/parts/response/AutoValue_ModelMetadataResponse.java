/*
 * Supplies the concrete metadata reply class and its Gson TypeAdapter. The adapter maps a JSON
 * object with a single data key to a value holding a ModelMetadataResponseData and back. Unlike
 * the parts adapters, write always emits the data key, and read still skips nulls and unknown keys
 * before calling the constructor.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ModelMetadataResponse extends $AutoValue_ModelMetadataResponse {

  AutoValue_ModelMetadataResponse(
      ModelMetadataResponseData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataResponse> {
    private final TypeAdapter<ModelMetadataResponseData> dataAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The delegate for the data block is resolved once from the Gson instance passed in. It
      // parses the required type and metadata fields of ModelMetadataResponseData.
      this.dataAdapter = gson.getAdapter(ModelMetadataResponseData.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, ModelMetadataResponse object) throws IOException {
      jsonWriter.beginObject();
      // The data key is written with no null check. What ends up in the output for a null payload
      // depends on how dataAdapter writes null.
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
    @Override
    public ModelMetadataResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ModelMetadataResponseData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit "data": null is skipped, so data keeps its initial null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // When the data key is missing or null, null is passed on to the constructor unchanged.
      return new AutoValue_ModelMetadataResponse(data);
    }
  }

}
