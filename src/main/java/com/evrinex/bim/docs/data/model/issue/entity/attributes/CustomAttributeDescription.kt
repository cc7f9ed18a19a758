/*
 * Holds one custom attribute's id, title, data type and optional value, with Moshi names on each
 * field, and builds a Gson JsonObject from them where numeric values go through toJsonPrimitive
 * and all other types stay plain strings.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.squareup.moshi.Json
import json.toJsonPrimitive

/**
 * Custom attributes, only data fields + helper to serialize it to json
 */
data class CustomAttributeDescription(
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "type")
        val type: CustomAttributeDataType,
        @Json(name = "value")
        var value: String? = null
) {

    fun toJsonElement(): JsonElement {
        val json = JsonObject()
        json.addProperty("id", id)
        json.addProperty("title", title)
        json.addProperty("type", type.dataType)
        // The type key gets the dataType string, e.g. NUMERIC writes "numeric"; a null value gives
        // JSON null in either branch.
        when (type) {
            CustomAttributeDataType.NUMERIC -> json.add("value", value?.toJsonPrimitive())
            else -> json.addProperty("value", value)
        }
        return json
    }
}
