package app.login.ui;

import Q9.a_2;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.di7.ViewerAnalyticsTracker;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.CrashReportingInitializer;
import app.sync.SessionUserSync;
import app.util.DateUtils;

/**
 * Builds a new LoginPresenter on each get(), resolving all eight providers on every call. No
 * instance is cached.
 */
public final class LoginPresenterFactory implements a_2 {
  private final a_2<SessionUserSync> authRepositoryProvider;

  private final a_2<ConnectivityMonitor> schedulersProvider;

  private final a_2<ViewerAnalyticsTracker> sessionProvider;

  private final a_2<SettingsRepository> configProvider;

  private final a_2<AppContextProvider> tokenStoreProvider;

  private final a_2<CrashReportingInitializer> entitlementsProvider;

  private final a_2<GeoRegionProvider> regionProvider;

  private final a_2<DateUtils> entitlementStoreProvider;

  /**
   * Provider order must match the LoginPresenter constructor. The ConnectivityMonitor goes to the
   * super constructor, and the CrashReportingInitializer ends up in the presenter's
   * schedulersProvider field.
   */
  public LoginPresenterFactory(a_2<SessionUserSync> authRepositoryProvider, a_2<ConnectivityMonitor> schedulersProvider, a_2<ViewerAnalyticsTracker> sessionProvider, a_2<SettingsRepository> configProvider, a_2<AppContextProvider> tokenStoreProvider, a_2<CrashReportingInitializer> entitlementsProvider, a_2<GeoRegionProvider> regionProvider, a_2<DateUtils> entitlementStoreProvider) {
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
    return newPresenter(authRepositoryProvider.get(), schedulersProvider.get(), sessionProvider.get(), configProvider.get(), tokenStoreProvider.get(), entitlementsProvider.get(), regionProvider.get(), entitlementStoreProvider.get());
  }

  public static LoginPresenterFactory create(a_2<SessionUserSync> authRepositoryProvider, a_2<ConnectivityMonitor> schedulersProvider, a_2<ViewerAnalyticsTracker> sessionProvider, a_2<SettingsRepository> configProvider, a_2<AppContextProvider> tokenStoreProvider, a_2<CrashReportingInitializer> entitlementsProvider, a_2<GeoRegionProvider> regionProvider, a_2<DateUtils> entitlementStoreProvider) {
    return new LoginPresenterFactory(authRepositoryProvider, schedulersProvider, sessionProvider, configProvider, tokenStoreProvider, entitlementsProvider, regionProvider, entitlementStoreProvider);
  }

  /**
   * Static, so a presenter can be built from instances already in hand without going through the
   * providers.
   */
  public static LoginPresenter newPresenter(SessionUserSync loginRepository, ConnectivityMonitor schedulersProvider, ViewerAnalyticsTracker userSession, SettingsRepository configRepository, AppContextProvider tokenStore, CrashReportingInitializer entitlementsProvider, GeoRegionProvider regionProvider, DateUtils entitlementStore) {
    return new LoginPresenter(loginRepository, schedulersProvider, userSession, configRepository, tokenStore, entitlementsProvider, regionProvider, entitlementStore);
  }
}
