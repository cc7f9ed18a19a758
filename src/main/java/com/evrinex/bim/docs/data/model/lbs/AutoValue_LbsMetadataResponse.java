/*
 * Reads and writes a metadata response as a JSON object with keys "data" and "included" using
 * Gson. The constructor gets an adapter for the data object and, through a TypeToken, one for the
 * generic entity list. Read collects the two values and passes them to the constructor, whose null
 * checks reject a response that lacks either key.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_LbsMetadataResponse extends $AutoValue_LbsMetadataResponse {

  AutoValue_LbsMetadataResponse(
      LbsMetadataResponseData data,
      List<LbsEntity> included) {
    super(data, included);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsMetadataResponse> {
    private final TypeAdapter<LbsMetadataResponseData> dataAdapter;
    private final TypeAdapter<List<LbsEntity>> includedAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(LbsMetadataResponseData.class);
      // The TypeToken keeps the list's element type, so Gson can choose an adapter for the
      // LbsEntity elements.
      this.includedAdapter = gson.getAdapter(new TypeToken<List<LbsEntity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsMetadataResponse object) throws IOException {
      jsonWriter.beginObject();
      // Both keys are always written, because the value type never holds either field as null.
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.name("included");
      includedAdapter.write(jsonWriter, object.included());
      jsonWriter.endObject();
    }

    @Override
    public LbsMetadataResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      LbsMetadataResponseData data = null;
      List<LbsEntity> included = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and leaves that local null, which then fails the constructor's
        // null check with a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "included": {
            included = includedAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsMetadataResponse(data, included);
    }
  }

}
