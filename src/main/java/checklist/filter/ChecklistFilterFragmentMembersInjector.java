/*
 * Lets the fragment's package-private presenter field be set from outside: injectMembers resolves
 * one presenter per call and injectPresenter does the plain field write.
 */
package checklist.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ChecklistStatusFilterPresenter to the fragment's presenter field.
 */
public final class ChecklistFilterFragmentMembersInjector implements MembersInjector<ChecklistFilterFragment> {
  private final Provider<ChecklistStatusFilterPresenter> presenterProvider;

  public ChecklistFilterFragmentMembersInjector(
      Provider<ChecklistStatusFilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChecklistFilterFragment instance) {
    // Resolves the presenter on every call, so each injected fragment gets whatever the handle
    // returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChecklistFilterFragment projectProvider,
      ChecklistStatusFilterPresenter userProvider) {
    projectProvider.presenter = userProvider;
  }
}
