/*
 * Entry in a folder's parents list, holding a title, URN, parent URN and root flag parsed from
 * JSON. Project id and folder type are plain mutable fields set after creation. They are not
 * AutoValue properties, so they stay out of equals/hashCode, the JSON adapter and the generated
 * Parcelable code, and they are null on every new or parsed instance.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ParentFolder implements Parcelable {

	/**
	 * Same prefix as in FolderEntity; the two must stay equal for dummy URNs to be recognised.
	 */
	private static final String DUMMY_ROOT_URN_PREFIX = "$$$_dummy:";

	private String mProjectId;
	private String mFolderTypeRaw;

	public static ParentFolder create(String title, String urn, String parentUrn, Boolean isRoot) {
		// None of the four properties is @Nullable, so a null argument fails construction.
		return new AutoValue_ParentFolder(title, urn, parentUrn, isRoot);
	}

	public static String generateFolderDummyUrn(String projectId, String folderTypeRaw) {
		// Arguments come project id first, but the URN puts the type first: ("p1", "Plan") gives
		// "$$$_dummy:Plan:p1", the same as FolderEntity.getParentDummyUrn().
		return DUMMY_ROOT_URN_PREFIX + folderTypeRaw + (":") + projectId;
	}

	public static TypeAdapter<ParentFolder> typeAdapter(Gson gson) {
		return new AutoValue_ParentFolder.GsonTypeAdapter(gson);
	}

	@com.google.gson.annotations.SerializedName("title")
	public abstract String title();

	@com.google.gson.annotations.SerializedName("urn")
	public abstract String urn();

	@com.google.gson.annotations.SerializedName("parent_urn")
	public abstract String parentUrn();

	@com.google.gson.annotations.SerializedName("is_root")
	public abstract Boolean isRoot();

	public String getFolderTypeRaw() {
		return mFolderTypeRaw;
	}

	public void setFolderTypeRaw(String folderTypeRaw) {
		mFolderTypeRaw = folderTypeRaw;
	}

	@Nullable
	public FolderType folderType() {
		// Reads mFolderTypeRaw, so it depends on setFolderTypeRaw() having been called first.
		return FolderType.getByStrType(mFolderTypeRaw);
	}

	public String getProjectId() {
		return mProjectId;
	}

	public void setProjectId(String projectId) {
		mProjectId = projectId;
	}
}
