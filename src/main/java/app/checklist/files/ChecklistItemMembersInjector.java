package app.checklist.files;

import f9.a_2;

public final class ChecklistItemMembersInjector implements a_2<ChecklistItemFragment> {
  private final Q9.a_2<ChecklistFilesPresenter> presenterProvider;

  public ChecklistItemMembersInjector(Q9.a_2<ChecklistFilesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the fragment's package-private presenter field directly; the fragment must share this
   * package.
   */
  public static void injectPresenter(ChecklistItemFragment instance,
      ChecklistFilesPresenter presenter) {
    instance.presenter = presenter;
  }
}
