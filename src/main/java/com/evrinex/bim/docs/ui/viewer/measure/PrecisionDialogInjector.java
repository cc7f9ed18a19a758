package com.evrinex.bim.docs.ui.viewer.measure;

public final class PrecisionDialogInjector implements f9.a_2<PrecisionDialog> {
  private final Q9.a_2<MeasurementPrecisionPresenter> presenterProvider;

  public PrecisionDialogInjector(Q9.a_2<MeasurementPrecisionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the package-private presenter field of PrecisionDialog, which is why that field is not
   * private.
   */
  public static void injectPresenter(PrecisionDialog instance,
      MeasurementPrecisionPresenter presenter) {
    instance.presenter = presenter;
  }
}
