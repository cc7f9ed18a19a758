package com.evrinex.bim.docs.data.model.milelio;

/**
 * Statuses of the template a checklist template was shared from.
 */
public enum MileLioSharedFromStatus {
    DETACHED("detached"),
    DELETED("deleted"),
    ACTIVE("active");

    private String mType;

    MileLioSharedFromStatus(String type) {
        mType = type;
    }

    /**
     * Returns the lowercase string value, which differs from name().
     */
    public String value() {
        return mType;
    }
}
