package com.evrinex.bim.docs.ui.markup;

import markup.MarkupEditPresenter;

public final class MarkupActionMenuMembersInjector implements f9.a_2<MarkupActionMenu> {
  private final Q9.a_2<MarkupEditPresenter> presenterProvider;

  public MarkupActionMenuMembersInjector(Q9.a_2<MarkupEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the field directly, so presenter must stay non-private and MarkupActionMenu must stay
   * in this package.
   */
  public static void injectPresenter(MarkupActionMenu instance, MarkupEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
