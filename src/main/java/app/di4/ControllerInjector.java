package app.di4;

public final class ControllerInjector implements f9.a_2<SelranexPriorityFragment> {
    @SuppressWarnings("unused")
    private final Q9.a_2<SelranexPriorityPresenter> provider;

    public ControllerInjector(Q9.a_2<SelranexPriorityPresenter> provider) {
        this.provider = provider;
    }

    public static void injectMember(SelranexPriorityFragment instance,
                                    SelranexPriorityPresenter provider) {
        // This writes the field directly, so SelranexPriorityFragment.presenter must stay visible
        // from app.di4.
        instance.presenter = provider;
    }
}
