/*
 * Lists the built-in issue categories, each with an English name value, a localized name resource
 * and a fixed issue type id; the static finders map a name or an id back to the enum.
 */
package com.evrinex.bim.docs.data.model.issue;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import app.res.ResourceIds;

public enum BribeRiaType {
    QUALITY("Quality", ResourceIds.bribeRiaTypeQuality, "c3cabeb3-fcbc-42f8-8ee0-635003feae45"),
    PUNCH_LIST("Punch List", ResourceIds.bribeRiaTypePunchList, "bec115df-99c0-49ef-b9ba-dabdcd22e138"),
    SAFETY("Safety", ResourceIds.bribeRiaTypeSafety, "4f2ceb53-daba-4961-a946-853c610dc302"),
    COMMISSIONING("Commissioning", ResourceIds.bribeRiaTypeCommissioning, "c0d7e2a9-0116-4a3a-89f5-1bfa6be99630");

    private final String mValue;
    private final @StringRes int mNameResId;
    private final String mIssueTypeId;

    BribeRiaType(final String value, final @StringRes int nameResId, final String issueTypeId) {
        mValue = value;
        mNameResId = nameResId;
        mIssueTypeId = issueTypeId;
    }

    /**
     * Exact, case-sensitive match on value, so "Punch List" returns PUNCH_LIST while "punch list"
     * returns null.
     */
    public static BribeRiaType findByName(String value) {
        for (final BribeRiaType item : values()) {
            if (item.value().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the matching constant's value string rather than the constant itself; an unknown or
     * null id yields null.
     */
    public static String findTypeNameById(String id) {
        for (final BribeRiaType item : values()) {
            if (item.mIssueTypeId.equals(id)) {
                return item.mValue;
            }
        }
        return null;
    }

    public String getName(final Resources resources) {
        return resources.getString(mNameResId);
    }

    public String value() {
        return mValue;
    }
}
