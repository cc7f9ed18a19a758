/*
 * Sets MeasureFragment's package-private presenter field, asking the provider for a presenter on
 * each injectMembers call; injectPresenter also assigns a presenter directly.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class MeasureFragmentInjector implements dagger.MembersInjector<MeasureFragment> {
  private final javax.inject.Provider<MeasurePresenter> presenterProvider;

  public MeasureFragmentInjector(javax.inject.Provider<MeasurePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeasureFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeasureFragment instance, MeasurePresenter presenter) {
    instance.presenter = presenter;
  }
}
