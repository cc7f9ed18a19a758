/*
 * Dagger members injector that fills MileLioFragment.presenter from a ChecklistFilterPresenter
 * provider.
 */
package checklist.filter;

public final class MileLioFragmentMembersInjector implements dagger.MembersInjector<MileLioFragment> {
    private final javax.inject.Provider<ChecklistFilterPresenter> presenterProvider;

    public MileLioFragmentMembersInjector(javax.inject.Provider<ChecklistFilterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MileLioFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-private field directly, which works only because this class shares the
     * fragment's package.
     */
    public static void injectPresenter(MileLioFragment instance, ChecklistFilterPresenter presenter) {
        instance.presenter = presenter;
    }
}
