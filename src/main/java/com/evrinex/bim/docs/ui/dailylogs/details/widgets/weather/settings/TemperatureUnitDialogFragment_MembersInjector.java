/*
 * Assigns the fragment's package-private presenter field with a value taken from the provider each
 * time injectMembers runs.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

public final class TemperatureUnitDialogFragment_MembersInjector implements dagger.MembersInjector<TemperatureUnitDialogFragment> {
  private final javax.inject.Provider<TemperatureUnitSelectionPresenter> presenterProvider;

  public TemperatureUnitDialogFragment_MembersInjector(
      javax.inject.Provider<TemperatureUnitSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TemperatureUnitDialogFragment instance) {
    // Takes one presenter from the provider per injection; whether that is a new instance depends
    // on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TemperatureUnitDialogFragment instance,
      TemperatureUnitSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
