package resources;

import com.evrinex.bim360.docs.R;

/**
 * Strings by name. Every field names the app's generated R field of the same name.
 */
public final class AppStrings {

    private AppStrings() {
    }

    public static final int geo_region_us = R.string.geo_region_us;

    public static final int analytics_geo_region_us = R.string.analytics_geo_region_us;

    public static final int geo_region_emea = R.string.geo_region_emea;

    public static final int analytics_geo_region_emea = R.string.analytics_geo_region_emea;
}
