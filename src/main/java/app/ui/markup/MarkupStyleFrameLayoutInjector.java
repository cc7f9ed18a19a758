/*
 * Dagger members injector that sets the presenter field of a MarkupStyleFrameLayout to a
 * MarkupResetViewModel, taking a value from the held provider on each injectMembers call.
 */
package app.ui.markup;

import com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleFrameLayout;

public final class MarkupStyleFrameLayoutInjector
    implements dagger.MembersInjector<MarkupStyleFrameLayout>{
  private final javax.inject.Provider<MarkupResetViewModel> presenterProvider;

  public MarkupStyleFrameLayoutInjector(javax.inject.Provider<MarkupResetViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MarkupStyleFrameLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so that field must stay accessible from this package.
   */
  public static void injectPresenter(MarkupStyleFrameLayout instance,
      MarkupResetViewModel presenter) {
    instance.presenter = presenter;
  }
}
