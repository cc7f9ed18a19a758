package app.progress;

public final class ProgressMembersInjector implements f9.a_2<ProgressFragment> {
    @SuppressWarnings("unused")
    private final Q9.a_2<ProgressPresenter> presenterProvider;

    public ProgressMembersInjector(Q9.a_2<ProgressPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(ProgressFragment instance, ProgressPresenter presenter) {
        // This writes the package-private field, so the injector must stay in app.progress.
        instance.presenter = presenter;
    }

}
