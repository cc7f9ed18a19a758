/*
 * Lists required attribute keys; each entry's Gson serialized name equals its key, so the JSON
 * form and the key string match one-for-one.
 */
package com.evrinex.bim.docs.data.model.action.enums

import com.google.gson.annotations.SerializedName

/**
 * Changing a key without its SerializedName, or the reverse, makes the serialized and key forms
 * differ.
 */
enum class RequiredAttributesNames(val key: String) {
    @SerializedName("assigned_to")
    ASSIGNED_TO("assigned_to"),

    @SerializedName("due_date")
    DUE_DATE("due_date"),

    @SerializedName("lbs_location")
    LBS_LOCATION("lbs_location"),

    @SerializedName("location_description")
    LOCATION_DESCRIPTION("location_description"),

    @SerializedName("owner")
    OWNER("owner"),

    @SerializedName("root_cause")
    ROOT_CAUSE("root_cause"),

    @SerializedName("description")
    DESCRIPTION("description"),

    @SerializedName("linked_document")
    LINKED_DOCUMENT("linked_document")
}
