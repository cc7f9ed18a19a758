package app.di6;

/**
 * Assigns the presenter field of a list-attribute fragment from outside the fragment.
 */
public final class PresenterMembersInjector<V extends ListAttributeListView, P extends BaseListAttributeListPresenter<V>>
        implements f9.a_2<BaseListAttributeListFragment<V,P>> {
    private final Q9.a_2<P> presenterProvider;
    public PresenterMembersInjector(Q9.a_2<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }
    /**
     * Static, so no injector instance is needed. Any presenter already set is overwritten.
     */
    public static <V extends ListAttributeListView, P extends BaseListAttributeListPresenter<V>>
            void injectPresenter(BaseListAttributeListFragment<V,P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
