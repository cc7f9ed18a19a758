package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.R;

/**
 * Type of a folder as the server sends it in "folder_type" and the folder and file tables store
 * it. The order of the constants is the order folders sort in (see FolderEntity.sortOrderValue).
 */
public enum FolderType {
    Plan("plan", StorageAdapterItem.StorageEntityType.DOCUMENT, "Plans", R.string.root_folder_plans),
    Normal("normal", StorageAdapterItem.StorageEntityType.DOCUMENT, "Project Files", R.string.root_folder_project_files),
    Drawing("drawing", StorageAdapterItem.StorageEntityType.DOCUMENT, "Drawings", R.string.root_folder_drawings);

    /**
     * The raw value of the server and the tables.
     */
    public final String strType;

    /**
     * Kind of entity a folder of this type lists besides its subfolders.
     */
    @Nullable
    public final StorageAdapterItem.StorageEntityType fileType;

    /**
     * Name the server gives the project's root folder of this type.
     */
    public final String rootProjectDefaultName;

    /**
     * Localized title shown instead of rootProjectDefaultName.
     */
    @StringRes
    public final int rootProjectDefaultNameResId;

    FolderType(String strType, @Nullable StorageAdapterItem.StorageEntityType fileType,
               String rootProjectDefaultName, @StringRes int rootProjectDefaultNameResId) {
        this.strType = strType;
        this.fileType = fileType;
        this.rootProjectDefaultName = rootProjectDefaultName;
        this.rootProjectDefaultNameResId = rootProjectDefaultNameResId;
    }

    /**
     * Exact, case-sensitive match on strType. An unknown or null value gives null.
     */
    @Nullable
    public static FolderType getByStrType(@Nullable String strType) {
        for (FolderType type : values()) {
            if (type.strType.equals(strType)) {
                return type;
            }
        }
        return null;
    }
}
