package app.di2;

import android.app.Application;
import android.content.Context;

import app.assignee.AppContextProvider;
import app.assignee.ConnectionSettings;
import app.assignee.GeoRegionProvider;
import app.assignee.UserPreferences;
import app.di7.ViewerAnalyticsTracker;
import app.network.CrashReporter;
import app.prefs.SettingsRepository;
import app.sync.CrashReportingInitializer;

import keyboard.KeyboardStateSubject;

import R.ActivityResultSubject;
import R.PermissionResultSubject;

/**
 * The application-wide object graph, one per process (see BimDocsApplication.getAppComponent).
 * Its provision methods are what the config-persistent components built from it can reach.
 */
public interface AppComponent {

    // region start

    SettingsRepository getSettingsRepository();

    /**
     * The daily log settings are kept in SettingsRepository.
     */
    SettingsRepository getDailyLogSettings();

    CrashReportingInitializer getCrashReporter();

    // endregion

    // region provisions for the config-persistent components

    Application application();

    Context context();

    AppContextProvider appContextProvider();

    GeoRegionProvider geoRegionProvider();

    UserPreferences userPreferences();

    ConnectionSettings connectionSettings();

    CrashReporter crashReporter();

    ViewerAnalyticsTracker viewerAnalyticsTracker();

    KeyboardStateSubject keyboardStateSubject();

    /**
     * One for the app, so a result that reaches any activity is seen by every screen waiting for it.
     */
    ActivityResultSubject activityResultSubject();

    PermissionResultSubject permissionResultSubject();

    // endregion
}
