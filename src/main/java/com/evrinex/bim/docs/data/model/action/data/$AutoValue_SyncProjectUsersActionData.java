/*
 * Holds a single project id for a project-users sync and maps it to and from a JSON object with
 * one key, project_id, through the nested Gson adapter. The constructor just forwards the id to
 * the superclass.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncProjectUsersActionData extends $$AutoValue_SyncProjectUsersActionData {

  $AutoValue_SyncProjectUsersActionData(
      String projectId) {
    super(projectId);
  }

  static public final class GsonTypeAdapter extends TypeAdapter<SyncProjectUsersActionData> {
    private final TypeAdapter<String> projectIdAdapter;
    public GsonTypeAdapter(Gson gson) {
      // Looked up once when the adapter is built and reused for each call.
      this.projectIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncProjectUsersActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("project_id");
      projectIdAdapter.write(jsonWriter, object.projectId());
      jsonWriter.endObject();
    }

    @Override
    public SyncProjectUsersActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String projectId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null project_id, like an absent one, leaves projectId null, and that null is passed to
        // the constructor below; any other key is skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncProjectUsersActionData(projectId);
    }
  }

}
