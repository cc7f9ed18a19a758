/*
 * Models a JSON body whose single top-level "data" object holds a type, an id and a nested
 * attributes object. Moshi codegen builds the outer adapter from the annotation, and that adapter
 * delegates the inner Data object to whatever adapter Moshi supplies.
 */
package com.evrinex.bim.docs.data.model.checklist.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only this outer class carries the annotation, so the nested Data and Attributes classes get no
 * generated adapter of their own.
 */
@JsonClass(generateAdapter = true)
data class EditChecklistSignatureItemResponse(
    @Json(name = "data") val data: Data
) {
    data class Data(
        @Json(name = "type") var type: String,
        @Json(name = "id") var id: String,
        @Json(name = "attributes") var attributes: Attributes
    ) {

        data class Attributes(
            @Json(name = "uploadStatus") val uploadStatus: String?,
            @Json(name = "createdAt") val createdAt: String?,
            @Json(name = "updatedAt") val modifiedBy: String?,
            @Json(name = "urn") val urn: String?,
            @Json(name = "ossUrn") val ossUrn: String?,
            @Json(name = "instanceSectionId") val instanceSectionId: Int,
            @Json(name = "index") val index: Int,
            @Json(name = "requiredBy") val requiredBy: String?,
            @Json(name = "isRequired") val isRequired: Boolean,
            @Json(name = "signedAt") val signedAt: String?,
            @Json(name = "signedName") val signedName: String?,
            @Json(name = "submittedBy") val submittedBy: String?,
            @Json(name = "deletedAt") val deletedAt: String?,
            @Json(name = "instructions") val instructions: String?
        )
    }
}
