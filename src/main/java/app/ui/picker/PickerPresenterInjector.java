/*
 * Dagger members injector that assigns a DatePickerPresenter to a PickerFragment's presenter
 * field, taking one value from the provider on each injectMembers call.
 */
package app.ui.picker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickerPresenterInjector implements MembersInjector<PickerFragment> {
    private final Provider<DatePickerPresenter> presenterProvider;

    public PickerPresenterInjector(Provider<DatePickerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PickerFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(PickerFragment instance, DatePickerPresenter presenter) {
        instance.presenter = presenter;
    }

}
