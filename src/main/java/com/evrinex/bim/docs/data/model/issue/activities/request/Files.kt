/*
 * Holds one file entry of an upload request, written by Moshi under the given JSON keys.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.squareup.moshi.Json

data class Files(
    @Json(name = "parentFolderUrn") val parentFolderUrn: String,
    @Json(name = "versionName") val versionName: String,
    @Json(name = "versionStorage") val versionStorage: String,
    @Json(name = "versionDisplayName") val versionDisplayName: String = versionName,
    @Json(name = "versionStorageType") val versionStorageType: String = "OSS_PROVIDED",
    @Json(name = "titleblockUrn") val titleblockUrn: String = "",
    @Json(name = "tempUrn") val tempUrn: String = ""
)
