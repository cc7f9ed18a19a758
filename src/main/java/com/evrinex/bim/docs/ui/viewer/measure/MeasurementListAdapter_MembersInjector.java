/*
 * Dagger members injector that fills MeasurementListAdapter's presenter field from a provider when
 * the adapter injects itself on attach.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class MeasurementListAdapter_MembersInjector implements dagger.MembersInjector<MeasurementListAdapter> {
  private final javax.inject.Provider<MeasurementListPresenter> presenterProvider;

  public MeasurementListAdapter_MembersInjector(
      javax.inject.Provider<MeasurementListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeasurementListAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeasurementListAdapter instance,
      MeasurementListPresenter presenter) {
    // Writes the field directly, so the adapter's presenter field must not be private.
    instance.presenter = presenter;
  }
}
