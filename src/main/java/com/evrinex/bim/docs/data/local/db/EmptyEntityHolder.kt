package com.evrinex.bim.docs.data.local.db

import com.evrinex.bim.docs.data.model.storage.CurrentVersion
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity

/**
 * Rows a single-row query emits when nothing matches. Their urn is empty, which callers test to
 * turn them back into "no row".
 */
object EmptyEntityHolder {

    object Defaults {

        @JvmStatic
        fun emptyFolder(): FolderEntity = FolderEntity.builder()
            .setUrn("")
            .setFolderTypeRaw("")
            .setIsRoot(false)
            .setDeleted(false)
            .setHasSubFolders(false)
            .setLastModified(0L)
            .build()

        @JvmStatic
        fun emptyFile(): FileEntity = FileEntity.builder()
            .setUrn("")
            .setLatestVersion(0)
            .setCurrentVersion(CurrentVersion.create("", "", "", "", "", "", 0, null, null, null))
            .build()
    }
}
