/*
 * Members injector that sets an EditTextFragment's mPresenter field to a TextEditPresenter;
 * injectMembers takes a fresh one from the provider on each call, while the static injectPresenter
 * assigns a given one.
 */
package app.ui.edit;

import dagger.MembersInjector;

public final class EditPresenterInjector implements MembersInjector<EditTextFragment> {
  private final javax.inject.Provider<TextEditPresenter> presenterProvider;

  public EditPresenterInjector(javax.inject.Provider<TextEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditTextFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditTextFragment instance, TextEditPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
