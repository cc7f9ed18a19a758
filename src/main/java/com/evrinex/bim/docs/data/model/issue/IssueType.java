/*
 * Names the issue kinds with a value, a viewer value and message resources; findByValue maps a
 * value string back to its constant.
 */
package com.evrinex.bim.docs.data.model.issue;

import androidx.annotation.StringRes;

import app.res.ResourceIds;

/**
 * Issues types enumeration
 */
public enum IssueType {
    /**
     * RFI and RFI_V2 share the viewer value "rfis" and both pass 0 as the create message. Only
     * BribeRia has a create message resource.
     */
    RFI("RFI", "rfis", ResourceIds.rfiNoSheetExists, 0),
    RFI_V2("RFI_V2", "rfis", ResourceIds.rfiNoSheetExists, 0),
    BribeRia("BribeRia", "quality_issues", ResourceIds.bribeRiaNoSheetExists, ResourceIds.bribeRiaCreate);

    private final @StringRes int mCreateMessage;
    private final @StringRes int mNoSheetExistsMessage;

    private final String mValue;
    private final String mViewerValue;

    IssueType(final String value, final String viewerValue, final @StringRes int noSheetExistsMessage,
            final @StringRes int createMessage) {
        mValue = value;
        mViewerValue = viewerValue;

        mNoSheetExistsMessage = noSheetExistsMessage;

        mCreateMessage = createMessage;
    }

    /**
     * Matches value, not viewerValue, so "rfis" returns null while "RFI_V2" returns RFI_V2; an
     * unknown or null string also yields null.
     */
    public static IssueType findByValue(final String issueTypeValue) {
        final IssueType[] itemList = values();

        for (IssueType item : itemList) {
            if (item.value().equals(issueTypeValue)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Zero is not a valid string resource, so callers must check for it before resolving this for
     * RFI or RFI_V2.
     */
    public @StringRes int createMessage() {
        return mCreateMessage;
    }

    public @StringRes int noSheetExistsMessage() {
        return mNoSheetExistsMessage;
    }

    public String value() {
        return mValue;
    }

    public String viewerValue() {
        return mViewerValue;
    }
}
