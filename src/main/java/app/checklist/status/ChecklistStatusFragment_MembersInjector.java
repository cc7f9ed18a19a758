package app.checklist.status;

/**
 * Members injector for {@link ChecklistStatusFragment}.
 */
public final class ChecklistStatusFragment_MembersInjector implements f9.a_2<ChecklistStatusFragment> {
  private final Q9.a_2<ChecklistStatusPresenter> presenterProvider;

  public ChecklistStatusFragment_MembersInjector(Q9.a_2<ChecklistStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the package-private field directly, so ChecklistStatusFragment.presenter must stay
   * non-private and in this package.
   */
  public static void injectPresenter(ChecklistStatusFragment instance, ChecklistStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
