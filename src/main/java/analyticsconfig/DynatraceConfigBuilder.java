package analyticsconfig;

/**
 * Configuration for the Dynatrace agent: the application id and the beacon url the agent reports
 * to, both read from the settings.
 */
public class DynatraceConfigBuilder extends AnalyticsConfigBuilder {
    private final String applicationId;
    private final String beaconUrl;

    public DynatraceConfigBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    @Override
    public AnalyticsConfig build() {
        return new AnalyticsConfig(applicationId, beaconUrl, loggingEnabled);
    }
}
