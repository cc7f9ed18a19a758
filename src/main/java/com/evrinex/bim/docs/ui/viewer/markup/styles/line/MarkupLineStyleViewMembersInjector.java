/*
 * Fills the presenter field of MarkupLineStyleView: injectMembers takes one LineStylePresenter
 * from the provider per call and passes it to injectPresenter, which assigns it directly.
 */
package com.evrinex.bim.docs.ui.viewer.markup.styles.line;

public final class MarkupLineStyleViewMembersInjector implements dagger.MembersInjector<MarkupLineStyleView> {

  private final javax.inject.Provider<LineStylePresenter> presenterProvider;

  public MarkupLineStyleViewMembersInjector(javax.inject.Provider<LineStylePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupLineStyleView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarkupLineStyleView instance, LineStylePresenter presenter) {
    instance.presenter = presenter;
  }
}
