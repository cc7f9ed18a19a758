/*
 * Immutable permission record for one folder: its URN, folder type, permission type and view
 * option. It is built either from positional values or by parsing JSON. All four properties lack
 * @Nullable, so a null value is rejected when an instance is built.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

@AutoValue
public abstract class FolderPermission {

	public static FolderPermission create(String urn, String folderType, String permissionDisplayName, String viewOption) {
		// The third argument is stored as permissionType().
		return new AutoValue_FolderPermission(urn, folderType, permissionDisplayName, viewOption);
	}

	public static TypeAdapter<FolderPermission> typeAdapter(Gson gson) {
		return new AutoValue_FolderPermission.GsonTypeAdapter(gson);
	}

	public static FolderPermission create(String json) {
		// Parses with the shared Gson from AppUtils2; the JSON keys must be urn, folder_type,
		// permission_type and view_option.
		return AppUtils2.getAutoValueGson().fromJson(json, FolderPermission.class);
	}

	@com.google.gson.annotations.SerializedName("urn")
	abstract public String urn();

	@com.google.gson.annotations.SerializedName("folder_type")
	abstract public String folderType();

	@com.google.gson.annotations.SerializedName("permission_type")
	abstract public String permissionType();

	@com.google.gson.annotations.SerializedName("view_option")
	abstract public String viewOption();
}
