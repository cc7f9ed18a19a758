/*
 * Moshi decodes a checklist section item from JSON into this immutable data class, matching each
 * property to the key named in its Json annotation. Every property is nullable, and answer is
 * typed Any? so it can hold whatever JSON value the payload carries. The getAnswers and setAnswers
 * pair offers a string view of the answer.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds this class's adapter at compile time instead of relying on
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class SectionItem(

    @Json(name = "answer")
    val answer: Any?,

    @Json(name = "id")
    val id: String?,

    @Json(name = "index")
    val index: Int?,

    @Json(name = "instanceSectionId")
    val instanceSectionId: String?,

    @Json(name = "instructions")
    val instructions: List<Instruction>?,

    @Json(name = "isRequired")
    val isRequired: Boolean?,

    @Json(name = "issuesIds")
    val issuesIds: List<String>?,

    @Json(name = "itemId")
    val itemId: Int?,

    @Json(name = "itemVersionId")
    val itemVersionId: Int?,

    @Json(name = "modifiedBy")
    val modifiedBy: String?,

    @Json(name = "note")
    val note: Note?,

    @Json(name = "instanceItemDocAttachments")
    val instanceItemDocAttachments: List<InstanceItemDocAttachments>?,

    @Json(name = "number")
    val number: Int?,

    @Json(name = "permittedActions")
    val permittedActions: List<String>?,

    @Json(name = "permittedAttributes")
    val permittedAttributes: List<String>?,

    @Json(name = "responseType")
    val responseType: ResponseType?,

    @Json(name = "templateItemId")
    val templateItemId: Int?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "updatedAt")
    val updatedAt: String?,

    @Json(name = "urn")
    val urn: String?,

    @Json(name = "value")
    val value: String?,
) {
    // Stored by setAnswers; getAnswers derives its value from answer instead
    private var answers: String? = null

    fun getAnswers(): String? {
        // Moshi decodes an untyped JSON number as a Double, so an answer of 3 returns "3.0", and a
        // null answer returns null.
        return answer?.toString()
    }

    fun setAnswers(answers: String?) {
        this.answers = answers
    }
}
