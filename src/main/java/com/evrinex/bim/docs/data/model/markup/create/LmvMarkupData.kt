/*
 * Holds one markup ready to send: its target URN, version and revision as text, the metadata JSON,
 * the SVG data and a screen capture. create parses two JSON strings and takes svg.data and
 * screencapture.data from the resources and markup_metadata and target_urn from the metadata. It
 * then writes the sheet GUID and name into that metadata object before building the instance.
 */
package com.evrinex.bim.docs.data.model.markup.create

import com.google.gson.JsonObject
import com.google.gson.JsonParser

data class LmvMarkupData(
    val id: String?,
    val requestId: String,
    val targetUrn: String,
    val startingVersion: String,
    val revisionNumber: String,
    val markupMetadata: JsonObject,
    val svg: String,
    val screenCapture: String?
) {
    

    companion object {
        private const val KEY_MARKUP_METADATA = "markup_metadata"
        private const val KEY_TARGET_URN = "target_urn"
        private const val KEY_SCREEN_CAPTURE = "screencapture"
        private const val KEY_SHEET_NAME = "sheetName"
        private const val KEY_SHEET_GUID = "sheetGUID"
        private const val KEY_SVG = "svg"
        private const val KEY_DATA = "data"

        // Builds markup data from the metadata and resources JSON, tagging the metadata with the sheet
        @JvmStatic
        @Suppress("LongParameterList")
        fun create(
            metadataJson: String,
            resourcesJson: String,
            id: String,
            requestId: String,
            startingVersion: Int?,
            revisionNumber: Int?,
            sheetGuid: String,
            sheetName: String?
        ): LmvMarkupData {
            val jsonParser = JsonParser()
            val stateData = jsonParser.parse(metadataJson).asJsonObject
            val resources = jsonParser.parse(resourcesJson).asJsonObject
            // A missing key or a non-object value throws here instead of giving null. So create
            // never returns a null screenCapture, though the field allows one.
            val svg = resources.get(KEY_SVG).asJsonObject.get(KEY_DATA).asString
            val screenCapture = resources.get(KEY_SCREEN_CAPTURE).asJsonObject.get(KEY_DATA).asString
            val markupMetadata = stateData.get(KEY_MARKUP_METADATA).asJsonObject
            val urn = stateData.get(KEY_TARGET_URN).asString
            // addProperty changes the parsed metadata object itself. A null sheetName is stored as
            // JSON null, not left out.
            markupMetadata.addProperty(KEY_SHEET_GUID, sheetGuid)
            markupMetadata.addProperty(KEY_SHEET_NAME, sheetName)
            // A missing number becomes an empty string, so 3 gives "3" and null gives "".
            val revisionNumberString = revisionNumber?.toString() ?: ""
            val startingVersionNumberString = startingVersion?.toString() ?: ""
            return LmvMarkupData(
                id,
                requestId,
                urn,
                startingVersionNumberString,
                revisionNumberString,
                markupMetadata,
                svg,
                screenCapture
            )
        }
    }
}
