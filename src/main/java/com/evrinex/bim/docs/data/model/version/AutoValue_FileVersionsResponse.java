/*
 * Concrete FileVersionsResponse plus a Gson TypeAdapter for an object with a single versions
 * array. Each element is handled by whatever adapter Gson has registered for FileVersionEntity.
 */
package com.evrinex.bim.docs.data.model.version;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_FileVersionsResponse extends $AutoValue_FileVersionsResponse {

  AutoValue_FileVersionsResponse(
      List<FileVersionEntity> versions) {
    super(versions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FileVersionsResponse> {
    private final TypeAdapter<List<FileVersionEntity>> versionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the List<FileVersionEntity> element type, which
      // Gson needs to pick the element adapter.
      this.versionsAdapter = gson.getAdapter(new TypeToken<List<FileVersionEntity>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, FileVersionsResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("versions");
      versionsAdapter.write(jsonWriter, object.versions());
      jsonWriter.endObject();
    }

    @Override
    public FileVersionsResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<FileVersionEntity> versions = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "versions": {
            versions = versionsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If versions is absent or null, it is still null here and the superclass constructor throws
      // NullPointerException("Null versions"). For example, {} and {"versions":null} both fail,
      // while {"versions":[]} gives an empty list.
      return new AutoValue_FileVersionsResponse(versions);
    }
  }
}
