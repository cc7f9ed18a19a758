/*
 * Wraps the single FolderEntity that the JSON carries under the "attributes" key, so a folder
 * metadata payload unwraps through folder(). create() builds the same wrapper from a folder
 * already in hand.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class FolderMetadataResponse {

	public static TypeAdapter<FolderMetadataResponse> typeAdapter(Gson gson) {
		return new AutoValue_FolderMetadataResponse.GsonTypeAdapter(gson);
	}

	public static FolderMetadataResponse create(FolderEntity folder) {
		return new AutoValue_FolderMetadataResponse(folder);
	}

	@com.google.gson.annotations.SerializedName("attributes")
	abstract public FolderEntity folder();
}
