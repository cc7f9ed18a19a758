package com.evrinex.bim.docs.ui.viewer.markup.styles.line;

public final class MarkupLineStyleViewMembersInjector implements f9.a_2<MarkupLineStyleView> {

  private final Q9.a_2<LineStylePresenter> presenterProvider;

  public MarkupLineStyleViewMembersInjector(Q9.a_2<LineStylePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(MarkupLineStyleView instance, LineStylePresenter presenter) {
    // Sets the view's presenter field directly, so the field must be accessible from this package.
    instance.presenter = presenter;
  }
}
