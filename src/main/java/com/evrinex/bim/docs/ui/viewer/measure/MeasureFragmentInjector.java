package com.evrinex.bim.docs.ui.viewer.measure;

public final class MeasureFragmentInjector implements f9.a_2<MeasureFragment> {
  private final Q9.a_2<MeasurePresenter> presenterProvider;

  public MeasureFragmentInjector(Q9.a_2<MeasurePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the package-private presenter field, which is why that field in MeasureFragment is not
   * private.
   */
  public static void injectPresenter(MeasureFragment instance, MeasurePresenter presenter) {
    instance.presenter = presenter;
  }
}
