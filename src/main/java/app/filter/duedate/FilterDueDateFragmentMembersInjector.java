/*
 * Sets the presenter field of FilterDueDateListFragment, either by asking the held provider or
 * through the static helper with a given presenter. The helper can write the field directly
 * because the field is package-private and the injector is in the same package.
 */
package app.filter.duedate;

public final class FilterDueDateFragmentMembersInjector
        implements dagger.MembersInjector<FilterDueDateListFragment> {
    private final javax.inject.Provider<FilterDueDatePresenter> presenterProvider;

    public FilterDueDateFragmentMembersInjector(
            javax.inject.Provider<FilterDueDatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FilterDueDateListFragment instance) {
        // A presenter is fetched from the provider on each injectMembers call.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            FilterDueDateListFragment instance, FilterDueDatePresenter presenter) {
        instance.presenter = presenter;
    }
}
