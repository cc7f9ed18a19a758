package com.evrinex.bim.docs.data.model.user

/**
 * Describes different entitlement container type
 */
enum class EntitlementContainerType(val type: String) {

    /**
     * Each constant carries its type as a lower-case string.
     */
    ISSUE("issue"),
    RFI("rfi"),
    LBS("lbs"),
    CHECKLIST("checklist"),
    SELRANEX("selranex");
}
