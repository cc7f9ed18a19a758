/*
 * Maps a folder's raw type string to a FolderType through FolderType.getByStrType, returning null
 * when AppUtils2.isNullOrEmpty flags the string.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

import app.util.AppUtils2;

public class StorageUtil {

    @Nullable
    public static FolderType getFolderType(FolderEntity folder) {
        String folderTypeRaw = folder.folderTypeRaw();
        if (!AppUtils2.isNullOrEmpty(folderTypeRaw)) {
            return FolderType.getByStrType(folderTypeRaw);
        }
        return null;
    }

}
