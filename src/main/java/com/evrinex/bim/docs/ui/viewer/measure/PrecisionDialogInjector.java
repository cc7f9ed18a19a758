/*
 * Sets PrecisionDialog's package-private presenter field, taking a MeasurementPrecisionPresenter
 * from the provider on each injectMembers call; injectPresenter can also assign a presenter
 * directly.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class PrecisionDialogInjector implements dagger.MembersInjector<PrecisionDialog> {
  private final javax.inject.Provider<MeasurementPrecisionPresenter> presenterProvider;

  public PrecisionDialogInjector(javax.inject.Provider<MeasurementPrecisionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PrecisionDialog instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PrecisionDialog instance,
      MeasurementPrecisionPresenter presenter) {
    instance.presenter = presenter;
  }
}
