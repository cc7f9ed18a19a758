package com.evrinex.bim.docs.ui.launcher;

import R.ResultRouter;

import keyboard.KeyboardVisibilityListener;

import app.login.LoginPresenter;

import dependency.InstanceProvider;

import injection.FieldInjector;

public final class LauncherActivityMembersInjector implements FieldInjector<LauncherActivity> {
  private final InstanceProvider<ResultRouter> sessionProvider;

  private final InstanceProvider<KeyboardVisibilityListener> helperProvider;

  private final InstanceProvider<LoginPresenter> presenterProvider;

  /**
   * The providers are only stored here; no instance is created until one of them is asked for it.
   */
  public LauncherActivityMembersInjector(InstanceProvider<ResultRouter> sessionProvider, InstanceProvider<KeyboardVisibilityListener> helperProvider, InstanceProvider<LoginPresenter> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.helperProvider = helperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the field directly, so LauncherActivity.presenter must stay non-private and in this
   * package.
   */
  public static void injectPresenter(LauncherActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
