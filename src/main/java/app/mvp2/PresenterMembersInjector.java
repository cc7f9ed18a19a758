package app.mvp2;

public final class PresenterMembersInjector<P extends HostPresenter<?>> implements f9.a_2<PresenterActivity<P>> {
    @SuppressWarnings("unused")
    private final Q9.a_2<P> presenterProvider;

    public PresenterMembersInjector(Q9.a_2<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends HostPresenter<?>>
    void injectPresenter(PresenterActivity<P> instance, P presenter) {
        // This writes the field directly, so PresenterActivity.presenter must stay visible to this
        // package.
        instance.presenter = presenter;
    }
}
