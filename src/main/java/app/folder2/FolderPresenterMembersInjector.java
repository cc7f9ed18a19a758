package app.folder2;

import f9.a_2;

import app.prefs.SettingsRepository;
import app.util.ImageLoader;

/**
 * Injects into StorageAdapter, not the presenter. The ImageLoader becomes fileActionHandler and
 * the settings become userSettings.
 */
public final class FolderPresenterMembersInjector implements a_2<StorageAdapter> {
    private final Q9.a_2<ImageLoader> repositoryProvider;
    private final Q9.a_2<SettingsRepository> eventBusProvider;

    public FolderPresenterMembersInjector(Q9.a_2<ImageLoader> repositoryProvider, Q9.a_2<SettingsRepository> eventBusProvider) {
        this.repositoryProvider = repositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static void injectRepository(StorageAdapter instance, ImageLoader imageLoader) {
        instance.fileActionHandler = imageLoader;
    }

    public static void injectEventBus(StorageAdapter instance, SettingsRepository settings) {
        instance.userSettings = settings;
    }
}
