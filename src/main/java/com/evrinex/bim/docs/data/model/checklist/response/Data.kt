/*
 * Maps one item of a checklist response from JSON with Moshi, where each property is bound to the
 * key in its Json annotation. Data carries an id, a type and Attributes, and Attributes nests
 * IssueAttributes, so parsing fills the tree from the outer object down.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.Json

data class Data(
    @Json(name = "attributes")
    val attributes: Attributes,
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String
) {

    data class Attributes(
        @Json(name = "instanceId")
        val instanceId: String,
        @Json(name = "issueAttributes")
        val issueAttributes: IssueAttributes,
        @Json(name = "itemIds")
        val itemIds: List<String>
    ){

        /**
         * Every field here is nullable, so an issue payload may omit any of these keys, while the
         * outer instanceId and itemIds are declared non-null.
         */
        data class IssueAttributes(
            @Json(name = "assigneeId")
            val assigneeId: String?,
            @Json(name = "autoGenerate")
            val autoGenerate: Boolean?,
            @Json(name = "description")
            val description: String?,
            @Json(name = "ownerId")
            val ownerId: String?,
            @Json(name = "rootCause")
            val rootCause: String?,
            @Json(name = "subTypeId")
            val subTypeId: String?,
            @Json(name = "title")
            val title: String?,
            @Json(name = "typeId")
            val typeId: String?
        )
    }

    /**
     * No property of Data refers to Links, so parsing Data never fills it in.
     */
    data class Links(
        @Json(name = "self")
        val self: String
    )
}
