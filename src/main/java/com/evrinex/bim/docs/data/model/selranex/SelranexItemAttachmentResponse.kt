/*
 * Holds one page of attachment entities from the "results" array and the "meta" pagination block.
 */
package com.evrinex.bim.docs.data.model.selranex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelranexItemAttachmentResponse(

  @Json(name = "results")
  val attachments: Collection<SelranexItemAttachmentEntity>,

  @Json(name = "meta")
  val meta: PaginationMetaWrapper
)
