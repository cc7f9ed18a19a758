package app.project.list;

/**
 * Sets the presenter on a ProjectListFragment from outside the class.
 */
public final class ProjectListFragmentInjector
        implements f9.a_2<ProjectListFragment> {
    private final Q9.a_2<ProjectListPresenter> presenterProvider;

    public ProjectListFragmentInjector(
            Q9.a_2<ProjectListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Writes the presenter straight into the fragment's package-visible field. The instance must
     * not be null.
     */
    public static void injectPresenter(ProjectListFragment instance,
            ProjectListPresenter presenter) {
        instance.presenter = presenter;
    }
}
