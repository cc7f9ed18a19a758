/*
 * Dagger members injector that takes an AssigneePickerPresenter from its provider on each
 * injectMembers call and writes it into the fragment's package-private presenter field. That field
 * must be set before onCreateView, which attaches the presenter.
 */
package assignee2;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AssigneePickerFragmentMembersInjector implements MembersInjector<AssigneePickerFragment> {
    private final Provider<AssigneePickerPresenter> presenterProvider;

    public AssigneePickerFragmentMembersInjector(Provider<AssigneePickerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AssigneePickerFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AssigneePickerFragment instance, AssigneePickerPresenter presenter) {
        instance.presenter = presenter;
    }
}
