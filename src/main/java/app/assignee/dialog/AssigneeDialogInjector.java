/*
 * Member injector for AssigneeDialogFragment: injectMembers takes a presenter from its provider
 * and stores it in the fragment's presenter4 field.
 */
package app.assignee.dialog;

import app.ui.picker.DatePickerPresenter;

public final class AssigneeDialogInjector 
    implements dagger.MembersInjector<AssigneeDialogFragment> {
  private final javax.inject.Provider<DatePickerPresenter> fragmentComponentProvider;

  private final javax.inject.Provider<AssigneeDialogPresenter> presenterProvider;

  public AssigneeDialogInjector(
      javax.inject.Provider<DatePickerPresenter> fragmentComponentProvider,
      javax.inject.Provider<AssigneeDialogPresenter> presenterProvider) {
    this.fragmentComponentProvider = fragmentComponentProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AssigneeDialogFragment instance) {
    // Calls get() afresh each time, so each injected fragment receives whatever instance the
    // provider binding supplies.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AssigneeDialogFragment instance, AssigneeDialogPresenter presenter) {
    instance.presenter4 = presenter;
  }
}
