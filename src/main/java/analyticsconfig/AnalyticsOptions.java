package analyticsconfig;

/**
 * Privacy options applied to the analytics agent: the category of events it may collect and
 * whether collection is on at all.
 */
public final class AnalyticsOptions {
    private final EventCategory category;
    private final boolean enabled;

    private AnalyticsOptions(EventCategory category, boolean enabled) {
        this.category = category;
        this.enabled = enabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public EventCategory getCategory() {
        return category;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Builder {
        private EventCategory category;
        private boolean enabled;

        private Builder() {
        }

        public Builder category(EventCategory category) {
            this.category = category;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public AnalyticsOptions build() {
            return new AnalyticsOptions(category, enabled);
        }
    }
}
