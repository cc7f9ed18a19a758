/*
 * Members injector for CreatedByAssigneeListFragment. On each injectMembers call it takes a
 * CreatedByListPresenter from viewModelProvider and writes it into the fragment's
 * createdByListPresenter field through the static injectViewModel.
 */
package assignee2;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.sync.SessionUserSync;

public final class AssigneeSubviewMembersInjector implements MembersInjector<CreatedByAssigneeListFragment> {
    private final Provider<SessionUserSync> sessionProvider;
    private final Provider<CreatedByListPresenter> viewModelProvider;

    public AssigneeSubviewMembersInjector(Provider<SessionUserSync> sessionProvider, Provider<CreatedByListPresenter> viewModelProvider) {
        this.sessionProvider = sessionProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(CreatedByAssigneeListFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(CreatedByAssigneeListFragment instance, CreatedByListPresenter viewModel) {
        instance.createdByListPresenter = viewModel;
    }
}
