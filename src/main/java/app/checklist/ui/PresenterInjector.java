package app.checklist.ui;

public final class PresenterInjector implements f9.a_2<ChecklistFailedItemsFragment> {

    private final Q9.a_2<ChecklistPresenter> presenter;

    public PresenterInjector(Q9.a_2<ChecklistPresenter> presenter) {
        this.presenter = presenter;
    }

    /**
     * Assigns the fragment's presenter field directly, so the field must stay visible to this
     * package.
     */
    public static void injectPresenter(ChecklistFailedItemsFragment injectee, ChecklistPresenter presenter) {
        injectee.presenter = presenter;
    }
}
