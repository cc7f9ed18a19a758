/*
 * Concrete user record plus its Gson adapter for a JSON object with an "id" string and an
 * "attributes" object. Reading collects both values in any order, skipping unknown keys and JSON
 * nulls, and passes the nested object to the attributes adapter fetched from the same Gson
 * instance. Writing emits both keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserMe extends $AutoValue_UserMe {

  AutoValue_UserMe(
      String id,
      UserMeAttributes attrs) {
    super(id, attrs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserMe> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<UserMeAttributes> attrsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both adapters are resolved once here and reused for every read and write.
      this.idAdapter = gson.getAdapter(String.class);
      this.attrsAdapter = gson.getAdapter(UserMeAttributes.class);
    }

    @Override
    public UserMe read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      UserMeAttributes attrs = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "attributes": {
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If either key was absent or null, the constructor throws a NullPointerException, so a
      // payload like {"id": "x"} cannot be read.
      return new AutoValue_UserMe(id, attrs);
    }

    @Override
    public void write(JsonWriter jsonWriter, UserMe object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.attrs());
      jsonWriter.endObject();
    }
  }

}
