package app.config

/**
 * Implementations receive the full new configuration as a string-keyed map.
 */
interface ConfigurationListener {
    /**
     * Called when the configuration has changed.
     * @param configuration The new configuration map.
     */
    fun onConfigurationChanged(configuration: Map<String, Any>)
}
