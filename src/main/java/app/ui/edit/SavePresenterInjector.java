/*
 * Members injector that sets a PresenterFragment's mPresenter field to a LengthEditPresenter;
 * injectMembers takes a fresh one from the provider on each call, while the static injectPresenter
 * assigns a given one.
 */
package app.ui.edit;

import dagger.MembersInjector;

public final class SavePresenterInjector implements MembersInjector<PresenterFragment> {
  private final javax.inject.Provider<LengthEditPresenter> presenterProvider;

  public SavePresenterInjector(javax.inject.Provider<LengthEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PresenterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PresenterFragment instance, LengthEditPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
