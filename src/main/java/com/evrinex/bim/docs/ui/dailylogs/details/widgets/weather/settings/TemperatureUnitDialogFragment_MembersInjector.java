package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

/**
 * Sets the fragment's presenter field directly, so that field must stay non-private.
 */
public final class TemperatureUnitDialogFragment_MembersInjector implements f9.a_2<TemperatureUnitDialogFragment> {
  private final Q9.a_2<TemperatureUnitSelectionPresenter> presenterProvider;

  public TemperatureUnitDialogFragment_MembersInjector(
      Q9.a_2<TemperatureUnitSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(TemperatureUnitDialogFragment instance,
      TemperatureUnitSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
