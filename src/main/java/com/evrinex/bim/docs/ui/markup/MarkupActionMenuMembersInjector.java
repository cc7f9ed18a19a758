/*
 * Fills MarkupActionMenu's presenter field from a provider. injectMembers takes one presenter from
 * the provider on each call and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package com.evrinex.bim.docs.ui.markup;

import markup.MarkupEditPresenter;

public final class MarkupActionMenuMembersInjector implements dagger.MembersInjector<MarkupActionMenu> {
  private final javax.inject.Provider<MarkupEditPresenter> presenterProvider;

  public MarkupActionMenuMembersInjector(javax.inject.Provider<MarkupEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupActionMenu instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MarkupActionMenu instance, MarkupEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
