/*
 * Builds the JSON body for creating an RFI, with Moshi mapping each property to the key named in
 * its annotation. The companion factory copies fields from an RfiV2Entity, passing the first eight
 * by position and the rest by name. It then sets the mutable location and list fields in an apply
 * block, but only when the entity has data for them.
 */
package com.evrinex.rfi.model.requests

import com.evrinex.rfi.model.RfiSheetMetadata
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.responses.PushpinAttributesV2Response
import com.squareup.moshi.Json

/**
 * Properties declared var stay null unless the factory assigns them, so empty source values end up
 * as null instead of empty.
 */
data class CreateRfiV2Request(
    @Json(name = "status") val status: String?,
    @Json(name = "customIdentifier") val customIdentifier: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "question") val question: String?,
    @Json(name = "suggestedAnswer") val suggestedAnswer: String?,
    @Json(name = "assignedTo") val assignedTo: String?,
    @Json(name = "galteNor") val galteNor: String?,
    @Json(name = "galteNorVersion") val galteNorVersion: Int?,
    @Json(name = "location") var location: Location? = null,
    @Json (name = "dueDate") val dueDate: String?,
    @Json(name = "coReviewers") var coReviewers: List<String>? = null,
    @Json(name = "distributionList") var distributionList: List<String>? = null,
    @Json(name = "commentsAttributes") val commentsAttributes: List<CommentsAttribute>? = null,
    @Json(name = "pushpinAttributes") val pushpinAttributes:PushpinAttributesV2Response? = null,
    @Json(name = "sheetMetadata") val sheetMetadata: RfiSheetMetadata? = null
) {
    companion object {
        /**
         * The first eight arguments are positional and must follow constructor order:
         * rfiAssignedTo becomes assignedTo and startingVersion becomes galteNorVersion.
         */
        fun createRequest(rfi: RfiV2Entity) = CreateRfiV2Request(
            rfi.status,
            rfi.customIdentifier,
            rfi.title,
            rfi.question,
            rfi.suggestedAnswer,
            rfi.rfiAssignedTo,
            rfi.galteNor,
            rfi.startingVersion,
            dueDate = rfi.rfiDueDate,
            pushpinAttributes = rfi.rfiPushpins(),
            sheetMetadata = rfi.sheetMetadata
        ).apply {
            // A null or empty rfiLocation leaves location null; for example, "Level 2" becomes
            // Location(description = "Level 2").
            if (!rfi.rfiLocation.isNullOrEmpty()) {
                location = Location(rfi.rfiLocation)
            }
            // An empty list counts as absent here, so the request keeps null instead of an empty
            // list.
            if (!rfi.distributionList.isNullOrEmpty()) {
                distributionList = rfi.distributionList
            }
            // Same rule as distributionList: coReviewers is set only when the list is non-empty.
            if( ! rfi.coReviewers.isNullOrEmpty()){
                coReviewers = rfi.coReviewers
            }
        }
    }
}
