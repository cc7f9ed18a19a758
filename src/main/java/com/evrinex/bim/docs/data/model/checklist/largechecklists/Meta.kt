/*
 * Holds JSON metadata: a relation string and a read-only flag, both nullable.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists

import com.squareup.moshi.Json

data class Meta(
    @Json(name = "relation") val relation: String?,
    @Json(name = "readOnly") val readOnly: Boolean?
)
