package com.evrinex.bim.docs.ui.viewer.measure;

/**
 * Injects the presenter into a UnitSelectionDialog.
 */
public final class UnitSelectionDialog_MembersInjector implements f9.a_2<UnitSelectionDialog> {
  private final Q9.a_2<UnitSelectionPresenter> presenterProvider;

  public UnitSelectionDialog_MembersInjector(Q9.a_2<UnitSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(UnitSelectionDialog instance,
      UnitSelectionPresenter presenter) {
    // Assigns the field directly, so the dialog's presenter field must stay non-private.
    instance.presenter = presenter;
  }
}
