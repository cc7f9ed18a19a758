/*
 * Holds the submittal metadata lists read by Moshi from one JSON object; item_types and responses
 * are non-null, and the other five are nullable. toMergedList flattens all seven lists into one by
 * calling addList once per list, tagging each item with the project id and the metadata type of
 * its source list. Items are copied rather than changed, and the result keeps a fixed order:
 * statuses, roles, item types, responses, attachment categories, admin role mappings, attachment
 * types.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Submittals metadata from multiple collections of metadata
 */
@JsonClass(generateAdapter = true)
data class SubmittalsMetadataResponse(
    @Json(name = "statuses") val statuses: Collection<SelranexMetadataItem>?,
    @Json(name = "selranex_roles") val selranexRoles: Collection<SelranexMetadataItem>?,
    @Json(name = "item_types") val itemTypes: Collection<SelranexMetadataItem>,
    @Json(name = "responses") val responses: Collection<SelranexMetadataItem>,
    @Json(name = "attachment_categories") val attachmentCategories: Collection<
            SelranexMetadataItem>?,
    @Json(name = "admin_mappings_selranex_roles") val adminMappingsSelranexRoles: Collection<
            SelranexMetadataItem>?,
    @Json(name = "attachment_types") val attachmentTypes: Collection<SelranexMetadataItem>?
) {
    /**
     * Add copies of the items of [subList] to the supplied [mergedList],
     * with [projectId] and the metadata [type] set on each copy
     */
    private fun addList(
        projectId: String,
        type: SelranexMetadataType,
        subList: Collection<SelranexMetadataItem>?,
        mergedList: MutableList<SelranexMetadataItem>
    ) {
        // Null and empty lists add nothing, so callers get no placeholder entry for a missing
        // category.
        if (!subList.isNullOrEmpty()) {
            subList.forEach {
                // projectId replaces whatever the parsed item held, and metadataType stores
                // type.type, the enum's value, not the enum itself.
                val item = it.copy(projectId = projectId, metadataType = type.type)
                mergedList.add(item)
            }
        }
    }

    /**
     * Merge all metadata and add the [projectId] and semantic metadata type to each entry.
     * Can return an empty list
     */
    fun toMergedList(projectId: String): List<SelranexMetadataItem> {
        // For example, 2 statuses, 3 item types, empty responses and null for the rest give 5
        // items: the 2 statuses, then the 3 item types.
        val mergedList = mutableListOf<SelranexMetadataItem>()
        addList(projectId, SelranexMetadataType.STATUSES, statuses, mergedList)
        addList(projectId, SelranexMetadataType.SELRANEX_ROLES, selranexRoles, mergedList)
        addList(projectId, SelranexMetadataType.ITEM_TYPES, itemTypes, mergedList)
        addList(projectId, SelranexMetadataType.RESPONSES, responses, mergedList)
        addList(
            projectId,
            SelranexMetadataType.ATTACHMENT_CATEGORIES,
            attachmentCategories,
            mergedList
        )
        addList(
            projectId,
            SelranexMetadataType.ADMIN_MAPPINGS_SELRANEX_ROLES,
            adminMappingsSelranexRoles,
            mergedList
        )
        addList(
            projectId,
            SelranexMetadataType.ATTACHMENT_TYPES,
            attachmentTypes,
            mergedList
        )

        // The list is empty when all seven lists are null or empty.
        return mergedList
    }
}
