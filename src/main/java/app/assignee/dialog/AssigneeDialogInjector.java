package app.assignee.dialog;

import app.ui.picker.DatePickerPresenter;

public final class AssigneeDialogInjector 
    implements f9.a_2<AssigneeDialogFragment> {
  private final Q9.a_2<DatePickerPresenter> fragmentComponentProvider;

  private final Q9.a_2<AssigneeDialogPresenter> presenterProvider;

  public AssigneeDialogInjector(
      Q9.a_2<DatePickerPresenter> fragmentComponentProvider,
      Q9.a_2<AssigneeDialogPresenter> presenterProvider) {
    this.fragmentComponentProvider = fragmentComponentProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes presenter4 directly, so the field must stay public for this injector to compile.
   */
  public static void injectPresenter(AssigneeDialogFragment instance, AssigneeDialogPresenter presenter) {
    instance.presenter4 = presenter;
  }
}
