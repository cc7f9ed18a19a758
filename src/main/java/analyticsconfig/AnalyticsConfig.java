/*
 * Holds the analytics agent's settings unchanged after construction: the three fields are final
 * and have getters but no setters.
 */
package analyticsconfig;

/**
 * Settings the analytics agent is started with, as built by an {@link AnalyticsConfigBuilder}.
 */
public final class AnalyticsConfig {
    private final String applicationId;
    private final String beaconUrl;
    private final boolean loggingEnabled;

    /**
     * Only code in this package can call this constructor, so the configs other code receives come
     * from builders such as DynatraceConfigBuilder.
     */
    AnalyticsConfig(String applicationId, String beaconUrl, boolean loggingEnabled) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
        this.loggingEnabled = loggingEnabled;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getBeaconUrl() {
        return beaconUrl;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
