/*
 * Holds an RFI comment parsed by Moshi and converts it to a RfiCommentEntity.
 */
package com.evrinex.rfi.model

import com.evrinex.rfi.model.entity.RfiCommentEntity
import com.squareup.moshi.Json
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus

data class RfiCommentResponse(
    @Json(name = "id") var id: String,
    @Json(name = "rfiId") var rfiId: String? = null,
    @Json(name = "body") var body: String?,
    @Json(name = "updatedAt") var updatedAt: String?,
    @Json(name = "createdAt") var createdAt: String?,
    @Json(name = "createdBy") var createdBy: String?

) {
  /**
   * The caller's rfiId is stored, never the parsed rfiId field, which may be null.
   */
  fun toRfiCommentEntity(
      containerId: String,
      rfiId: String,
      syncStatus: SyncStatus? = null
  ): RfiCommentEntity {
    // Null body and createdAt become empty strings; a null syncStatus stores null.
    return RfiCommentEntity(
        containerId,
        this.id,
        rfiId,
        this.body ?: "",
        this.updatedAt,
        this.createdAt ?: "",
        this.createdBy,
        syncStatus?.value
    )
  }
}
