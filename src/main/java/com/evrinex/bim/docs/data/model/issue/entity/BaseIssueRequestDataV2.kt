package com.evrinex.bim.docs.data.model.issue.entity

/**
 * Names of the issue request attributes in the V1 API (keyIdV1) and in the V2 API (keyIdV2),
 * used to turn a V1 request body into a V2 one.
 */
object BaseIssueRequestDataV2 {

    /**
     * Top-level issue attributes.
     */
    enum class KeyV2(val keyIdV1: String, val keyIdV2: String) {
        TITLE("title", "title"),
        DESCRIPTION("description", "description"),
        STATUS("status", "status"),
        ASSIGNED_TO("assigned_to", "assignedTo"),
        ASSIGNED_TO_TYPE("assigned_to_type", "assignedToType"),
        DUE_DATE("due_date", "dueDate"),
        LOCATION_DESCRIPTION("location_description", "locationDetails"),
        LBS_LOCATION("lbs_location", "locationId"),
        OWNER("owner", "ownerId"),
        ISSUE_TYPE_ID("ng_issue_type_id", "issueTypeId"),
        ISSUE_SUBTYPE_ID("ng_issue_subtype_id", "issueSubtypeId"),
        ROOT_CAUSE_ID("root_cause_id", "rootCauseId"),
        SNAPSHOT_URN("snapshot_urn", "snapshotUrn"),
        TARGET_URN("target_urn", "urn"),
        PUSHPIN_ATTRIBUTES("pushpin_attributes", "pushpinAttributes"),
        ISSUE_CUSTOM_ATTRIBUTES("custom_attributes", "customAttributes"),
        ANSWER("answer", "response"),
        OFFICIAL_RESPONSE("official_response", "officialResponse")
    }

    /**
     * Keys of one custom attribute value.
     */
    enum class CustomAttributesKeyV2(val keyIdV1: String, val keyIdV2: String) {
        CUSTOM_ATTRIBUTE_ID("id", "attributeDefinitionId"),
        CUSTOM_ATTRIBUTE_TITLE("title", "title"),
        CUSTOM_ATTRIBUTE_TYPE("type", "type"),
        CUSTOM_ATTRIBUTE_VALUE("value", "value")
    }

    /**
     * Keys of the pushpin attributes (V1) and of the linked document that replaces them (V2).
     */
    enum class PushpinKeyV2(val keyIdV1: String, val keyIdV2: String) {
        PUSHPIN_TYPE("type", "type"),
        PUSHPIN_LOCATION("location", "location"),
        PUSHPIN_LOCATION_X("x", "x"),
        PUSHPIN_LOCATION_Y("y", "y"),
        PUSHPIN_LOCATION_Z("z", "z"),
        PUSHPIN_POSITION("location", "position"),
        PUSHPIN_EXTERNAL_ID("external_id", "externalId"),
        PUSHPIN_VIEWER_STATE("viewer_state", "viewerState"),
        PUSHPIN_DETAILS("details", "details"),
        PUSHPIN_LINKED_DOCUMENT("linked_documents", "linkedDocuments")
    }

    /**
     * The V2 name of a top-level V1 attribute; a name with no V2 counterpart is kept as it is.
     */
    @JvmStatic
    fun findV2ByV1(keyV1: String): String =
        KeyV2.values().firstOrNull { it.keyIdV1 == keyV1 }?.keyIdV2 ?: keyV1
}
