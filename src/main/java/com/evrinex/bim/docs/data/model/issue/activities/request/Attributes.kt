/*
 * Holds the Extension carried as the attributes of PhotoUploadRequestData.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

data class Attributes(
    val extension: Extension
)
