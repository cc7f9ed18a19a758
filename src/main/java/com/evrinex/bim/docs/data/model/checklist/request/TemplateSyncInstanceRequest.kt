/*
 * Describes the JSON body of a template sync request: a typed data object with an update
 * timestamp, an optional user checksum and a link to a container given by type and id. Each
 * property's @Json name sets its JSON key under Moshi.
 */
package com.evrinex.bim.docs.data.model.checklist.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateSyncInstanceRequest(
        @Json(name = "data")
        val data: Data
) {
    data class Data(
            @Json(name = "type")
            val type: String,
            @Json(name = "attributes")
            val attributes: TemplateAttributeInstance,
            @Json(name = "relationships")
            val relationships: Relationships
    ) {
        /**
         * userChecksum is the only nullable field in this body, so every other property must be
         * present and non-null.
         */
        data class TemplateAttributeInstance(
                @Json(name = "updatedAt")
                val updatedAt: String,
                @Json(name = "userChecksum")
                val userChecksum: String?
        )

        data class Relationships(
                @Json(name = "container")
                val container: Container
        ) {
            data class Container(
                    @Json(name = "data")
                    val data: ContainerData
            ) {
                data class ContainerData(
                        @Json(name = "type")
                        val type: String,
                        @Json(name = "id")
                        val id: String
                )
            }
        }
    }
}
