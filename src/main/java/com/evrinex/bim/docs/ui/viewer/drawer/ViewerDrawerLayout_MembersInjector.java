/*
 * Fills the presenter field of a ViewerDrawerLayout: each injectMembers call takes one presenter
 * from the provider and hands it to the static injectPresenter, which can also be called directly.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

import app.viewer.sidebar.DrawerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewerDrawerLayout_MembersInjector implements MembersInjector<ViewerDrawerLayout> {
  private final Provider<DrawerPresenter> presenterProvider;

  public ViewerDrawerLayout_MembersInjector(Provider<DrawerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ViewerDrawerLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ViewerDrawerLayout instance, DrawerPresenter presenter) {
    // Assigns the package-private field directly, which only compiles because both classes share a
    // package.
    instance.presenter = presenter;
  }
}
