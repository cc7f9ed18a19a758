package com.evrinex.bim.docs.ui.viewer.measure;

/**
 * Injects the presenter into a MeasurementSettingsSpinner.
 */
public final class MeasurementSettingsSpinner_MembersInjector implements f9.a_2<MeasurementSettingsSpinner> {
  private final Q9.a_2<MeasurementSettingsPresenter> presenterProvider;

  public MeasurementSettingsSpinner_MembersInjector(
      Q9.a_2<MeasurementSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(MeasurementSettingsSpinner instance,
      MeasurementSettingsPresenter presenter) {
    // Writes straight into the field, so the spinner's presenter field must stay non-private.
    instance.presenter = presenter;
  }
}
