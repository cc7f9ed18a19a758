/*
 * Fills the presenter field of a RightDrawerNavigationFrameWrapper, taking one presenter from the
 * provider on each injectMembers call.
 */
package com.evrinex.bim.docs.ui.viewer.drawer.wrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import navigation.RightDrawerNavigationPresenter;

public final class RightDrawerNavigationFrameWrapper_MembersInjector implements MembersInjector<RightDrawerNavigationFrameWrapper> {
  private final Provider<RightDrawerNavigationPresenter> presenterProvider;

  public RightDrawerNavigationFrameWrapper_MembersInjector(
      Provider<RightDrawerNavigationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RightDrawerNavigationFrameWrapper instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RightDrawerNavigationFrameWrapper instance,
      RightDrawerNavigationPresenter presenter) {
    // Assigns the package-private field directly, so the wrapper must stay in this package for
    // this line to compile.
    instance.presenter = presenter;
  }
}
