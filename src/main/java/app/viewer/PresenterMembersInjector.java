package app.viewer;

public final class PresenterMembersInjector
    implements f9.a_2<IssueViewerFragment> {
  private final Q9.a_2<IssueViewerPresenter> presenterProvider;

  public PresenterMembersInjector(Q9.a_2<IssueViewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the presenter field directly. It must stay non-private and in this package.
   */
  public static void injectDependency(
      IssueViewerFragment instance, IssueViewerPresenter presenter) {
    instance.presenter = presenter;
  }
}
