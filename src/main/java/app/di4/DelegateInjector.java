package app.di4;

public final class DelegateInjector implements f9.a_2<SelranexStatusMultiSelectionFragment> {
    @SuppressWarnings("unused")
    private final Q9.a_2<SelranexStatusMultiSelectionPresenter> provider;

    public DelegateInjector(Q9.a_2<SelranexStatusMultiSelectionPresenter> provider) {
        this.provider = provider;
    }

    public static void injectMember(SelranexStatusMultiSelectionFragment instance,
                                    SelranexStatusMultiSelectionPresenter provider) {
        // This assigns the field directly, so SelranexStatusMultiSelectionFragment.presenter must
        // stay visible from app.di4.
        instance.presenter = provider;
    }
}
