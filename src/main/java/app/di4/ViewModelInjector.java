package app.di4;

public final class ViewModelInjector
    implements f9.a_2<SelranexStatusFilterFragment> {
  @SuppressWarnings("unused")
  private final Q9.a_2<SelranexStatusFilterPresenter> provider;

  public ViewModelInjector(Q9.a_2<SelranexStatusFilterPresenter> provider) {
    this.provider = provider;
  }

  public static void injectMember(SelranexStatusFilterFragment instance,
                                  SelranexStatusFilterPresenter provider) {
    // This assigns the field directly, so SelranexStatusFilterFragment.presenter must stay
    // visible from app.di4.
    instance.presenter = provider;
  }
}
