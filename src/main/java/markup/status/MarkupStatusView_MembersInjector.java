package markup.status;

public final class MarkupStatusView_MembersInjector implements f9.a_2<MarkupStatusView> {
  private final Q9.a_2<MarkupStatusPresenter> presenterProvider;

  public MarkupStatusView_MembersInjector(Q9.a_2<MarkupStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the field directly, so presenter must stay package-visible in MarkupStatusView.
   */
  public static void injectPresenter(MarkupStatusView instance, MarkupStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
