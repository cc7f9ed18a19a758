package dailylog.di;

import javax.inject.Provider;

import app.assignee.AppContextProvider;
import app.state.FilterModel;

import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

/**
 * Builds a SelranexManagerPresenter from four providers. No instance is cached here, so each get
 * returns a new presenter.
 */
public final class DrawerPresenterFactory
        implements Provider {

  private final Provider<AppContextProvider> appInfoProvider ;
  private final Provider<SelranexListModel> dataSourceProvider;
  private final Provider<FilterModel> settingsProvider;
  private final Provider<DrawerLockedSubject> drawerLockedSubjectProvider;

  public DrawerPresenterFactory(Provider<AppContextProvider>   provider,
                                  Provider<SelranexListModel> provider2,
                                  Provider<FilterModel>        provider3,
                                  Provider<DrawerLockedSubject>   provider4) {
    this.appInfoProvider             = provider;
    this.dataSourceProvider          = provider2;
    this.settingsProvider  = provider3;
    this.drawerLockedSubjectProvider = provider4;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static DrawerPresenterFactory create(Provider<AppContextProvider>       provider,
                                                  Provider<SelranexListModel> provider2,
                                                  Provider<FilterModel>            provider3,
                                                  Provider<DrawerLockedSubject>       provider4) {
    return new DrawerPresenterFactory(provider, provider2, provider3, provider4);
  }

  @Override
  public SelranexManagerPresenter get() {
    // Each provider is asked once per call, in field order.
    return  newInstance(appInfoProvider.get(),
                        dataSourceProvider.get(),
                        settingsProvider.get(),
                        drawerLockedSubjectProvider.get());

  }

  /**
   * Arguments go to the constructor in the same order. Their types all differ, so swapping two
   * fails to compile instead of mixing them silently.
   */
  public static SelranexManagerPresenter newInstance(AppContextProvider        appInfo ,
                                                      SelranexListModel        dataSource,
                                                      FilterModel               settings,
                                                      DrawerLockedSubject  drawerLockedSubject) {
    return new SelranexManagerPresenter(   appInfo,
                                            dataSource,
                                            settings,
                                            drawerLockedSubject);
  }
}
