package app.util;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;
import app.sync.FileUrnResolver;
import tokenrefresh.TokenRefreshPresenter;

public final class ImageLoaderFactory implements Q9.a_2 {
  private final Q9.a_2<AppContextProvider> contextProvider;

  private final Q9.a_2<FileUrnResolver> urlResolverProvider;

  private final Q9.a_2<GeoRegionProvider> environmentProvider;

  private final Q9.a_2<SettingsRepository> settingsProvider;

  private final Q9.a_2<TokenRefreshPresenter> presenterProvider;

  private final Q9.a_2<RegionalOssClient> apiServiceProvider;

  public ImageLoaderFactory(Q9.a_2<AppContextProvider> contextProvider, Q9.a_2<FileUrnResolver> urlResolverProvider, Q9.a_2<GeoRegionProvider> environmentProvider, Q9.a_2<SettingsRepository> settingsProvider, Q9.a_2<TokenRefreshPresenter> presenterProvider, Q9.a_2<RegionalOssClient> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.environmentProvider = environmentProvider;
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ImageLoaderFactory create(Q9.a_2<AppContextProvider> contextProvider,
      Q9.a_2<FileUrnResolver> urlResolverProvider,
      Q9.a_2<GeoRegionProvider> environmentProvider,
      Q9.a_2<SettingsRepository> settingsProvider,
      Q9.a_2<TokenRefreshPresenter> presenterProvider,
      Q9.a_2<RegionalOssClient> apiServiceProvider) {
    return new ImageLoaderFactory(contextProvider, urlResolverProvider, environmentProvider, settingsProvider, presenterProvider, apiServiceProvider);
  }

  public static ImageLoader newInstance(AppContextProvider context, FileUrnResolver urlResolver,
      GeoRegionProvider environment, SettingsRepository settings, TokenRefreshPresenter presenter,
      RegionalOssClient apiService) {
    return new ImageLoader(context, urlResolver, environment, settings, presenter, apiService);
  }

  @Override
  public ImageLoader get() {
    return newInstance(contextProvider.get(), urlResolverProvider.get(), environmentProvider.get(), settingsProvider.get(), presenterProvider.get(), apiServiceProvider.get());
  }
}
