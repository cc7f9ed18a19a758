package app.di4;

public final class ScreenInjector implements f9.a_2<SelranexSpecFragment> {
    @SuppressWarnings("unused")
    private final Q9.a_2<SelranexSpecPresenter> provider;

    public ScreenInjector(Q9.a_2<SelranexSpecPresenter> provider) {
        this.provider = provider;
    }

    public static void injectMember(SelranexSpecFragment instance,
                                    SelranexSpecPresenter provider) {
        // This assigns the field directly, so SelranexSpecFragment.presenter must stay visible
        // from app.di4.
        instance.presenter = provider;
    }
}
