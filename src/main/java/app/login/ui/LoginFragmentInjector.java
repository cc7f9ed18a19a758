package app.login.ui;

import f9.a_2;

public final class LoginFragmentInjector implements a_2<LoginFragment> {
  private final Q9.a_2<LoginPresenter> presenterProvider;

  public LoginFragmentInjector(Q9.a_2<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * The field is package-private so this injector, in the same package, can set it.
   */
  public static void injectPresenter(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
