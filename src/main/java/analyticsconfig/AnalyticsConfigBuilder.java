package analyticsconfig;

/**
 * Builds the configuration the analytics agent is started with. Subclasses supply the agent's own
 * settings; the logging switch is shared by all of them.
 */
public abstract class AnalyticsConfigBuilder {

    /**
     * Off unless withLogging(true) is called before build().
     */
    protected boolean loggingEnabled;

    public AnalyticsConfigBuilder withLogging(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    public abstract AnalyticsConfig build();
}
