/*
 * Builds an RFI update payload from an RfiV2Entity. createRequest copies the entity's fields into
 * a new request, turns the two string lists into mutable copies, and wraps the location string in
 * a Location only when it is non-empty. Each property carries a @Json name, which Moshi uses as
 * its key. Properties that createRequest never sets, such as officialResponse and
 * commentsAttributes, keep their null defaults.
 */
package com.evrinex.rfi.model.requests

import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.responses.PushpinAttributesV2Response
import com.squareup.moshi.Json

class UpdateRfiV2Request(@Json(name = "status")
                         var status: String? = null,

                         @Json(name = "customIdentifier")
                         var customIdentifier: String? = null,

                         @Json(name = "title")
                         var title: String? = null,

                         @Json(name = "question")
                         var question: String? = null,

                         @Json(name = "officialResponse")
                         var officialResponse: String? = null,

                         @Json(name = "suggestedAnswer")
                         var suggestedAnswer: String? = null,

                         @Json(name = "assignedTo")
                         var assignedTo: String? = null,

                         @Json(name = "galteNor")
                         var galteNor: String? = null,

                         @Json(name = "location")
                         var location: Location? = null,

                         @Json(name = "dueDate")
                         var dueDate: String? = null,

                         @Json(name = "coReviewers")
                         var coReviewers: MutableList<String>? = null,

                         @Json(name = "distributionList")
                         var distributionList: MutableList<String>? = null,

                         @Json(name = "commentsAttributes")
                         var commentsAttributes: List<CommentsAttribute>? = null,

                         @Json(name = "pushpinAttributes")
                         val pushpinsAttributes: PushpinAttributesV2Response? = null) {

    companion object {
        /**
         * Maps the entity field by field. Entity names such as rfiAssignedTo and rfiDueDate land
         * under the request's assignedTo and dueDate keys.
         */
        fun createRequest(rfi: RfiV2Entity): UpdateRfiV2Request {

            val updateRequest = UpdateRfiV2Request(status = rfi.status,
                    customIdentifier = rfi.customIdentifier,
                    title = rfi.title,
                    question = rfi.question,
                    suggestedAnswer = rfi.suggestedAnswer,
                    assignedTo = rfi.rfiAssignedTo,
                    galteNor = rfi.galteNor,
                    dueDate = rfi.rfiDueDate,
                    coReviewers = rfi.coReviewers?.toMutableList(),
                    distributionList = rfi.distributionList?.toMutableList(),
                    pushpinsAttributes = rfi.rfiPushpins())

            updateRequest.status = rfi.status

            // isNullOrEmpty rejects both null and "". An empty location string therefore leaves
            // location null instead of becoming a Location wrapping "".
            if (!rfi.rfiLocation.isNullOrEmpty()) {
                updateRequest.location = Location(rfi.rfiLocation)
            }
            return updateRequest
        }
    }
}
