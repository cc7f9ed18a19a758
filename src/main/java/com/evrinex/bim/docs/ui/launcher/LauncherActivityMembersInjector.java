/*
 * Dagger MembersInjector that fills LauncherActivity's injected fields. injectMembers takes one
 * instance from each of its three providers on every call. It writes the ResultRouter and
 * KeyboardVisibilityListener through ActivityMembersInjector and puts the LoginPresenter straight
 * into the activity's package-private presenter field.
 */
package com.evrinex.bim.docs.ui.launcher;

import R.ActivityMembersInjector;
import R.ResultRouter;

import keyboard.KeyboardVisibilityListener;

import app.login.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivityMembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<ResultRouter> sessionProvider;

  private final Provider<KeyboardVisibilityListener> helperProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LauncherActivityMembersInjector(Provider<ResultRouter> sessionProvider, Provider<KeyboardVisibilityListener> helperProvider, Provider<LoginPresenter> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LauncherActivity> create(Provider<ResultRouter> sessionProvider, Provider<KeyboardVisibilityListener> helperProvider, Provider<LoginPresenter> presenterProvider) {
    return new LauncherActivityMembersInjector(sessionProvider, helperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // get() is called on each provider at injection time, so whether two activities share an
    // instance depends on the provider, not on this class.
    ActivityMembersInjector.injectRouter(instance, sessionProvider.get());
    ActivityMembersInjector.injectVisibilityTracker(instance, helperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LauncherActivity instance, LoginPresenter presenter) {
    // Works only because LauncherActivity.presenter is package-private and this class sits in the
    // same package.
    instance.presenter = presenter;
  }
}
