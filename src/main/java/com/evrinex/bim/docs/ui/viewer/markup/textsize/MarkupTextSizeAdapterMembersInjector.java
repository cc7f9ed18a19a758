/*
 * Sets MarkupTextSizeAdapter's presenter field: injectMembers pulls one MarkupTextSizePresenter
 * from the provider per call, and injectPresenter assigns it to the package-private mPresenter.
 */
package com.evrinex.bim.docs.ui.viewer.markup.textsize;

public final class MarkupTextSizeAdapterMembersInjector implements dagger.MembersInjector<MarkupTextSizeAdapter> {

  private final javax.inject.Provider<MarkupTextSizePresenter> mPresenterProvider;

  public MarkupTextSizeAdapterMembersInjector(
      javax.inject.Provider<MarkupTextSizePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MarkupTextSizeAdapter instance) {
    injectPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPresenter(MarkupTextSizeAdapter instance,
      MarkupTextSizePresenter presenter) {
    instance.mPresenter = presenter;
  }
}
