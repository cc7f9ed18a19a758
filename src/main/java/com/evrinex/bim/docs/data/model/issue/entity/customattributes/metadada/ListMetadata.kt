package com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada

import com.squareup.moshi.Json

/**
 * [Metadata] object used to describe logic of a list of options.
 */
data class ListMetadata(
  @Json(name = "options")
  val options: List<ValueIdMetadata>
) {
  /**
   * Returns value of the option which has specified [id].
   * @param id Option's identifier.
   * @return Option's value.
   */
  fun getListMetadataValue(id: String) = options.firstOrNull { it.id == id }?.value
}
