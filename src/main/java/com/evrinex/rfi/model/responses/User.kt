/*
 * Moshi-read user record with an id, a name and a role, each of which may be null.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class User(

    @Json(name = "id")
    val id: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "role")
    val role : String?

)
