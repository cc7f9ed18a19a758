/*
 * Fills the presenter field of MarkupFillStyleView: injectMembers takes one FillStylePresenter
 * from the provider per call and passes it to injectPresenter, which assigns it directly.
 */
package com.evrinex.bim.docs.ui.viewer.markup.styles.fill;

public final class MarkupFillStyleViewMembersInjector implements dagger.MembersInjector<MarkupFillStyleView> {

  private final javax.inject.Provider<FillStylePresenter> presenterProvider;

  public MarkupFillStyleViewMembersInjector(javax.inject.Provider<FillStylePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupFillStyleView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarkupFillStyleView instance, FillStylePresenter presenter) {
    instance.presenter = presenter;
  }
}
