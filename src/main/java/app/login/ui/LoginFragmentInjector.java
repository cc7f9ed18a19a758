/*
 * Fills LoginFragment's presenter field. injectMembers takes a new presenter from the provider on
 * each call, and injectPresenter sets the field directly.
 */
package app.login.ui;

import dagger.MembersInjector;

public final class LoginFragmentInjector implements MembersInjector<LoginFragment> {
  private final javax.inject.Provider<LoginPresenter> presenterProvider;

  public LoginFragmentInjector(javax.inject.Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
