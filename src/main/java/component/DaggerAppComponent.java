package component;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import R.ActivityResultSubject;
import R.ActivityResultSubjectProvider;
import R.PermissionResultSubject;
import R.PermissionResultSubjectProvider;

import app.assignee.AppContextProvider;
import app.assignee.ConnectionSettings;
import app.assignee.GeoRegionProvider;
import app.assignee.UserPreferences;
import app.assignee.UserPreferencesFactory;
import app.di.modules.AppModule;
import app.di.modules.ContextFactory;
import app.di2.AppComponent;
import app.di7.ViewerAnalyticsTracker;
import app.inject.DoubleCheckProvider;
import app.inject.Preconditions;
import app.network.CrashReporter;
import app.prefs.AppPreferences;
import app.prefs.DefaultPreferences;
import app.prefs.DefaultPreferencesFactory;
import app.prefs.OtherPreferencesFactory;
import app.prefs.PreferencesDispatcher;
import app.prefs.PreferencesDispatcherFactory;
import app.prefs.RemotePreferences;
import app.prefs.RemotePreferencesFactory;
import app.prefs.SettingsRepository;
import app.sync.CrashReportingFactory;
import app.sync.CrashReportingInitializer;
import app.sync.RemoteConfigLoader;

import keyboard.KeyboardStateSubject;

/**
 * Hand-written in the shape of a generated component: every binding is a provider built once in
 * {@link #initialize}, app-wide singletons are wrapped in {@link DoubleCheckProvider}.
 *
 * <p>Bound so far: what the start needs (the settings and preferences chain, crash reporting, the
 * application context and the result subjects). Further bindings go into {@link #initialize} in
 * dependency order, each with a provision method in {@link AppComponent} when a config-persistent
 * component needs it.
 */
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppContextProvider> appContextProvider;

  private Provider<GeoRegionProvider> geoRegionProvider;

  private Provider<DefaultPreferences> defaultPreferencesProvider;

  private Provider<RemotePreferences> remotePreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<RemoteConfigLoader> remoteConfigLoaderProvider;

  private Provider<PreferencesDispatcher> preferencesDispatcherProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<ConnectionSettings> connectionSettingsProvider;

  private Provider<CrashReporter> crashReporterProvider;

  private Provider<CrashReportingInitializer> crashReportingInitializerProvider;

  private Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

  private Provider<KeyboardStateSubject> keyboardStateSubjectProvider;

  private Provider<ActivityResultSubject> activityResultSubjectProvider;

  private Provider<PermissionResultSubject> permissionResultSubjectProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.contextProvider = ContextFactory.create(appModuleParam);
    this.applicationProvider = () -> Preconditions.checkProvidesReturn(appModuleParam.application());
    this.appContextProvider = DoubleCheckProvider.wrap(() -> new AppContextProvider(contextProvider.get()));
    this.geoRegionProvider = DoubleCheckProvider.wrap(GeoRegionProvider::new);
    this.defaultPreferencesProvider = DoubleCheckProvider.wrap(DefaultPreferencesFactory.create(contextProvider));
    this.remotePreferencesProvider = DoubleCheckProvider.wrap(RemotePreferencesFactory.create(contextProvider));
    this.appPreferencesProvider = DoubleCheckProvider.wrap(OtherPreferencesFactory.create(contextProvider));
    this.remoteConfigLoaderProvider = DoubleCheckProvider.wrap(
        () -> new RemoteConfigLoader(appContextProvider.get(), remotePreferencesProvider.get()));
    this.preferencesDispatcherProvider = DoubleCheckProvider.wrap(PreferencesDispatcherFactory.create(
        defaultPreferencesProvider, remotePreferencesProvider, appPreferencesProvider, remoteConfigLoaderProvider));
    this.settingsRepositoryProvider = DoubleCheckProvider.wrap(
        () -> new SettingsRepository(preferencesDispatcherProvider.get(), geoRegionProvider.get()));
    this.userPreferencesProvider = DoubleCheckProvider.wrap(UserPreferencesFactory.create(settingsRepositoryProvider));
    this.connectionSettingsProvider = DoubleCheckProvider.wrap(
        () -> new ConnectionSettings(settingsRepositoryProvider.get()));
    this.crashReporterProvider = DoubleCheckProvider.wrap(CrashReporter::new);
    this.crashReportingInitializerProvider = DoubleCheckProvider.wrap(
        CrashReportingFactory.create(crashReporterProvider, settingsRepositoryProvider));
    this.viewerAnalyticsTrackerProvider = DoubleCheckProvider.wrap(ViewerAnalyticsTracker::new);
    this.keyboardStateSubjectProvider = DoubleCheckProvider.wrap(KeyboardStateSubject::new);
    this.activityResultSubjectProvider = DoubleCheckProvider.wrap(ActivityResultSubjectProvider.create());
    this.permissionResultSubjectProvider = DoubleCheckProvider.wrap(PermissionResultSubjectProvider.create());
  }

  @Override
  public SettingsRepository getSettingsRepository() {
    return settingsRepositoryProvider.get();
  }

  @Override
  public SettingsRepository getDailyLogSettings() {
    return settingsRepositoryProvider.get();
  }

  @Override
  public CrashReportingInitializer getCrashReporter() {
    return crashReportingInitializerProvider.get();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public AppContextProvider appContextProvider() {
    return appContextProvider.get();
  }

  @Override
  public GeoRegionProvider geoRegionProvider() {
    return geoRegionProvider.get();
  }

  @Override
  public UserPreferences userPreferences() {
    return userPreferencesProvider.get();
  }

  @Override
  public ConnectionSettings connectionSettings() {
    return connectionSettingsProvider.get();
  }

  @Override
  public CrashReporter crashReporter() {
    return crashReporterProvider.get();
  }

  @Override
  public ViewerAnalyticsTracker viewerAnalyticsTracker() {
    return viewerAnalyticsTrackerProvider.get();
  }

  @Override
  public KeyboardStateSubject keyboardStateSubject() {
    return keyboardStateSubjectProvider.get();
  }

  @Override
  public ActivityResultSubject activityResultSubject() {
    return activityResultSubjectProvider.get();
  }

  @Override
  public PermissionResultSubject permissionResultSubject() {
    return permissionResultSubjectProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder module(AppModule appModule) {
      this.appModule = Preconditions.checkClass(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkSet(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
