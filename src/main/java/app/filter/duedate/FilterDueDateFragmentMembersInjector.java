package app.filter.duedate;

public final class FilterDueDateFragmentMembersInjector
        implements f9.a_2<FilterDueDateListFragment> {
    private final Q9.a_2<FilterDueDatePresenter> presenterProvider;

    public FilterDueDateFragmentMembersInjector(
            Q9.a_2<FilterDueDatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Writes the package-private presenter field directly, which is why that field is not private.
     */
    public static void injectPresenter(
            FilterDueDateListFragment instance, FilterDueDatePresenter presenter) {
        instance.presenter = presenter;
    }
}
