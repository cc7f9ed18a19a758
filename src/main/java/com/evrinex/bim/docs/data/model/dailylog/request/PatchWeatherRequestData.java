/*
 * Builds the data part of a patch request for an existing weather record, tagged with the weather
 * server type and an id. Only the attribute keys are declared here, in Key, whose values are the
 * JSON names. Storing and reading values is left to the base class. fromJson rebuilds an instance
 * with the base class's Gson setup, and equals and hashCode compare type, id and attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import com.evrinex.bim.docs.data.model.base.BaseEmptyPatchRequestData;
import com.evrinex.bim.docs.data.model.base.BasePatchRequestData;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItemType;

/**
 * The {@link PatchWeatherRequestData} object which contains weather object that will be posted.
 */
public class PatchWeatherRequestData extends BasePatchRequestData {

    public PatchWeatherRequestData(final String id) {
        // The type name comes from IncludedItemType.WEATHER, so it matches the server name used by
        // the response model.
        super(id, IncludedItemType.WEATHER.getServerName());
    }

    /**
     * Creates {@link PatchWeatherRequestData} object based on JSON string.
     *
     * @param json the JSON string.
     * @return the new {@link PatchWeatherRequestData} object.
     */
    public static PatchWeatherRequestData fromJson(final String json) {
        // The base class's Gson is used rather than a default one, so the JSON is read the way
        // patch data expects.
        return BaseEmptyPatchRequestData.gsonBuilder().fromJson(json, PatchWeatherRequestData.class);
    }

    /**
     * Each constant's value() is the JSON attribute name, so renaming a constant is harmless but
     * changing its string changes the key sent.
     */
    public enum Key implements BaseEmptyPatchRequestData.PatchKey {
        DESCRIPTION("description"),
        HIGHEST_TEMPERATURE("highestTemperature"),
        HIGHEST_TEMPERATURE_TIME("highestTemperatureTime"),
        LOWEST_TEMPERATURE("lowestTemperature"),
        LOWEST_TEMPERATURE_TIME("lowestTemperatureTime"),
        VISIBILITY("visibility"),
        HUMIDITY("humidity"),
        WIND("wind"),
        PRECIPITATION("precipitation"),
        /**
         * The string here is the plural "notes", so the JSON key does not simply follow the
         * constant's name.
         */
        NOTE("notes");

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
        if (o instanceof PatchWeatherRequestData) {
            final PatchWeatherRequestData that = (PatchWeatherRequestData) o;
            // Each of the three fields is compared null-safely: two nulls are equal, and a null
            // against a non-null is not.
            return (mType == null ? that.mType == null : mType.equals(that.mType))
                    && (mId == null ? that.mId == null : mId.equals(that.mId))
                    && (mAttributes == null ? that.mAttributes == null : mAttributes.equals(that.mAttributes));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares: it starts at 1, then for each field multiplies
        // by 1000003 and XORs in the field's hash, or 0 for null. Int overflow wraps as Java
        // defines.
        int h = 1;
        h *= 1000003;
        h ^= (mType == null) ? 0 : mType.hashCode();
        h *= 1000003;
        h ^= (mId == null) ? 0 : mId.hashCode();
        h *= 1000003;
        h ^= (mAttributes == null) ? 0 : mAttributes.hashCode();
        return h;
    }

}
