package com.evrinex.bim.docs.ui.viewer.markup.tools;

import provision.InstanceProvider;

import injection.MemberInjector;

/**
 * Writes the adapter's package-private presenter field directly, so that field cannot be made
 * private.
 */
public final class MarkupToolAdapterMembersInjector implements MemberInjector<MarkupToolAdapter> {
  private final InstanceProvider<MarkupToolsPresenter> mPresenterProvider;

  public MarkupToolAdapterMembersInjector(InstanceProvider<MarkupToolsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Sets the presenter before attachView is called on it.
   */
  public static void injectM_presenter(
      MarkupToolAdapter instance, MarkupToolsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
