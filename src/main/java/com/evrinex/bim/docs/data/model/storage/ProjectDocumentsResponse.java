/*
 * Holds the project documents that the JSON carries under "project_documents". They are parsed
 * through typeAdapter() or directly from a JSON string with create().
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import app.util.AppUtils2;

@AutoValue
public abstract class ProjectDocumentsResponse {

	public static TypeAdapter<ProjectDocumentsResponse> typeAdapter(Gson gson) {
		return new AutoValue_ProjectDocumentsResponse.GsonTypeAdapter(gson);
	}

	public static ProjectDocumentsResponse create(String json) {
		// Uses the shared Gson from AppUtils2; documents() lacks @Nullable, so JSON without the
		// list fails construction.
		return AppUtils2.getAutoValueGson().fromJson(json, ProjectDocumentsResponse.class);
	}

	@com.google.gson.annotations.SerializedName("project_documents")
	abstract public List<FileEntity> documents();
}
