/*
 * Converts BribeRiaTypesResponse to and from a JSON object whose "data" key holds a list of
 * BribeRiaTypeEntity. The concrete class forwards the list to its superclass. GsonTypeAdapter
 * fetches the typed list adapter once in its constructor and uses it for both writing and reading.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaTypeEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_BribeRiaTypesResponse extends $AutoValue_BribeRiaTypesResponse {

  AutoValue_BribeRiaTypesResponse(
      List<BribeRiaTypeEntity> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BribeRiaTypesResponse> {

    private final TypeAdapter<List<BribeRiaTypeEntity>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      // TypeToken keeps the List<BribeRiaTypeEntity> element type, which a plain Class literal
      // cannot express.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<BribeRiaTypeEntity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, BribeRiaTypesResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public BribeRiaTypesResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<BribeRiaTypeEntity> data = null;
      // Loops until the object's closing brace, reading keys in any order and skipping JSON nulls
      // and unknown keys.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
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
      // Passes null when no non-null "data" key appeared.
      return new AutoValue_BribeRiaTypesResponse(data);
    }
  }
}
