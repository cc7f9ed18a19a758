/*
 * Dagger members injector for FillAdapter: each injectMembers call takes a presenter from the
 * provider, and injectPresenter writes it into the adapter's package-private mPresenter field.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects members into {@link FillAdapter}.
 */
public final class FillAdapterMembersInjector implements MembersInjector<FillAdapter> {

  private final Provider<FillPresenter> mPresenterProvider;
  public FillAdapterMembersInjector(Provider<FillPresenter> presenterProvider) {
    mPresenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FillAdapter instance) {
    injectPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPresenter(FillAdapter instance, FillPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
