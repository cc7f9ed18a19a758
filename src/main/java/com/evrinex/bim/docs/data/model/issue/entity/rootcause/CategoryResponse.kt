/*
 * Holds one category as decoded from JSON together with its nested root causes; category() copies
 * only the scalar fields into a Category.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.DeltaEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "isActive") val isActive: Boolean,
    @Json(name = "deletedAt") override var deletedAt: String?,
    @Json(name = "rootCauses") val rootCauses: Collection<RootCause>
) : DeltaEntity {

    /**
     * The returned Category carries no root causes, so rootCauses must be read from this response
     * directly.
     */
    fun category() = Category(
        id = this.id,
        title = this.title,
        isActive = this.isActive,
        deletedAt = this.deletedAt
    )
}
