/*
 * Fills two fields of a StorageAdapter, setting fileActionHandler to an ImageLoader and
 * userSettings to a SettingsRepository. Each value comes from its own provider on every
 * injectMembers call.
 */
package app.folder2;

import dagger.MembersInjector;

import app.prefs.SettingsRepository;
import app.util.ImageLoader;

public final class FolderPresenterMembersInjector implements MembersInjector<StorageAdapter> {
    private final javax.inject.Provider<ImageLoader> fileActionHandlerProvider;
    private final javax.inject.Provider<SettingsRepository> userSettingsProvider;

    public FolderPresenterMembersInjector(javax.inject.Provider<ImageLoader> fileActionHandlerProvider, javax.inject.Provider<SettingsRepository> userSettingsProvider) {
        this.fileActionHandlerProvider = fileActionHandlerProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    @Override
    public void injectMembers(StorageAdapter instance) {
        // The handler is set before the settings; each static helper writes a single field
        // directly and can be used on its own.
        injectFileActionHandler(instance, fileActionHandlerProvider.get());
        injectUserSettings(instance, userSettingsProvider.get());
    }

    public static void injectFileActionHandler(StorageAdapter instance, ImageLoader fileActionHandler) {
        instance.fileActionHandler = fileActionHandler;
    }

    public static void injectUserSettings(StorageAdapter instance, SettingsRepository userSettings) {
        instance.userSettings = userSettings;
    }
}
