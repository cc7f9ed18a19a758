/*
 * Dagger members injector that assigns UnitSelectionDialog's presenter from a provider when the
 * dialog injects itself in onCreate.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class UnitSelectionDialog_MembersInjector implements dagger.MembersInjector<UnitSelectionDialog> {
  private final javax.inject.Provider<UnitSelectionPresenter> presenterProvider;

  public UnitSelectionDialog_MembersInjector(javax.inject.Provider<UnitSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnitSelectionDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnitSelectionDialog instance,
      UnitSelectionPresenter presenter) {
    // Writes the field directly, so the dialog's presenter field must not be private.
    instance.presenter = presenter;
  }
}
