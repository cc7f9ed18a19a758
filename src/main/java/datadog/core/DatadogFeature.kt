package datadog.core

import consent.ConsentListener

/**
 * Datadog features.
 */
public interface DatadogFeature : ConsentListener {
    /**
     * Called on feature configured.
     */
    public fun onConfigured(config: DatadogConfig)

    /**
     * Called on feature context update.
     */
    public fun onContextUpdated(context: DatadogContext)
}
