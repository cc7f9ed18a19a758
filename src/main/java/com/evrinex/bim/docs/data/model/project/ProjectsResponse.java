/*
 * Holds the list of projects read from the projects key of a JSON response, through the generated
 * Gson type adapter or the create factory.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ProjectsResponse {
  @com.google.gson.annotations.SerializedName("projects")
  public abstract List<ProjectEntity> projects();

  public static ProjectsResponse create(final List<ProjectEntity> projects) {
    return new AutoValue_ProjectsResponse(projects);
  }

  public static TypeAdapter<ProjectsResponse> typeAdapter(final Gson gson) {
    return new AutoValue_ProjectsResponse.GsonTypeAdapter(gson);
  }
}
