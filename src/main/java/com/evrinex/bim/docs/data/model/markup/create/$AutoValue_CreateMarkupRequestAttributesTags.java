/*
 * Adds a Gson TypeAdapter that writes a tags value as a JSON object with the keys
 * starting_revision and userName, and reads one back. Reading collects the two strings in any key
 * order and skips JSON nulls and unknown keys. It then builds the concrete value from whatever it
 * found.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateMarkupRequestAttributesTags extends $$AutoValue_CreateMarkupRequestAttributesTags {

  $AutoValue_CreateMarkupRequestAttributesTags(
      String startingRevision,
      String userName) {
    super(startingRevision, userName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestAttributesTags> {
    private final TypeAdapter<String> startingRevisionAdapter;
    private final TypeAdapter<String> userNameAdapter;
    public GsonTypeAdapter(Gson gson) {
      // Both adapters are the String adapter, looked up once and reused for every read and write.
      this.startingRevisionAdapter = gson.getAdapter(String.class);
      this.userNameAdapter = gson.getAdapter(String.class);
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CreateMarkupRequestAttributesTags object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("starting_revision");
      startingRevisionAdapter.write(jsonWriter, object.startingRevision());
      // This key is camelCase userName while the revision key is snake_case. read uses the same
      // two spellings, so both places must change together.
      jsonWriter.name("userName");
      userNameAdapter.write(jsonWriter, object.userName());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CreateMarkupRequestAttributesTags read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String startingRevision = null;
      String userName = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, which leaves that local at null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "starting_revision": {
            startingRevision = startingRevisionAdapter.read(jsonReader);
            break;
          }
          case "userName": {
            userName = userNameAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Both locals start null, so input such as {"userName":"a"} passes null as startingRevision.
      return new AutoValue_CreateMarkupRequestAttributesTags(startingRevision, userName);
    }
  }

}
