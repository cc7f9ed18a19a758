package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

/**
 * Sets the fragment's presenter field directly, so that field must stay non-private.
 */
public final class MeasurementUnitDialogFragment_MembersInjector implements f9.a_2<MeasurementUnitDialogFragment> {
  private final Q9.a_2<MeasurementUnitSelectionPresenter> presenterProvider;

  public MeasurementUnitDialogFragment_MembersInjector(
      Q9.a_2<MeasurementUnitSelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(MeasurementUnitDialogFragment instance,
      MeasurementUnitSelectionPresenter presenter) {
    instance.presenter = presenter;
  }
}
