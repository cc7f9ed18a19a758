package checklist.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns ChecklistFilterPresenter2 to the fragment's presenter field.
 */
public final class ChecklistFilterFragmentMembersInjector implements MembersInjector<ChecklistFilterFragment> {
  private final Provider<ChecklistFilterPresenter2> presenterProvider;

  public ChecklistFilterFragmentMembersInjector(
      Provider<ChecklistFilterPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChecklistFilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the fragment's field directly, so that field must stay non-private.
   */
  public static void injectPresenter(ChecklistFilterFragment projectProvider,
      ChecklistFilterPresenter2 userProvider) {
    projectProvider.presenter = userProvider;
  }
}
