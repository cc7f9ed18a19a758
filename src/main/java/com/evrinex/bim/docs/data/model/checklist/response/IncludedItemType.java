package com.evrinex.bim.docs.data.model.checklist.response;

import logging.Logger;

/**
 * List of known included item types.
 */
public enum IncludedItemType {
    /**
     * These server names must match the API's "type" strings exactly. Changing one stops that type
     * from being found.
     */
    Section("instance_sections"),
    Item("instance_items"),
    Attachment("instance_item_attachments"),
    TemplateAttachment("instance_item_supplemental_attachments");

    private final String mServerName;

    IncludedItemType(final String serverName) {
        mServerName = serverName;
    }

    /**
     * Return the server name of this include type.
     */
    public String getServerName() {
        return mServerName;
    }

    /**
     * Find a included item type by server name.
     */
    public static IncludedItemType findByServerName(final String serverName) {
        // Scans the constants in order. The match is exact and case-sensitive, and a null name
        // never matches.
        for (IncludedItemType includedItemType : values()) {
            if (includedItemType.mServerName.equals(serverName)) {
                return includedItemType;
            }
        }
        // An unknown name is logged and gives null instead of throwing, so new server types do not
        // break parsing.
        Logger.e("Unknown IncludedItemType serverName: %s", serverName);
        return null;
    }
}
