/*
 * Generic members injector for BaseListAttributeListFragment subclasses. It is typed by view V and
 * presenter P, so the injected presenter always matches its fragment's types. Each injectMembers
 * call pulls one presenter from the provider and stores it in the fragment's
 * baseListAttributeListPresenter field through the static injectPresenter.
 */
package app.di6;

public final class PresenterMembersInjector<V extends ListAttributeListView, P extends BaseListAttributeListPresenter<V>>
        implements dagger.MembersInjector<BaseListAttributeListFragment<V,P>> {
    private final javax.inject.Provider<P> presenterProvider;
    public PresenterMembersInjector(javax.inject.Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    @Override
    public void injectMembers(BaseListAttributeListFragment<V,P> instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static <V extends ListAttributeListView, P extends BaseListAttributeListPresenter<V>>
            void injectPresenter(BaseListAttributeListFragment<V,P> instance, P presenter) {
        instance.baseListAttributeListPresenter = presenter;
    }
}
