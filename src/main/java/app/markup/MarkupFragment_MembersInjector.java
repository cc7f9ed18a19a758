package app.markup;

/**
 * Members injector for {@link MarkupFragment}.
 */
public final class MarkupFragment_MembersInjector implements f9.a_2<MarkupFragment> {
  private final Q9.a_2<MarkupPresenter> presenterProvider;

  public MarkupFragment_MembersInjector(Q9.a_2<MarkupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the package-private presenter field directly, so it must stay non-private and in this
   * package.
   */
  public static void injectPresenter(MarkupFragment instance, MarkupPresenter presenter) {
    instance.presenter = presenter;
  }
}
