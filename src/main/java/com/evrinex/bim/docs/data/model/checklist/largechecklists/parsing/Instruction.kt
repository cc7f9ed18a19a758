/*
 * Holds one instruction entry with three nullable fields, read and written through
 * InstructionJsonAdapter.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Instruction(
    @Json(name = "data")
    val data: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "type")
    val type: TypeX?
)
