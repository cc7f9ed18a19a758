package com.evrinex.bim.docs.ui.viewer.markup.textsize;

/**
 * Fills the adapter's package-private presenter field.
 */
public final class MarkupTextSizeAdapterMembersInjector implements f9.a_2<MarkupTextSizeAdapter> {

  private final Q9.a_2<MarkupTextSizePresenter> mPresenterProvider;

  public MarkupTextSizeAdapterMembersInjector(
      Q9.a_2<MarkupTextSizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static void injectPresenter(MarkupTextSizeAdapter instance,
      MarkupTextSizePresenter presenter) {
    instance.mPresenter = presenter;
  }
}
