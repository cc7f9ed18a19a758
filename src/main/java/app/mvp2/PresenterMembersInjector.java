/*
 * Generic injector that gives a PresenterActivity its presenter of type P, fetched from the
 * provider once per injectMembers call. The static injectPresenter writes the field directly, so
 * that field must stay reachable from app.mvp2.
 */
package app.mvp2;

public final class PresenterMembersInjector<P extends HostPresenter<?>> implements dagger.MembersInjector<PresenterActivity<P>> {
    @SuppressWarnings("unused")
    private final javax.inject.Provider<P> presenterProvider;

    public PresenterMembersInjector(javax.inject.Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PresenterActivity<P> instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static <P extends HostPresenter<?>>
    void injectPresenter(PresenterActivity<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
