/*
 * Maps each permitted issue attribute's V2 field name to its V1 name, and finds the V1 name for a
 * given V2 name.
 */
package com.evrinex.bim.docs.data.model.issue.entity

import logging.Logger

/**
 * titleV2 and titleV1 are two spellings of one attribute, and some pairs differ by more than
 * casing: for example, locationId maps to lbs_location and officialResponse maps to answer.
 */
enum class PermittedAttributesV2(val titleV2: String, val titleV1: String) {
    TITLE(titleV2 = "title", titleV1 = "title"),
    DESCRIPTION(titleV2 = "description", titleV1 = "description"),
    STATUS(titleV2 = "status", titleV1 = "status"),
    ISSUE_TYPE_ID(titleV2 = "issueTypeId", titleV1 = "ng_issue_type_id"),
    ISSUE_SUBTYPE_ID(titleV2 = "issueSubtypeId", titleV1 = "ng_issue_subtype_id"),
    ASSIGNED_TO(titleV2 = "assignedTo", titleV1 = "assigned_to"),
    ASSIGNED_TO_TYPE(titleV2 = "assignedToType", titleV1 = "assigned_to_type"),
    DUE_DATE(titleV2 = "dueDate", titleV1 = "due_date"),
    LBS_LOCATION(titleV2 = "locationId", titleV1 = "lbs_location"),
    LOCATION_DESCRIPTION(titleV2 = "locationDetails", titleV1 = "location_description"),
    PUSHPIN_ATTRIBUTES(titleV2 = "linkedDocuments", titleV1 = "pushpin_attributes"),
    QUALITY_URNS(titleV2 = "links", titleV1 = "quality_urns"),
    OWNER(titleV2 = "ownerId", titleV1 = "owner"),
    ROOT_CAUSE_ID(titleV2 = "rootCauseId", titleV1 = "root_cause_id"),
    ANSWER(titleV2 = "officialResponse", titleV1 = "answer"),
    CUSTOM_ATTRIBUTES(titleV2 = "customAttributes", titleV1 = "custom_attributes"),
    UPDATED_AT(titleV2 = "clientUpdatedAt", titleV1 = "updated_at"),
    SNAPSHOT_URN(titleV2 = "snapshotUrn", titleV1 = "snapshot_urn");

    companion object {
        @JvmStatic
        fun findV1ByV2(stringV2: String): String? {
            // The scan runs in declaration order and needs an exact, case-sensitive match, so
            // "dueDate" returns "due_date" while "DueDate" finds nothing.
            values().forEach {
                if(it.titleV2 == stringV2) return it.titleV1
            }
            // An unknown V2 name is only logged through Logger.d and then returns null, so callers
            // must handle a missing mapping.
            Logger.d("Permitted attribute $stringV2 wasn't found")
            return null
        }
    }
}
