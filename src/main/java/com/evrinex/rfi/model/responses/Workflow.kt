/*
 * Moshi-read workflow made of a nullable list of role strings and a nullable type.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class Workflow(

    @Json(name = "roles")
    val roles : List<String>?,

    @Json(name = "type")
    val type : String?

)
