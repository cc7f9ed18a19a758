package com.evrinex.bim.docs.ui.viewer.markup.styles.fill;

public final class MarkupFillStyleViewMembersInjector implements f9.a_2<MarkupFillStyleView> {

  private final Q9.a_2<FillStylePresenter> presenterProvider;

  public MarkupFillStyleViewMembersInjector(Q9.a_2<FillStylePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(MarkupFillStyleView instance, FillStylePresenter presenter) {
    // Sets the view's presenter field directly, so the field must be accessible from this package.
    instance.presenter = presenter;
  }
}
