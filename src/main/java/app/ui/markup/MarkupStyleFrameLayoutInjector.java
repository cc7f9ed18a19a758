package app.ui.markup;

import com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleFrameLayout;

public final class MarkupStyleFrameLayoutInjector
    implements f9.a_2<MarkupStyleFrameLayout>{
  private final Q9.a_2<MarkupResetViewModel> presenterProvider;

  public MarkupStyleFrameLayoutInjector(Q9.a_2<MarkupResetViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the given MarkupResetViewModel straight into the layout's presenter field.
   */
  public static void injectPresenter(MarkupStyleFrameLayout instance,
      MarkupResetViewModel presenter) {
    instance.presenter = presenter;
  }
}
