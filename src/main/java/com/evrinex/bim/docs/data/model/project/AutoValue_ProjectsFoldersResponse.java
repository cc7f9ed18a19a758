/*
 * Reads and writes a JSON object whose only kept member is folders, a list of folder entities.
 * GsonTypeAdapter resolves the list adapter once from Gson. read skips every other member, and
 * write emits exactly that one member.
 */
package com.evrinex.bim.docs.data.model.project;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProjectsFoldersResponse extends $AutoValue_ProjectsFoldersResponse {

  AutoValue_ProjectsFoldersResponse(
      List<FolderEntity> folders) {
    super(folders);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectsFoldersResponse> {
    private final TypeAdapter<List<FolderEntity>> foldersAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken keeps the List element type, so Gson returns an adapter that
      // builds FolderEntity items.
      this.foldersAdapter = gson.getAdapter(new TypeToken<List<FolderEntity>>() {});
    }

    @Override
    public ProjectsFoldersResponse read(JsonReader in) throws IOException {
      in.beginObject();
      List<FolderEntity> folders = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // An absent or null folders member leaves folders null rather than empty, so both {} and
        // {"folders":null} give folders() == null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "folders": {
            folders = this.foldersAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_ProjectsFoldersResponse(folders);
    }

    @Override
    public void write(JsonWriter out, ProjectsFoldersResponse object) throws IOException {
      out.beginObject();
      // The member is always written, so a null list becomes a JSON null or is dropped, depending
      // on the writer's null setting.
      out.name("folders");
      this.foldersAdapter.write(out, object.folders());
      out.endObject();
    }

  }

}
