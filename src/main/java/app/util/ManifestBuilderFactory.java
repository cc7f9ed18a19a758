/*
 * Provider that creates a new ManifestBuilder on each get call from the session and config
 * providers. Because the ManifestBuilder constructor blocks for the first base URL and opens its
 * own region subscription, every get call repeats that work rather than reusing an existing
 * builder.
 */
package app.util;

import app.assignee.GeoRegionProvider;
import app.prefs.SettingsRepository;

public final class ManifestBuilderFactory implements javax.inject.Provider<ManifestBuilder> {

    private final javax.inject.Provider<GeoRegionProvider> sessionProvider;
    private final javax.inject.Provider<SettingsRepository> configProvider;

    public ManifestBuilderFactory(javax.inject.Provider<GeoRegionProvider> sessionProvider,
            javax.inject.Provider<SettingsRepository> configProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    public static ManifestBuilderFactory create(javax.inject.Provider<GeoRegionProvider> sessionProvider,
            javax.inject.Provider<SettingsRepository> configProvider) {
        return new ManifestBuilderFactory(sessionProvider, configProvider);
    }

    public static ManifestBuilder newInstance(GeoRegionProvider session,
            SettingsRepository config) {
        return new ManifestBuilder(session, config);
    }

    @Override
    public ManifestBuilder get() {
        // Both dependencies are fetched again on every call, the session provider first and then
        // the config provider.
        return newInstance(sessionProvider.get(), configProvider.get());
    }
}
