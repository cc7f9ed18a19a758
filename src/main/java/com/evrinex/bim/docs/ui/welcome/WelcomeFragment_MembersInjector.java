/*
 * Fills the presenter field of a WelcomeFragment with an OptionsMenuHost. create wraps a Provider
 * in a new injector, and injectMembers gets a presenter from that Provider on every call and
 * passes it to injectPresenter, so whether two fragments share one presenter depends on what the
 * Provider returns.
 */
package com.evrinex.bim.docs.ui.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<OptionsMenuHost> presenterProvider;

  public WelcomeFragment_MembersInjector(Provider<OptionsMenuHost> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeFragment> create(Provider<OptionsMenuHost> presenterProvider) {
    return new WelcomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field, so the injector must stay in this package.
   */
  public static void injectPresenter(WelcomeFragment instance, OptionsMenuHost presenter) {
    instance.presenter = presenter;
  }
}
