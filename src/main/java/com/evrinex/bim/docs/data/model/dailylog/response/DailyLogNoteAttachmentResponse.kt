/*
 * Describes the JSON body for a single daily-log note attachment, which Moshi parses into this
 * tree of nested data classes: a resource with type and id, its attributes (including storage URNs
 * and capture metadata), and a link to its note.
 */
package com.evrinex.bim.docs.data.model.dailylog.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only this outer class asks Moshi for a generated adapter; none of the nested classes carry that
 * annotation.
 */
@JsonClass(generateAdapter = true)
data class DailyLogNoteAttachmentResponse(
	@Json(name = "data") val data: Data
) {
	data class Data(
		@Json(name = "type") var type: String,
		@Json(name = "id") var id: String,
		@Json(name = "attributes") var attributes: Attributes,
		@Json(name = "relationships") var relationships: Relationships
	) {
		/**
		 * Most string attributes default to empty when their key is absent, but urns has no
		 * default, so a response that lacks it cannot be built.
		 */
		data class Attributes(
			@Json(name = "name") val name: String = "",
			@Json(name = "attachmentType") val attachmentType: String = "",
			@Json(name = "mimeType") var mimeType: String = "",
			@Json(name = "uploadStatus") var uploadStatus: String = "",
			@Json(name = "createdAt") val createdAt: String = "",
			@Json(name = "updatedAt") val updatedAt: String = "",
			@Json(name = "createdBy") val createdBy: String = "",
			@Json(name = "modifiedBy") val modifiedBy: String = "",
			@Json(name = "urns") val urns: List<Urn>,
			@Json(name = "attachmentMeta") val attachmentMeta: AttachmentMeta?,
		) {
			data class Urn(
				@Json(name = "urn") val urn: String,
				@Json(name = "type") val type: String
			)
		}

		data class AttachmentMeta(
			@Json(name = "capturedAt") val capturedAt: String?
		)

		/**
		 * Notes is nullable, so an attachment whose notes link is null still parses.
		 */
		data class Relationships(
			@Json(name = "notes") val notes: Notes?
		) {
			data class Notes(
				@Json(name = "data") val data: NoteData
			) {
				data class NoteData(
					@Json(name = "type") val type: String,
					@Json(name = "id") val id: String,
				)
			}
		}
	}
}
