package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.inject.Preconditions;
import app.network.DataDogTracker;
import app.prefs.SettingsRepository;

/** Provides a {@link DataDogTracker} from {@link AppModule}. */
public final class DataDogTrackerFactory implements Provider<DataDogTracker> {
    private final AppModule module;
    private final Provider<Context> firstProvider;
    private final Provider<SettingsRepository> secondProvider;

    public DataDogTrackerFactory(
            AppModule module,
            Provider<Context> firstProvider,
            Provider<SettingsRepository> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DataDogTrackerFactory create(
            AppModule module,
            Provider<Context> firstProvider,
            Provider<SettingsRepository> secondProvider) {
        return new DataDogTrackerFactory(module, firstProvider, secondProvider);
    }

    /**
     * The result is whatever module.dataDogTracker returns for this Context and SettingsRepository;
     * the factory adds only the checkProvidesReturn step.
     */
    public static DataDogTracker provideDataDogTracker(
            AppModule module,
            Context firstProvider,
            SettingsRepository secondProvider) {
        return Preconditions.checkProvidesReturn(
                module.dataDogTracker(firstProvider, secondProvider));
    }

    @Override
    public DataDogTracker get() {
        // Both providers are asked again on every call, Context first, so a fresh tracker may be
        // built each time.
        return provideDataDogTracker(module, firstProvider.get(), secondProvider.get());
    }
}
