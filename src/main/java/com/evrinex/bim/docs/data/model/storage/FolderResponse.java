/*
 * One page of a folder listing. It holds the subfolders under "folders", the documents under
 * "documents" and a has_next_page flag, read from JSON through the Gson adapter or built with
 * create() or the builder.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class FolderResponse {

	public static TypeAdapter<FolderResponse> typeAdapter(Gson gson) {
		return new AutoValue_FolderResponse.GsonTypeAdapter(gson);
	}

	public static FolderResponse create(List<FolderEntity> folders, List<FileEntity> docs) {
		// Always builds a last page with hasNextPage false; call toBuilder() to set the flag.
		return new AutoValue_FolderResponse(folders, docs, false);
	}

	/**
	 * Copies every property into a builder, so a single one can be replaced before rebuilding.
	 */
	public abstract FolderResponse.Builder toBuilder();

	@com.google.gson.annotations.SerializedName("folders")
	abstract public List<FolderEntity> folders();

	@com.google.gson.annotations.SerializedName("documents")
	abstract public List<FileEntity> documents();

	@com.google.gson.annotations.SerializedName("has_next_page")
	abstract public boolean hasNextPage();

	@AutoValue.Builder
	public abstract static class Builder {

		public abstract Builder setFolders(List<FolderEntity> value);

		public abstract Builder setDocuments(List<FileEntity> value);

		public abstract Builder setHasNextPage(boolean value);

		public abstract FolderResponse build();

	}
}
