/*
 * Request body carrying pushpin attributes under pushpin_attributes; the value may be null.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request

import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinAttributes
import com.squareup.moshi.Json

data class CreatePushpinSnapshotURNRequest(
    @Json(name = "pushpin_attributes") var pushpinAttributes: PushpinAttributes?
)
