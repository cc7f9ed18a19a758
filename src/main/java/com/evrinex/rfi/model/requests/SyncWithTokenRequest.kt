/*
 * Carries a syncToken in a JSON body; the token may be null.
 */
package com.evrinex.rfi.model.requests

import com.squareup.moshi.Json

data class SyncWithTokenRequest(
        @Json(name = "syncToken") val syncToken: String?
)
