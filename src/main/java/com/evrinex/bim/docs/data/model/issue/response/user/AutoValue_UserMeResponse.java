/*
 * Concrete response envelope plus its Gson adapter, which unwraps the top-level "data" key into a
 * user record. Reading walks one JSON object, hands the "data" value to the user adapter fetched
 * from the same Gson instance, and skips other keys and JSON nulls. Writing always emits "data".
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserMeResponse extends $AutoValue_UserMeResponse {

  AutoValue_UserMeResponse(
      UserMe data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserMeResponse> {
    private final TypeAdapter<UserMe> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(UserMe.class);
    }

    @Override
    public UserMeResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Stays null when "data" is missing or null, and is passed to the superclass constructor as
      // is.
      UserMe data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            // Everything below "data", down to the permission lists, is parsed through the nested
            // adapters in turn.
            data = this.dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserMeResponse(data);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserMeResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      this.dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
  }

}
