package app.folder2;

import dagger.MembersInjector;

import app.prefs.SettingsRepository;
import app.util.ImageLoader;

/**
 * Injects into StorageAdapter, not the presenter. The ImageLoader becomes fileActionHandler and
 * the settings become userSettings.
 */
public final class FolderPresenterMembersInjector implements MembersInjector<StorageAdapter> {
    private final javax.inject.Provider<ImageLoader> repositoryProvider;
    private final javax.inject.Provider<SettingsRepository> eventBusProvider;

    public FolderPresenterMembersInjector(javax.inject.Provider<ImageLoader> repositoryProvider, javax.inject.Provider<SettingsRepository> eventBusProvider) {
        this.repositoryProvider = repositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(StorageAdapter instance) {
        injectRepository(instance, repositoryProvider.get());
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectRepository(StorageAdapter instance, ImageLoader imageLoader) {
        instance.fileActionHandler = imageLoader;
    }

    public static void injectEventBus(StorageAdapter instance, SettingsRepository settings) {
        instance.userSettings = settings;
    }
}
