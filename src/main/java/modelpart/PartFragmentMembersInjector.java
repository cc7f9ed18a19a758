package modelpart;

public final class PartFragmentMembersInjector
    implements f9.a_2<PartFragment>{
  private final Q9.a_2<PartPresenter> presenterProvider;

  public PartFragmentMembersInjector(Q9.a_2<PartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Sets the package-private presenter field, which onCreateView reads.
   */
  public static void injectPresenter(PartFragment instance, PartPresenter presenter) {
    instance.presenter = presenter;
  }
}
