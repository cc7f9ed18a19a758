/*
 * Supplies a DataDogTracker by passing a Context and a SettingsRepository, taken from two
 * providers, into AppModule.dataDogTracker. Callers that already hold both values can call the
 * static provideDataDogTracker and skip the providers, while get() resolves them first.
 */
package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.inject.Preconditions;
import app.network.DataDogTracker;
import app.prefs.SettingsRepository;

/** Provides a {@link DataDogTracker} from {@link AppModule}. */
public final class DataDogTrackerFactory implements Provider<DataDogTracker> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    public DataDogTrackerFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Equivalent to the constructor; both only store the module and the two providers without
     * resolving them.
     */
    public static DataDogTrackerFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new DataDogTrackerFactory(module, contextProvider, settingsProvider);
    }

    /**
     * The result is whatever module.dataDogTracker returns for this Context and SettingsRepository;
     * the factory adds only the checkProvidesReturn step.
     */
    public static DataDogTracker provideDataDogTracker(
            AppModule module,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.dataDogTracker(context, settings));
    }

    @Override
    public DataDogTracker get() {
        // contextProvider is resolved before settingsProvider, and every get() sends a new request
        // for a tracker to the module.
        return provideDataDogTracker(module, contextProvider.get(), settingsProvider.get());
    }
}
