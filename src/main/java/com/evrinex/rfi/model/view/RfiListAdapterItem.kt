/*
 * List row for an RFI that holds display fields, sync status and ids. It gives its container id as
 * the list identifier and sorts by creation time string, then by id.
 */
package com.evrinex.rfi.model.view

import com.evrinex.rfi.model.RfiAttributes
import com.evrinex.rfi.model.RfiV2Status
import app.assignee2.ListIdentifiable
import sync2.RfiSyncStatus

class RfiListAdapterItem(
    val name: String,
    val status: RfiV2Status,
    val assignedTo: String?,
    val identifier: String?,
    val syncStatus: RfiSyncStatus,
    val location: String?,
    val dueDate: String?,
    val createdAt: String?,
    val containerId: String?,
    val id: String
) : ListIdentifiable, Comparable<RfiListAdapterItem> {

    val tmpLocalId: String? = ""
    /**
     * Built once from the read-only name, identifier and assignedTo values, so it always matches
     * them.
     */
    val attrs = RfiAttributes(
        title = name,
        identifier = identifier,
        assignedTo = assignedTo
    )


    /**
     * The constructor accepts a null containerId, but here a null throws a NullPointerException.
     */
    override fun listIdentifier(): String {
        return containerId!!
    }

    /**
     * Orders by createdAt as plain strings, a missing one first, then by id when createdAt matches.
     */
    override fun compareTo(other: RfiListAdapterItem): Int {
        // The strings are compared character by character, so "10" sorts before "9" unless both
        // have the same width.
        var sort: Int = compareValues(createdAt, other.createdAt)
        if (sort == 0) {
            sort = id.compareTo(other.id)
        }
        return sort
    }
}
