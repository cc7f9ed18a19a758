package com.evrinex.bim.docs.data.model.viewer.parts

import com.squareup.moshi.Json

/**
 * One section of a model part's properties, as the viewer groups them: the section name and its
 * property values by property name. The viewer sends the name as the key of the section, so it is
 * set with copy after parsing.
 */
data class ModelPartPropertiesSection(
    @Json(name = "name") val name: String = "",
    @Json(name = "properties") val properties: Map<String, String> = emptyMap()
)
