/*
 * Turns a SyncFileModelPartsActionData into a one-member JSON object under the key "file", and
 * reads it back. The nested value is handled by whatever adapter the supplied Gson returns for
 * FileEntity. Reading ignores unknown keys and null values, so a missing or null "file" produces
 * an instance whose file is null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncFileModelPartsActionData extends $AutoValue_SyncFileModelPartsActionData {
  public static final class GsonTypeAdapter extends TypeAdapter<SyncFileModelPartsActionData> {
    /**
     * Looked up once in the constructor and reused for every write and read, so the Gson passed in
     * decides how FileEntity is encoded.
     */
    private final TypeAdapter<FileEntity> fileAdapter;

    public GsonTypeAdapter(Gson gson) {
      fileAdapter = gson.getAdapter(FileEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncFileModelPartsActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("file");
      // Called even when file() is null, so the FileEntity adapter decides how a null file is
      // written.
      fileAdapter.write(jsonWriter, object.file());
      jsonWriter.endObject();
    }

    @Override
    public SyncFileModelPartsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      FileEntity file = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed here, so the matching local keeps its default
        // null; skipValue is needed to move the reader past the null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "file": {
            file = fileAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped instead of failing the parse, so extra members in stored
            // JSON are tolerated.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // file is still null here if the object had no "file" key or it held null.
      return new AutoValue_SyncFileModelPartsActionData(file);
    }
  }

  AutoValue_SyncFileModelPartsActionData(
      FileEntity file) {
    super(file);
  }
}
