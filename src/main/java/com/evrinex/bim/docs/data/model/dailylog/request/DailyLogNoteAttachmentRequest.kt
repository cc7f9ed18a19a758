/*
 * Builds the request body that attaches a file to a daily log note, nested as data, then
 * attributes and relationships, with the note linked as notes.data by type and id. Moshi produces
 * the adapter for the outer class from its @JsonClass annotation.
 */
package com.evrinex.bim.docs.data.model.dailylog.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyLogNoteAttachmentRequest(@Json(name = "data") val `data`: Data) {
  /**
   * Its fields are var, so they can be changed after construction; relationships may be null.
   */
  data class Data(
    @Json(name = "type") var type: String,
    @Json(name = "attributes") var attributes: Attributes,
    @Json(name = "relationships") var relationships: Relationships?
  ) {
    data class AttachmentMeta(@Json(name = "capturedAt") val capturedAt: String?)

    data class Attributes(
      @Json(name = "name") val name: String?,
      @Json(name = "attachmentMeta") var attachmentMeta: AttachmentMeta?,
      @Json(name = "attachmentType") val attachmentType: String?,
      @Json(name = "mimeType") var mimeType: String?,
      @Json(name = "uploadStatus") var uploadStatus: String?
    )

    /**
     * Links the attachment to a single note, identified by its type and id.
     */
    data class Relationships(@Json(name = "notes") val notes: Notes) {
      data class Notes(@Json(name = "data") val `data`: NoteData) {
        data class NoteData(
          @Json(name = "type") val type: String,
          @Json(name = "id") val id: String
        )
      }
    }
  }
}
