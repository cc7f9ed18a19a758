/*
 * Dagger members injector that sets PresenterFragment's package-private presenter field, either
 * from its provider through injectMembers or directly through the static injectPresenter.
 */
package ui.presenter.fragment;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Members injector for {@link PresenterFragment}.
 */
public final class PresenterFragmentInjector implements MembersInjector<PresenterFragment> {

  private final Provider<PresenterImpl> presenterProvider;

  public PresenterFragmentInjector(
      Provider<PresenterImpl> presenterProvider
  ) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PresenterFragment instance) {
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PresenterFragment instance, PresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
