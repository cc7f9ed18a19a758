/*
 * Dagger members injector that fills ColorPaletteAdapter.mPresenter. Each injectMembers call takes
 * a presenter from the provider, and the static injectPresenter assigns it directly to the
 * adapter's package-private field.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Injects members into {@link com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter}.
 */
public final class ColorPaletteAdapterMembersInjector implements MembersInjector<ColorPaletteAdapter> {

  private final Provider<ColorPalettePresenter> mPresenterProvider;

  public ColorPaletteAdapterMembersInjector(Provider<ColorPalettePresenter> presenterProvider) {
    mPresenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ColorPaletteAdapter instance) {
    injectPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPresenter(ColorPaletteAdapter instance, ColorPalettePresenter presenter) {
    instance.mPresenter = presenter;
  }
}
