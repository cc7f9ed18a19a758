/*
 * Dagger members injector that gives a ChecklistFailedItemsFragment its ChecklistPresenter.
 * injectMembers fetches one from the provider on each call and passes it to the static setter,
 * which writes the fragment's presenter field.
 */
package app.checklist.ui;

public final class PresenterInjector implements dagger.MembersInjector<ChecklistFailedItemsFragment> {

    private final javax.inject.Provider<ChecklistPresenter> presenter;

    public PresenterInjector(javax.inject.Provider<ChecklistPresenter> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void injectMembers(ChecklistFailedItemsFragment instance) {
        injectPresenter(instance, presenter.get());
    }

    public static void injectPresenter(ChecklistFailedItemsFragment injectee, ChecklistPresenter presenter) {
        injectee.presenter = presenter;
    }
}
