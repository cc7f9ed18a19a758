package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

@AutoValue
public abstract class FolderPermission {

	public static FolderPermission create(String urn, String folderType, String permissionDisplayName, String viewOption) {
		return new AutoValue_FolderPermission(urn, folderType, permissionDisplayName, viewOption);
	}

	public static TypeAdapter<FolderPermission> typeAdapter(Gson gson) {
		return new AutoValue_FolderPermission.GsonTypeAdapter(gson);
	}

	public static FolderPermission create(String json) {
		return AppUtils2.getAutoValueGson().fromJson(json, FolderPermission.class);
	}

	@g8.b_2("urn")
	abstract public String urn();

	@g8.b_2("folder_type")
	abstract public String folderType();

	/**
	 * Holds the same value that create receives as permissionDisplayName.
	 */
	@g8.b_2("permission_type")
	abstract public String permissionType();

	@g8.b_2("view_option")
	abstract public String viewOption();
}
