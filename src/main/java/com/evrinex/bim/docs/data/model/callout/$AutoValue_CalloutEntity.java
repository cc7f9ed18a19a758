/*
 * Gson TypeAdapter for CalloutEntity that uses file_urn and callouts_data as JSON keys. write
 * emits both keys every time. read scans the keys in any order, ignores unknown keys and JSON
 * nulls, and builds an AutoValue_CalloutEntity from the last value seen for each key.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CalloutEntity extends $$AutoValue_CalloutEntity {
  $AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    super(
        fileUrn,
        calloutsData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CalloutEntity> {
    private final TypeAdapter<String> fileUrnAdapter;
    private final TypeAdapter<String> calloutsDataAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.fileUrnAdapter = gson.getAdapter(String.class);
      this.calloutsDataAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, CalloutEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("file_urn");
      fileUrnAdapter.write(jsonWriter, object.fileUrn());
      jsonWriter.name("callouts_data");
      calloutsDataAdapter.write(jsonWriter, object.calloutsData());
      jsonWriter.endObject();
    }
    @Override
    public CalloutEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String fileUrn = null;
      String calloutsData = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, leaving that local null; an absent key has the same effect.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "file_urn": {
            fileUrn = fileUrnAdapter.read(jsonReader);
            break;
          }
          case "callouts_data": {
            calloutsData = calloutsDataAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their whole value, so extra fields in the input do not
            // break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CalloutEntity(
          fileUrn,
          calloutsData);
    }
  }
}
