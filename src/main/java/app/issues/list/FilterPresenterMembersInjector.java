package app.issues.list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type Filter presenter members injector.
 */
public final class FilterPresenterMembersInjector implements MembersInjector<BreadCrumbFragment> {
    /**
     * Provider for the presenter that is injected into BreadCrumbFragment.
     */
    private final Provider<BreadCrumbPresenter> presenterProvider;

    /**
     * Instantiates a new Filter presenter members injector.
     *
     * @param presenterProvider the presenter provider
     */
    public FilterPresenterMembersInjector(Provider<BreadCrumbPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BreadCrumbFragment instance) {
        injectField(instance, presenterProvider.get());
    }

    /**
     * Inject field.
     *
     * @param instance  the instance
     * @param presenter the presenter
     */
    public static void injectField(BreadCrumbFragment instance, BreadCrumbPresenter presenter) {
        // A plain field write, so the fragment's presenter field must be accessible from this
        // package.
        instance.presenter = presenter;
    }
}
