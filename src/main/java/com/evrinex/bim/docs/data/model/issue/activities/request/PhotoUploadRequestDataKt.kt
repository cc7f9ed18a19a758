/*
 * Builds a full photo upload request from one file, nesting a single Files entry beside default
 * jsonapi settings.
 */
@file:JvmName("PhotoUploadRequestDataKt")

package com.evrinex.bim.docs.data.model.issue.activities.request

/**
 * Arguments go in by position: folderUrn to parentFolderUrn, fileName to versionName, fileUrn to
 * versionStorage; all are strings, so swapping them still compiles.
 */
fun buildPhotoUploadRequest(fileUrn: String, fileName: String, folderUrn: String): PhotoUploadRequest = PhotoUploadRequest(
    jsonapi = JsonApi(),
    data = PhotoUploadRequestData(
        attributes = Attributes(
            extension = Extension(
                data = ExtensionData(files = arrayListOf(Files(folderUrn, fileName, fileUrn)))
            )
        )
    )
)
