/*
 * Sets the presenter on a ChecklistStatusFragment: injectMembers takes one presenter from the
 * provider per call and hands it to injectPresenter, which writes the package-private field
 * directly, so this class must share the fragment's package.
 */
package app.checklist.status;

/**
 * Members injector for {@link ChecklistStatusFragment}.
 */
public final class ChecklistStatusFragment_MembersInjector implements dagger.MembersInjector<ChecklistStatusFragment> {
  private final javax.inject.Provider<ChecklistStatusPresenter> presenterProvider;

  public ChecklistStatusFragment_MembersInjector(javax.inject.Provider<ChecklistStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChecklistStatusFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChecklistStatusFragment instance, ChecklistStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
