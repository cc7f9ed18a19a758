/*
 * Concrete request wrapper plus its Gson adapter, which maps the single JSON key "data" to the
 * wrapped UpdateMarkupRequestData. Reading and writing the nested object are delegated to the
 * adapter Gson supplies for that type, so the wire shape is an object with one "data" member.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateMarkupRequest extends $AutoValue_UpdateMarkupRequest {

  AutoValue_UpdateMarkupRequest(
      UpdateMarkupRequestData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateMarkupRequest> {

    private final TypeAdapter<UpdateMarkupRequestData> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Looked up once per adapter instance and reused for every read and write.
      this.dataAdapter = gson.getAdapter(UpdateMarkupRequestData.class);
    }

    @Override
    public UpdateMarkupRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      UpdateMarkupRequestData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null and an absent key both leave data as null, and unknown keys are
        // skipped, so extra fields in the input do not fail parsing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data":
            data = dataAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_UpdateMarkupRequest(data);
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateMarkupRequest object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
  }

}
