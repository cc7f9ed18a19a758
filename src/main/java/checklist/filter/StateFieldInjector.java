/*
 * Sets the _presenter field of a ChecklistSignaturesFragment. injectMembers pulls a value from the
 * Provider on each call, and the static injectDependency does the plain assignment for callers
 * already holding a presenter.
 */
package checklist.filter;

import javax.inject.Provider;

public final class StateFieldInjector implements dagger.MembersInjector<ChecklistSignaturesFragment> {
  private final Provider<ChecklistSignaturesPresenter> dependencyProvider;

  public StateFieldInjector(Provider<ChecklistSignaturesPresenter> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(ChecklistSignaturesFragment instance) {
    injectDependency(instance, dependencyProvider.get());
  }

  public static void injectDependency(ChecklistSignaturesFragment instance,
      ChecklistSignaturesPresenter dependency) {
    instance._presenter = dependency;
  }
}
