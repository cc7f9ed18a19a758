/*
 * Dagger members injector that sets MeasurementSettingsSpinner's presenter from a provider; the
 * spinner triggers it from each constructor, before any presenter use.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class MeasurementSettingsSpinner_MembersInjector implements dagger.MembersInjector<MeasurementSettingsSpinner> {
  private final javax.inject.Provider<MeasurementSettingsPresenter> presenterProvider;

  public MeasurementSettingsSpinner_MembersInjector(
      javax.inject.Provider<MeasurementSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeasurementSettingsSpinner instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeasurementSettingsSpinner instance,
      MeasurementSettingsPresenter presenter) {
    // Writes the field directly, so the spinner's presenter field must stay non-private.
    instance.presenter = presenter;
  }
}
