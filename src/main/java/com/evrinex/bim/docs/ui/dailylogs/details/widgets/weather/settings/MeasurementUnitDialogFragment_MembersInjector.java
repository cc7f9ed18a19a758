/*
 * Assigns the fragment's package-private presenter field with a value taken from the provider each
 * time injectMembers runs.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

public final class MeasurementUnitDialogFragment_MembersInjector implements dagger.MembersInjector<MeasurementUnitDialogFragment> {
  private final javax.inject.Provider<MeasurementUnitSelectionPresenter> presenterProvider;

  public MeasurementUnitDialogFragment_MembersInjector(
      javax.inject.Provider<MeasurementUnitSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeasurementUnitDialogFragment instance) {
    // Takes one presenter from the provider per injection; whether that is a new instance depends
    // on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeasurementUnitDialogFragment instance,
      MeasurementUnitSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
