/*
 * Models one RFI changeset read from JSON, with Moshi's @Json names mapping each field, and holds
 * a list of property changes whose old and new values are untyped. Each public getter looks up the
 * first change whose propertyName equals one of the companion keys and returns its values as a
 * two-element list, old value first and new value second. Scalar properties go through
 * getChangeAsList, which checks that both values are strings or null. The two list properties go
 * through getChangeAsListOfList, which casts without checking element types.
 */
package com.evrinex.rfi.model.responses

import com.squareup.moshi.Json

data class RfiChangesetResponse(
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "changedModelId") val changedModelId: String? = null,
    @param:Json(name = "event") val event: String?,
    @param:Json(name = "createdBy") val createdBy: String?,
    @param:Json(name = "createdAt") val createdAt: String?,
    @param:Json(name = "changes") val changes: List<Change>?,
) {
    data class Change(
        @param:Json(name = "propertyName") val propertyName: String?,
        @param:Json(name = "newValue") val newValue: Any?,
        @param:Json(name = "oldValue") val oldValue: Any?
    )

    /**
     * These keys are compared exactly, and case-sensitively, against Change.propertyName.
     */
    companion object {
        const val ANSWER = "answer"
        const val ASSIGNED_TO = "assignedTo"
        const val ASSIGNED_TO_TYPE = "assignedToType"
        const val COREVIEWERS = "coReviewers"
        const val CUSTOM_IDENTIFIER = "customIdentifier"
        const val DISTRIBUTION_LIST = "distributionList"
        const val DUE_DATE = "dueDate"
        const val LOCATION = "location"
        const val OFFICIAL_RESPONSE = "officialResponse"
        const val QUESTION = "question"
        const val REVIEWER = "reviewer"
        const val STATUS = "status"
        const val SUGGESTED_ANSWER = "suggestedAnswer"
        const val TITLE = "title"
    }

    // The deserialized list may still hold null entries, so they are skipped safely.
    private fun getChangeByName(changeName: String) = changes?.firstOrNull { it?.propertyName == changeName }

    /**
     * Returns null if the name is not a String, if no change matches, or if either value is
     * neither a String nor null (for example a number). Otherwise it returns two entries, so
     * oldValue "open" and newValue null give ["open", null].
     */
    private fun getChangeAsList(changeName: Any): List<String?>? {
        return if (changeName is String) {
            val change: Change? = getChangeByName(changeName)
            if (change != null && change.oldValue is String? && change.newValue is String?) {
                listOf(
                    change.oldValue as String?,
                    change.newValue as String?
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Only the outer List type is checked at runtime, so a non-list value throws
     * ClassCastException, while non-string elements go unnoticed until they are read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getChangeAsListOfList(changeName: Any): List<List<String?>?>? {
        return if (changeName is String) {
            val change: Change? = getChangeByName(changeName)
            if (change != null) {
                listOf(
                    change.oldValue as List<String?>?,
                    change.newValue as List<String?>?
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Each getter returns null when the changeset has no change for its key.
     */
    fun getAnswerChanges() = getChangeAsList(ANSWER)

    fun getAssignedToChanges() = getChangeAsList(ASSIGNED_TO)

    fun getAssignedToTypeChanges() = getChangeAsList(ASSIGNED_TO_TYPE)

    /**
     * The co-reviewer and distribution-list values arrive as lists, so their getters return
     * [oldList, newList] instead.
     */
    fun getCoReviewerChanges() = getChangeAsListOfList(COREVIEWERS)

    fun getCustomIdentifierChanges() = getChangeAsList(CUSTOM_IDENTIFIER)

    fun getDistributionChanges() = getChangeAsListOfList(DISTRIBUTION_LIST)

    fun getDueDateChanges() = getChangeAsList(DUE_DATE)

    fun getLocationChanges() = getChangeAsList(LOCATION)

    fun getOfficialResponseChanges() = getChangeAsList(OFFICIAL_RESPONSE)

    fun getQuestionChanges() = getChangeAsList(QUESTION)

    fun getReviewerChanges() = getChangeAsList(REVIEWER)

    fun getStatusChanges() = getChangeAsList(STATUS)

    fun getSuggestedAnswerChanges() = getChangeAsList(SUGGESTED_ANSWER)

    fun getTitleChanges() = getChangeAsList(TITLE)
}
