/*
 * Supplies ImageLoader instances for dependency injection: each of the six dependencies comes from
 * its own javax.inject.Provider, and every get call builds a new ImageLoader from freshly fetched
 * values. Because the ImageLoader constructor attaches itself to the presenter, each instance
 * produced this way registers with whatever presenter its provider returns.
 */
package app.util;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;
import app.sync.FileUrnResolver;
import tokenrefresh.TokenRefreshPresenter;

/**
 * Implements the raw Provider type, while get narrows the return type to ImageLoader.
 */
public final class ImageLoaderFactory implements javax.inject.Provider {
  private final javax.inject.Provider<AppContextProvider> contextProvider;

  private final javax.inject.Provider<FileUrnResolver> urlResolverProvider;

  private final javax.inject.Provider<GeoRegionProvider> environmentProvider;

  private final javax.inject.Provider<SettingsRepository> settingsProvider;

  private final javax.inject.Provider<TokenRefreshPresenter> presenterProvider;

  private final javax.inject.Provider<RegionalOssClient> apiServiceProvider;

  /**
   * Stores the providers without calling them; dependencies are resolved only in get.
   */
  public ImageLoaderFactory(javax.inject.Provider<AppContextProvider> contextProvider, javax.inject.Provider<FileUrnResolver> urlResolverProvider, javax.inject.Provider<GeoRegionProvider> environmentProvider, javax.inject.Provider<SettingsRepository> settingsProvider, javax.inject.Provider<TokenRefreshPresenter> presenterProvider, javax.inject.Provider<RegionalOssClient> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.environmentProvider = environmentProvider;
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ImageLoaderFactory create(javax.inject.Provider<AppContextProvider> contextProvider,
      javax.inject.Provider<FileUrnResolver> urlResolverProvider,
      javax.inject.Provider<GeoRegionProvider> environmentProvider,
      javax.inject.Provider<SettingsRepository> settingsProvider,
      javax.inject.Provider<TokenRefreshPresenter> presenterProvider,
      javax.inject.Provider<RegionalOssClient> apiServiceProvider) {
    return new ImageLoaderFactory(contextProvider, urlResolverProvider, environmentProvider, settingsProvider, presenterProvider, apiServiceProvider);
  }

  /**
   * Direct construction path that bypasses the providers for callers that already hold the
   * dependencies; it can reach the package-private ImageLoader constructor because it is in the
   * same package.
   */
  public static ImageLoader newInstance(AppContextProvider context, FileUrnResolver urlResolver,
      GeoRegionProvider environment, SettingsRepository settings, TokenRefreshPresenter presenter,
      RegionalOssClient apiService) {
    return new ImageLoader(context, urlResolver, environment, settings, presenter, apiService);
  }

  @Override
  public ImageLoader get() {
    // Calls each provider once per get, in constructor-argument order.
    return newInstance(contextProvider.get(), urlResolverProvider.get(), environmentProvider.get(), settingsProvider.get(), presenterProvider.get(), apiServiceProvider.get());
  }
}
