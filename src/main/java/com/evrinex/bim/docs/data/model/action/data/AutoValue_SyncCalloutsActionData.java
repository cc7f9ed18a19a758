/*
 * Converts a callout sync request, made of a project id plus folder and file URNs, to and from a
 * JSON object with Gson streaming. write always emits projectId, folderUrn and fileUrn in that
 * order. read accepts them in any order, ignores unknown keys and treats JSON nulls like absent
 * keys.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SyncCalloutsActionData extends $AutoValue_SyncCalloutsActionData {

  AutoValue_SyncCalloutsActionData(
      String projectId,
      String folderUrn,
      String fileUrn) {
    super(projectId, folderUrn, fileUrn);
  }

  /**
   * Needs a Gson to construct. Its three String adapters are fetched once and reused by every
   * write and read call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SyncCalloutsActionData> {
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> folderUrnAdapter;
    private final TypeAdapter<String> fileUrnAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.folderUrnAdapter = gson.getAdapter(String.class);
      this.fileUrnAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncCalloutsActionData object) throws IOException {
      // No field is optional here, so a null value is handed to its adapter under its name rather
      // than having the name dropped.
      jsonWriter.beginObject();
      jsonWriter.name("projectId");
      projectIdAdapter.write(jsonWriter, object.projectId());
      jsonWriter.name("folderUrn");
      folderUrnAdapter.write(jsonWriter, object.folderUrn());
      jsonWriter.name("fileUrn");
      fileUrnAdapter.write(jsonWriter, object.fileUrn());
      jsonWriter.endObject();
    }

    @Override
    public SyncCalloutsActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String projectId = null;
      String folderUrn = null;
      String fileUrn = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping the null matters because the value token must still be consumed before the next
        // nextName call.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "projectId": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          case "folderUrn": {
            folderUrn = folderUrnAdapter.read(jsonReader);
            break;
          }
          case "fileUrn": {
            fileUrn = fileUrnAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncCalloutsActionData(
          projectId,
          folderUrn,
          fileUrn);
    }
  }
}
