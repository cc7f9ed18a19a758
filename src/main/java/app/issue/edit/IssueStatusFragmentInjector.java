/*
 * Fills the presenter and displayHelper fields of an IssueStatusFragment from providers, resolving
 * each provider once for each injectMembers call.
 */
package app.issue.edit;

import app.issues.format.IssueDisplayHelper;

import app.photos.PhotoSourcePresenter;

import dagger.MembersInjector;

public final class IssueStatusFragmentInjector implements MembersInjector<IssueStatusFragment> {
    private final javax.inject.Provider<PhotoSourcePresenter> photoSourcePresenterProvider;
    private final javax.inject.Provider<BribeRiaEditPresenter> presenterProvider;
    private final javax.inject.Provider<IssueDisplayHelper> displayHelperProvider;

    public IssueStatusFragmentInjector(javax.inject.Provider<PhotoSourcePresenter> photoSourcePresenterProvider, javax.inject.Provider<BribeRiaEditPresenter> presenterProvider, javax.inject.Provider<IssueDisplayHelper> displayHelperProvider) {
        this.photoSourcePresenterProvider = photoSourcePresenterProvider;
        this.presenterProvider = presenterProvider;
        this.displayHelperProvider = displayHelperProvider;
    }

    @Override
    public void injectMembers(IssueStatusFragment instance) {
        // The presenter is assigned before displayHelper. Each call resolves presenterProvider
        // again, so whether two fragments share a presenter depends on how that provider is
        // scoped.
        injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, displayHelperProvider.get());
    }

    public static void injectPresenter(IssueStatusFragment instance, BribeRiaEditPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Assigns the IssueDisplayHelper to displayHelper. Like injectPresenter, it needs that field
     * to be visible within this package.
     */
    public static void injectNavigator(IssueStatusFragment instance, IssueDisplayHelper displayHelper) {
        instance.displayHelper = displayHelper;
    }
}
