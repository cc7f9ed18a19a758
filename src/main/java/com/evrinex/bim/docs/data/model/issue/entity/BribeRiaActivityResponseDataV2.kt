/*
 * Maps quality-issue activity verbs to V1 event names and builds the verb list used to filter
 * activity requests. Both of these read the ActivityVerbsFilter table: the name lookup scans every
 * entry for a matching verbValue, and the request list keeps only the entries whose usedInRequest
 * is true. ActivityV2 is a separate table that pairs V2 key ids with V1 key ids.
 */
package com.evrinex.bim.docs.data.model.issue.entity

import logging.Logger

class BribeRiaActivityResponseDataV2 {
    companion object {
        /**
         * Returns the eventNameV1 of the entry whose verbValue matches, so "quality-issue-comment"
         * gives "comment" and "quality-issue-view" gives "update", even though VIEW is left out of
         * requests. An unknown verb makes first throw NoSuchElementException, which is logged and
         * turned into an empty string, so this never returns null despite its String? type.
         */
        fun getEventNameFromVerb(verbValue: String): String? {
            return try {
                ActivityVerbsFilter.values().first { it.verbValue == verbValue }.eventNameV1
            } catch (e: NoSuchElementException) {
                Logger.log("Event name $verbValue wasn't found")
                ""
            }
        }

        // Comma-separated verbs of the filters used in requests
        @JvmStatic
        val verbsToFilterActivities: String?
            get() = ActivityVerbsFilter
                    .values()
                    .filter { it.usedInRequest }
                    .joinToString(separator = "") { "${it.verbValue}," }
                    .dropLast(1)
    }

    /**
     * The verb values are all distinct, so a match by verbValue finds at most one entry.
     * usedInRequest is false only for VIEW, DETACH and ADDED, so the request list holds the other
     * 19 verbs in declaration order. Every eventNameV1 is "update" except those of CREATE, COMMENT
     * and ATTACH.
     */
    enum class ActivityVerbsFilter(val verbValue: String, val usedInRequest: Boolean, val eventNameV1: String) {
        VIEW ("quality-issue-view", usedInRequest = false, eventNameV1 = "update"),
        CREATE ("quality-issue-create", usedInRequest = true, eventNameV1 = "create"),
        OPEN ("quality-issue-open", usedInRequest = true, eventNameV1 = "update"),
        ANSWERED ("quality-issue-answered", usedInRequest = true, eventNameV1 = "update"),
        COMPLETED ("quality-issue-work-completed", usedInRequest = true, eventNameV1 = "update"),
        INSPECT ("quality-issue-ready-to-inspect", usedInRequest = true, eventNameV1 = "update"),
        AOORIVED ("quality-issue-not-approved", usedInRequest = true, eventNameV1 = "update"),
        DISPUTE ("quality-issue-in-dispute", usedInRequest = true, eventNameV1 = "update"),
        CLOSED ("quality-issue-closed", usedInRequest = true, eventNameV1 = "update"),
        VOID ("quality-issue-void", usedInRequest = true, eventNameV1 = "update"),
        PENDING ("quality-issue-pending", usedInRequest = true, eventNameV1 = "update"),
        REVIEW ("quality-issue-in-review", usedInRequest = true, eventNameV1 = "update"),
        EDIT ("quality-issue-edit", usedInRequest = true, eventNameV1 = "update"),
        DATE ("quality-issue-due-date", usedInRequest = true, eventNameV1 = "update"),
        ASSIGN ("quality-issue-assign", usedInRequest = true, eventNameV1 = "update"),
        RESPOND ("quality-issue-respond", usedInRequest = true, eventNameV1 = "update"),
        COMMENT ("quality-issue-comment", usedInRequest = true, eventNameV1 = "comment"),
        ATTACH ("quality-issue-attach", usedInRequest = true, eventNameV1 = "attachment"),
        DETACH ("quality-issue-detach", usedInRequest = false, eventNameV1 = "update"),
        MAINTAIN ("quality-issue-acm-relation-maintain", usedInRequest = true, eventNameV1 = "update"),
        ADDED ("issue-link-added", usedInRequest = false, eventNameV1 = "update"),
        REMOVED ("issue-link-removed", usedInRequest = true, eventNameV1 = "update"),
    }

    /**
     * TYPE_ATTACHMENT and TYPE_DETACH both map to "attachments", so a lookup by keyIdV1 alone
     * cannot tell them apart.
     */
    enum class ActivityV2 (val keyIdV2: String, val keyIdV1: String) {
        TYPE_ATTACHMENT ("quality-issue-attach", keyIdV1 = "attachments"),
        TYPE_DETACH ("quality-issue-detach", keyIdV1 = "attachments"),
        TYPE_COMMENT ("quality-issue-comment", keyIdV1 = "comments"),
        TYPE_CHANGESET ("quality-issue", keyIdV1 = "changesets"),
        CHANGESET_ROOT ("changed_", keyIdV1 = "changes")
    }
}
