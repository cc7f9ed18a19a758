/*
 * Wraps the folder list of a JSON response under the key folders. It is read through the generated
 * Gson type adapter or built directly with create.
 */
package com.evrinex.bim.docs.data.model.project;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ProjectsFoldersResponse {
  @com.google.gson.annotations.SerializedName("folders")
  public abstract List<FolderEntity> folders();

  public static ProjectsFoldersResponse create(final List<FolderEntity> folderEntities) {
    return new AutoValue_ProjectsFoldersResponse(folderEntities);
  }

  public static TypeAdapter<ProjectsFoldersResponse> typeAdapter(final Gson gson) {
    return new AutoValue_ProjectsFoldersResponse.GsonTypeAdapter(gson);
  }
}
