/*
 * Reads and writes the JSON object that wraps a list of projects under the projects member. read
 * keeps only that member and skips all others. write emits that member alone, and each project
 * goes through the element adapter Gson supplies for ProjectEntity.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ProjectsResponse extends $AutoValue_ProjectsResponse {

  AutoValue_ProjectsResponse(
      List<ProjectEntity> projects) {
    super(projects);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProjectsResponse> {
    private final TypeAdapter<List<ProjectEntity>> projectsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The TypeToken keeps the List<ProjectEntity> element type so that Gson can choose the
      // element adapter.
      this.projectsAdapter = gson.getAdapter(new TypeToken<List<ProjectEntity>>() {});
    }

    @Override
    public ProjectsResponse read(JsonReader in) throws IOException {
      in.beginObject();
      List<ProjectEntity> projects = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // An explicit null, like an absent member, leaves projects null rather than an empty list.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "projects": {
            projects = this.projectsAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_ProjectsResponse(projects);
    }

    @Override
    public void write(JsonWriter out, ProjectsResponse object) throws IOException {
      out.beginObject();
      out.name("projects");
      // A null list is written as a JSON null or dropped, depending on the writer's null setting.
      this.projectsAdapter.write(out, object.projects());
      out.endObject();
    }

  }

}
