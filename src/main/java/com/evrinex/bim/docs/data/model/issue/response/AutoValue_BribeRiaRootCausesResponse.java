/*
 * Converts BribeRiaRootCausesResponse to and from a JSON object whose only mapped key is "data",
 * which holds a list of BribeRiaRootCauseEntity. The concrete class forwards that list to its
 * superclass constructor. GsonTypeAdapter resolves the list adapter once and reuses it for every
 * write and read.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_BribeRiaRootCausesResponse extends $AutoValue_BribeRiaRootCausesResponse {

  AutoValue_BribeRiaRootCausesResponse(
      List<BribeRiaRootCauseEntity> data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BribeRiaRootCausesResponse> {

    private final TypeAdapter<List<BribeRiaRootCauseEntity>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(new TypeToken<List<BribeRiaRootCauseEntity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, BribeRiaRootCausesResponse object) throws IOException {
      jsonWriter.beginObject();
      // Writes the "data" key on every call, with no null check on object.data().
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public BribeRiaRootCausesResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<BribeRiaRootCauseEntity> data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skips a null "data", so data stays null unless an earlier non-null "data" was already
        // read.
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
      // Keys other than "data" never reach the result, and a missing "data" passes null to this
      // constructor.
      return new AutoValue_BribeRiaRootCausesResponse(data);
    }
  }
}
