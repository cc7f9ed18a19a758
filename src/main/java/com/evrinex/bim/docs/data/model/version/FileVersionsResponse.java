/*
 * Wraps a list of FileVersionEntity values: create passes the list to the
 * AutoValue_FileVersionsResponse constructor, and typeAdapter returns that class's Gson
 * TypeAdapter for reading and writing JSON.
 */
package com.evrinex.bim.docs.data.model.version;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class FileVersionsResponse {
  public abstract List<FileVersionEntity> versions();


  public static FileVersionsResponse create(List<FileVersionEntity> versions) {
    return new AutoValue_FileVersionsResponse(versions);
  }

  public static TypeAdapter<FileVersionsResponse> typeAdapter(final Gson moshi) {
    return new AutoValue_FileVersionsResponse.GsonTypeAdapter(moshi);
  }
}
