/*
 * Models a checklist sync request body: one "data" object with a type, an AttributesInstance and a
 * container relationship that names another resource by type and id. Every property is declared
 * non-null, so decoding must supply each of them.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.request

import com.evrinex.bim.docs.data.model.checklist.largechecklists.AttributesInstance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistSyncInstanceRequest(
    @Json(name = "data")
    val `data`: Data
) {
    data class Data(
        @Json(name = "type")
        val type: String,
        @Json(name = "attributes")
        val attributes: AttributesInstance,
        @Json(name = "relationships")
        val relationships: Relationships
    ) {
        data class Relationships(
            @Json(name = "container")
            val container: Container
        ) {
            /**
             * Nests the reference under its own "data" key rather than holding type and id
             * directly.
             */
            data class Container(
                @Json(name = "data")
                val `data`: ContainerData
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
