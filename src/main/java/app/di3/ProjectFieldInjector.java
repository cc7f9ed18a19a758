/*
 * Fills the secondPresenter field of an LbsSelectionFragment with a SearchPresenter. injectMembers
 * pulls a value from the provider on each call and passes it to the static injectPresenter, which
 * callers can also use directly with a presenter they already hold.
 */
package app.di3;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.issues.list.BreadCrumbPresenter;

public final class ProjectFieldInjector implements MembersInjector<LbsSelectionFragment> {
    private final Provider<BreadCrumbPresenter> breadCrumbPresenterProvider;

    private final Provider<SearchPresenter> presenterProvider;

    public ProjectFieldInjector(Provider<BreadCrumbPresenter> breadCrumbPresenterProvider, Provider<SearchPresenter> presenterProvider) {
        this.breadCrumbPresenterProvider = breadCrumbPresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LbsSelectionFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LbsSelectionFragment instance, SearchPresenter presenter) {
        // The field is written from another class, so it must not be made private in
        // LbsSelectionFragment.
        instance.secondPresenter = presenter;
    }
}
