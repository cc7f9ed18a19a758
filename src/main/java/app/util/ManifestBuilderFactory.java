package app.util;

import app.assignee.GeoRegionProvider;
import app.prefs.SettingsRepository;

/**
 * Each get() resolves both providers and builds a new ManifestBuilder, whose constructor seeds its
 * thumbnail template and starts its region subscription at once, so no instance is shared through
 * this factory.
 */
public final class ManifestBuilderFactory implements Q9.a_2<ManifestBuilder> {

    private final Q9.a_2<GeoRegionProvider> sessionProvider;
    private final Q9.a_2<SettingsRepository> configProvider;

    public ManifestBuilderFactory(Q9.a_2<GeoRegionProvider> sessionProvider,
            Q9.a_2<SettingsRepository> configProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    public static ManifestBuilderFactory create(Q9.a_2<GeoRegionProvider> sessionProvider,
            Q9.a_2<SettingsRepository> configProvider) {
        return new ManifestBuilderFactory(sessionProvider, configProvider);
    }

    public static ManifestBuilder newInstance(GeoRegionProvider session,
            SettingsRepository config) {
        return new ManifestBuilder(session, config);
    }

    @Override
    public ManifestBuilder get() {
        return newInstance(sessionProvider.get(), configProvider.get());
    }
}
