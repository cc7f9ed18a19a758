/*
 * Sets MarkupToolAdapter's package-visible mPresenter from a provider. injectMembers gets a
 * presenter from the provider on each call and passes it to the static injectM_presenter, which
 * writes the field directly.
 */
package com.evrinex.bim.docs.ui.viewer.markup.tools;

import provision.InstanceProvider;

import dagger.MembersInjector;

public final class MarkupToolAdapterMembersInjector implements MembersInjector<MarkupToolAdapter> {
  private final InstanceProvider<MarkupToolsPresenter> mPresenterProvider;

  public MarkupToolAdapterMembersInjector(InstanceProvider<MarkupToolsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MarkupToolAdapter instance) {
    injectM_presenter(instance, mPresenterProvider.get());
  }

  public static void injectM_presenter(
      MarkupToolAdapter instance, MarkupToolsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
