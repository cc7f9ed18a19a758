/*
 * Builds the data part of a patch request for an existing daily log. It is tagged with the
 * daily-logs server type and an id, and title, date and status are set and read as named
 * attributes through the base class. The Key enum supplies the attribute names, and fromJson
 * rebuilds an instance with the base class's Gson setup. equals and hashCode compare type, id and
 * attributes, so two patches with the same target and changes are equal.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.BaseEmptyPatchRequestData;
import com.evrinex.bim.docs.data.model.base.BasePatchRequestData;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItemType;

/**
 * The {@link PatchDailyLogRequestData} object which contains log object that will be posted.
 */
public class PatchDailyLogRequestData extends BasePatchRequestData {

    public PatchDailyLogRequestData(final String id) {
        // The type name comes from IncludedItemType.DAILY_LOGS, so it matches the server name used
        // by the response model.
        super(id, IncludedItemType.DAILY_LOGS.getServerName());
    }

    /**
     * Creates {@link PatchDailyLogRequestData} object based on JSON string.
     *
     * @param json the JSON string.
     * @return the new {@link PatchDailyLogRequestData} object.
     */
    public static PatchDailyLogRequestData fromJson(final String json) {
        // The base class's Gson is used rather than a default one, so the JSON is read the way
        // patch data expects.
        return BaseEmptyPatchRequestData.gsonBuilder().fromJson(json, PatchDailyLogRequestData.class);
    }

    public void setTitle(final String title) {

        // The value is stored under the "title" key from Key.TITLE, and getTitle reads the same
        // key back as a string.
        setAttribute(Key.TITLE, title);
    }

    public void setDate(final String date) {

        setAttribute(Key.DATE, date);
    }

    public void setStatus(final String status) {
        setAttribute(Key.STATUS, status);
    }

    public String status() {
        return getAttributeAsString(Key.STATUS);
    }
    
    public String getTitle() {

        return getAttributeAsString(Key.TITLE);
    }

    public String getDate() {

        return getAttributeAsString(Key.DATE);
    }

    /**
     * Delegates to the base check for a status entry, which lets callers test for one before
     * relying on status().
     */
    public boolean isStatusExists() {
        return exists(Key.STATUS);
    }    
    
    /**
     * Each constant's value() is the attribute name used in JSON, so changing a string changes the
     * wire key and not just the Java name.
     */
    public enum Key implements BaseEmptyPatchRequestData.PatchKey {
        STATUS("status"),
        TITLE("title"),
        DATE("date");

        private String mKey;

        Key(final String key) {
            mKey = key;
        }

        @Override
        public String value() {
            return mKey;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PatchDailyLogRequestData) {
            PatchDailyLogRequestData that = (PatchDailyLogRequestData) o;
            // Each of the three fields is compared null-safely: two nulls count as equal, and a
            // null against a non-null does not.
            return (this.mType == null ? that.mType == null : this.mType.equals(that.mType))
                    && (this.mId == null ? that.mId == null : this.mId.equals(that.mId))
                    && (this.mAttributes == null ?
                    that.mAttributes == null : this.mAttributes.equals(that.mAttributes));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects get equal hashes. It starts at 1,
        // and before each field multiplies by 1000003 and XORs in that field's hash, or 0 for
        // null. The int multiplications may overflow and wrap, which Java defines.
        int h = 1;
        h *= 1000003;
        h ^= (this.mType == null) ? 0 : this.mType.hashCode();
        h *= 1000003;
        h ^= (this.mId == null) ? 0 : this.mId.hashCode();
        h *= 1000003;
        h ^= (this.mAttributes == null) ? 0 : this.mAttributes.hashCode();
        return h;
    }

}
