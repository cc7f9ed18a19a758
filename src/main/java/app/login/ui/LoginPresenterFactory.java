/*
 * Creates a new LoginPresenter on every get(), pulling each of its eight dependencies from its own
 * provider at that moment. create and the constructor only store the providers. newPresenter is
 * the direct path for callers that already hold the dependencies. Several provider names differ
 * from the types they supply, so go by the generic type: schedulersProvider yields a
 * ConnectivityMonitor, entitlementsProvider a CrashReportingInitializer, and
 * entitlementStoreProvider a DateUtils.
 */
package app.login.ui;



import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.di7.ViewerAnalyticsTracker;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.CrashReportingInitializer;
import app.sync.SessionUserSync;
import app.util.DateUtils;

public final class LoginPresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<SessionUserSync> authRepositoryProvider;

  /**
   * Supplies the ConnectivityMonitor that LoginPresenter hands to its base class.
   */
  private final javax.inject.Provider<ConnectivityMonitor> schedulersProvider;

  private final javax.inject.Provider<ViewerAnalyticsTracker> sessionProvider;

  private final javax.inject.Provider<SettingsRepository> configProvider;

  private final javax.inject.Provider<AppContextProvider> tokenStoreProvider;

  /**
   * Supplies the CrashReportingInitializer, which the presenter stores as its own
   * schedulersProvider field.
   */
  private final javax.inject.Provider<CrashReportingInitializer> entitlementsProvider;

  private final javax.inject.Provider<GeoRegionProvider> regionProvider;

  private final javax.inject.Provider<DateUtils> entitlementStoreProvider;

  public LoginPresenterFactory(javax.inject.Provider<SessionUserSync> authRepositoryProvider, javax.inject.Provider<ConnectivityMonitor> schedulersProvider, javax.inject.Provider<ViewerAnalyticsTracker> sessionProvider, javax.inject.Provider<SettingsRepository> configProvider, javax.inject.Provider<AppContextProvider> tokenStoreProvider, javax.inject.Provider<CrashReportingInitializer> entitlementsProvider, javax.inject.Provider<GeoRegionProvider> regionProvider, javax.inject.Provider<DateUtils> entitlementStoreProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.regionProvider = regionProvider;
    this.entitlementStoreProvider = entitlementStoreProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a separate presenter. The LoginPresenter constructor blocks until the
    // install unique id is read, so get() blocks too.
    return newPresenter(authRepositoryProvider.get(), schedulersProvider.get(), sessionProvider.get(), configProvider.get(), tokenStoreProvider.get(), entitlementsProvider.get(), regionProvider.get(), entitlementStoreProvider.get());
  }

  public static LoginPresenterFactory create(javax.inject.Provider<SessionUserSync> authRepositoryProvider, javax.inject.Provider<ConnectivityMonitor> schedulersProvider, javax.inject.Provider<ViewerAnalyticsTracker> sessionProvider, javax.inject.Provider<SettingsRepository> configProvider, javax.inject.Provider<AppContextProvider> tokenStoreProvider, javax.inject.Provider<CrashReportingInitializer> entitlementsProvider, javax.inject.Provider<GeoRegionProvider> regionProvider, javax.inject.Provider<DateUtils> entitlementStoreProvider) {
    return new LoginPresenterFactory(authRepositoryProvider, schedulersProvider, sessionProvider, configProvider, tokenStoreProvider, entitlementsProvider, regionProvider, entitlementStoreProvider);
  }

  /**
   * Passes the arguments straight through in the order the LoginPresenter constructor declares
   * them.
   */
  public static LoginPresenter newPresenter(SessionUserSync loginRepository, ConnectivityMonitor schedulersProvider, ViewerAnalyticsTracker userSession, SettingsRepository configRepository, AppContextProvider tokenStore, CrashReportingInitializer entitlementsProvider, GeoRegionProvider regionProvider, DateUtils entitlementStore) {
    return new LoginPresenter(loginRepository, schedulersProvider, userSession, configRepository, tokenStore, entitlementsProvider, regionProvider, entitlementStore);
  }
}
