/*
 * Fixed set of two data-center regions, each pairing a lookup key with description and analytics
 * string resources, plus the derivative API name and service region code used for that region.
 */
package com.evrinex.bim.docs.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import resources.AppStrings;

/**
 * Supported geographical regions - US and EMEA.
 */
public enum GeoRegion {
    /**
     * Arguments in order are key, description resource, analytics resource, derivative API name
     * and derivative service region; EMEA maps to the "eu" service region.
     */
    US("us", AppStrings.geo_region_us, AppStrings.analytics_geo_region_us, "derivativeV2", "us"), EMEA("emea",
            AppStrings.geo_region_emea, AppStrings.analytics_geo_region_emea, "derivativeV2_EU", "eu");

    @NonNull
    private final String mValue;
    @StringRes
    private final int mDescriptionResId;
    @StringRes
    private final int mAnalyticsResId;
    private final String mDerivativeApi;
    private final String mDerivativeServiceRegion;

    GeoRegion(@NonNull String value, @StringRes int descriptionResId, @StringRes int analyticsResId,
            String derivativeApi, @NonNull String derivativeServiceRegion) {
        mValue = value;
        mDescriptionResId = descriptionResId;
        mAnalyticsResId = analyticsResId;
        mDerivativeApi = derivativeApi;
        mDerivativeServiceRegion = derivativeServiceRegion;
    }

    /**
     * Find a {@link GeoRegion} given its text representation.
     *
     * @return a region object represented by the String.
     * Return {@code null} if the String does not represent a value.
     */
    public static GeoRegion findByValue(String value) {
        // Exact, case-sensitive match on the key: "emea" returns EMEA, while "EMEA" or null match
        // nothing and fall through to the null return.
        for (GeoRegion region : GeoRegion.values()) {
            if (region.getValue().equals(value)) {
                return region;
            }
        }

        return null;
    }

    @StringRes
    public int getAnalyticsResId() {
        return mAnalyticsResId;
    }

    public String getDerivativeApi() {
        return mDerivativeApi;
    }

    public String getDerivativeServiceRegion() {
        return mDerivativeServiceRegion;
    }

    @StringRes
    public int getDescriptionResId() {
        return mDescriptionResId;
    }

    /**
     * This key is the value that findByValue compares against.
     */
    public String getValue() {
        return mValue;
    }
}
