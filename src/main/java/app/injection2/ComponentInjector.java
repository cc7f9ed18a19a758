/*
 * Dagger member injector for LoginFragment that takes a LoginPresenter from its provider and
 * stores it in the fragment's presenter field. The static injectService can also set that field
 * with a presenter passed in directly.
 */
package app.injection2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ComponentInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> serviceProvider;

  public ComponentInjector(Provider<LoginPresenter> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(LoginFragment instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
