/*
 * Sets ProgressFragment.presenter to a ProgressPresenter fetched from the provider once per
 * injectMembers call. The static injectPresenter can also be used with a presenter that is already
 * built.
 */
package app.progress;

public final class ProgressMembersInjector implements dagger.MembersInjector<ProgressFragment> {
    @SuppressWarnings("unused")
    private final javax.inject.Provider<ProgressPresenter> presenterProvider;

    public ProgressMembersInjector(javax.inject.Provider<ProgressPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProgressFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ProgressFragment instance, ProgressPresenter presenter) {
        instance.presenter = presenter;
    }

}
