/*
 * Members injector that sets a PresenterHostFragment's mPresenter field to a
 * RequiredEditPresenter; injectMembers takes a fresh one from the provider on each call, while the
 * static injectPresenter assigns a given one.
 */
package app.ui.edit;

import dagger.MembersInjector;

public final class ValuePresenterInjector implements MembersInjector<PresenterHostFragment> {
  private final javax.inject.Provider<RequiredEditPresenter> presenterProvider;

  public ValuePresenterInjector(javax.inject.Provider<RequiredEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PresenterHostFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PresenterHostFragment instance,
      RequiredEditPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
