/*
 * A Dagger members injector for LbsPickerFragment: each injectMembers call takes one presenter
 * from the provider and writes it into the fragment's package-private field.
 */
package app.lbs.picker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LbsPickerMembersInjector implements MembersInjector<LbsPickerFragment> {
    private final Provider<LbsPresenter> presenterProvider;

    public LbsPickerMembersInjector(Provider<LbsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LbsPickerFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LbsPickerFragment instance, LbsPresenter presenter) {
        instance.presenter = presenter;
    }
}
