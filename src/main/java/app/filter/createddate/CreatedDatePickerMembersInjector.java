/*
 * Dagger members injector for CreatedDatePickerFragment. injectMembers takes one presenter from
 * the provider per call, and injectPresenter assigns it to the fragment's package-private field,
 * which only code in this package can reach.
 */
package app.filter.createddate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreatedDatePickerMembersInjector implements MembersInjector<CreatedDatePickerFragment> {

    public CreatedDatePickerMembersInjector(Provider<CreatedDatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreatedDatePickerFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(final CreatedDatePickerFragment createdDatePickerFragment, final CreatedDatePresenter presenter) {
        createdDatePickerFragment.presenter = presenter;
    }

    private final Provider<CreatedDatePresenter> presenterProvider;
}
