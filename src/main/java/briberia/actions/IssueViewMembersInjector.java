/*
 * Sets the presenter of a BribeRiaActionsFragment, taking a fresh value from the provider on each
 * injectMembers call.
 */
package briberia.actions;

import dagger.MembersInjector;

public final class IssueViewMembersInjector implements MembersInjector<BribeRiaActionsFragment> {

    private final javax.inject.Provider<BribeRiaActionsPresenter> provider;

    public IssueViewMembersInjector(javax.inject.Provider<BribeRiaActionsPresenter> p) {
        this.provider = p;
    }

    @Override
    public void injectMembers(BribeRiaActionsFragment instance) {
        injectPresenter(instance, provider.get());
    }

    /**
     * Writes the field directly, so issueActionsPresenter must be accessible from this package.
     */
    public static void injectPresenter(BribeRiaActionsFragment instance, 
                                       BribeRiaActionsPresenter presenter) {
        instance.issueActionsPresenter = presenter;
    }

}
