/*
 * Puts a ProjectListPresenter into ProjectListFragment's presenter field. Each injectMembers call
 * pulls one from the provider, and injectPresenter assigns it directly.
 */
package app.project.list;

public final class ProjectListFragmentInjector
        implements dagger.MembersInjector<ProjectListFragment> {
    /**
     * Read on every injectMembers call. Whether the presenter is shared depends on this provider.
     */
    private final javax.inject.Provider<ProjectListPresenter> presenterProvider;

    public ProjectListFragmentInjector(
            javax.inject.Provider<ProjectListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProjectListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ProjectListFragment instance,
            ProjectListPresenter presenter) {
        instance.presenter = presenter;
    }
}
