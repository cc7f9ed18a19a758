package com.evrinex.bim.docs.ui.viewer.measure;

/**
 * Injects the presenter into a MeasurementListAdapter.
 */
public final class MeasurementListAdapter_MembersInjector implements f9.a_2<MeasurementListAdapter> {
  private final Q9.a_2<MeasurementListPresenter> presenterProvider;

  public MeasurementListAdapter_MembersInjector(
      Q9.a_2<MeasurementListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(MeasurementListAdapter instance,
      MeasurementListPresenter presenter) {
    // Assigns the field directly, so the adapter's presenter field must stay non-private.
    instance.presenter = presenter;
  }
}
