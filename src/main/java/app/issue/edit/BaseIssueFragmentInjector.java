/*
 * Sets the photoSourcePresenter field of any BaseIssueFragment, whatever its view, status and
 * presenter types, from a provider that is resolved once for each injectMembers call.
 */
package app.issue.edit;

import app.photos.PhotoSourcePresenter;

import dagger.MembersInjector;

import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

public final class BaseIssueFragmentInjector<B extends IssueBaseView, S extends BaseIssueStatus, T extends IssueEditPresenter<B, S>> implements MembersInjector<BaseIssueFragment<B, S, T>> {
    private final javax.inject.Provider<PhotoSourcePresenter> utilsProvider;
    
    public BaseIssueFragmentInjector(javax.inject.Provider<PhotoSourcePresenter> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    @Override
    public void injectMembers(BaseIssueFragment<B, S, T> instance) {
        injectUtils(instance, utilsProvider.get());
    }

    /**
     * This is static, so a caller can assign a PhotoSourcePresenter it has already resolved
     * without going through a provider. It writes the field directly, so that field must not be
     * private.
     */
    public static <B extends IssueBaseView, S extends BaseIssueStatus, T extends IssueEditPresenter<B, S>> void injectUtils(BaseIssueFragment<B, S, T> instance, PhotoSourcePresenter utils) {
        instance.photoSourcePresenter = utils;
    }
}
