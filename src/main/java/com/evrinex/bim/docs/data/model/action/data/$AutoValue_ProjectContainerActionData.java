/*
 * Converts action data naming a container and a project to and from JSON with Gson, using the keys
 * container_id and project_id. GsonTypeAdapter fetches two String adapters once at construction.
 * write always emits both keys in that order. read accepts the keys in any order, skips nulls and
 * unknown keys, and passes both values to AutoValue_ProjectContainerActionData.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ProjectContainerActionData extends $$AutoValue_ProjectContainerActionData {

  /**
   * Forwards both identifiers to the superclass in the order containerId, projectId.
   */
  $AutoValue_ProjectContainerActionData(
      String containerId,
      String projectId) {
    super(containerId, projectId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectContainerActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> projectIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ProjectContainerActionData object)
        throws IOException {
      jsonWriter.beginObject();
      // Both keys are written even when a value is null; whether a JSON null then appears depends
      // on the writer's null settings.
      jsonWriter.name("container_id");
      this.containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("project_id");
      this.projectIdAdapter.write(jsonWriter, object.projectId());
      jsonWriter.endObject();
    }

    @Override
    public ProjectContainerActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String projectId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Because nulls are skipped here, a missing key and an explicit null both leave the local
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          case "project_id": {
            projectId = this.projectIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys are matched by name, not position, so {"project_id":"p","container_id":"c"} produces
      // containerId "c" and projectId "p".
      return new AutoValue_ProjectContainerActionData(containerId, projectId);
    }
  }
}
