/*
 * Dagger member injector that takes a RecentlyViewedPresenter from its provider and stores it in
 * RecentlyViewedFragment.presenter. onCreate uses that field right after its inject call.
 */
package app.filelist;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecentlyViewedFragmentInjector implements MembersInjector<RecentlyViewedFragment> {
  private final Provider<RecentlyViewedPresenter> presenterProvider;

  public RecentlyViewedFragmentInjector(Provider<RecentlyViewedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecentlyViewedFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecentlyViewedFragment instance,
      RecentlyViewedPresenter presenter) {
    instance.presenter = presenter;
  }
}
