/*
 * Dependency resolution is deferred here. create and the constructor only store the four
 * providers. Only get pulls one value from each and hands them to newInstance, which forwards them
 * to the presenter constructor in the same order.
 */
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

  private final Provider<AppContextProvider> appContextProviderProvider ;
  private final Provider<SelranexListModel> selranexStateProvider;
  private final Provider<FilterModel> filterListStateManagerProvider;
  private final Provider<DrawerLockedSubject> drawerLockedSubjectProvider;

  public DrawerPresenterFactory(Provider<AppContextProvider>   appContextProviderProvider,
                                  Provider<SelranexListModel> selranexStateProvider,
                                  Provider<FilterModel>        filterListStateManagerProvider,
                                  Provider<DrawerLockedSubject>   drawerLockedSubjectProvider) {
    this.appContextProviderProvider             = appContextProviderProvider;
    this.selranexStateProvider          = selranexStateProvider;
    this.filterListStateManagerProvider  = filterListStateManagerProvider;
    this.drawerLockedSubjectProvider = drawerLockedSubjectProvider;
  }

  /**
   * Static equivalent of the constructor that adds no checks of its own, so a null provider is
   * only noticed when get calls it and throws a NullPointerException.
   */
  public static DrawerPresenterFactory create(Provider<AppContextProvider>       appContextProviderProvider,
                                                  Provider<SelranexListModel> selranexStateProvider,
                                                  Provider<FilterModel>            filterListStateManagerProvider,
                                                  Provider<DrawerLockedSubject>       drawerLockedSubjectProvider) {
    return new DrawerPresenterFactory(appContextProviderProvider, selranexStateProvider, filterListStateManagerProvider, drawerLockedSubjectProvider);
  }

  /**
   * Each call invokes all four providers' get once, in field order, before the presenter is built.
   * Whether those dependencies are shared between presenters depends on the providers, not on this
   * class.
   */
  @Override
  public SelranexManagerPresenter get() {
    return  newInstance(appContextProviderProvider.get(),
                        selranexStateProvider.get(),
                        filterListStateManagerProvider.get(),
                        drawerLockedSubjectProvider.get());

  }

  /**
   * Lets callers that already hold the four dependencies build the presenter without providers.
   * get goes through this method too, so both routes wire the presenter identically.
   */
  public static SelranexManagerPresenter newInstance(AppContextProvider        appContextProvider ,
                                                      SelranexListModel        selranexState,
                                                      FilterModel               filterListStateManager,
                                                      DrawerLockedSubject  drawerLockedSubject) {
    return new SelranexManagerPresenter(   appContextProvider,
                                            selranexState,
                                            filterListStateManager,
                                            drawerLockedSubject);
  }
}
