package milelio.view;

import dagger.MembersInjector;

/**
 * The class Checklist template fragment injector.
 */
public final class MileLioFragment_MembersInjector
        implements MembersInjector<MileLioFragment> {
    private final javax.inject.Provider<MileLioPresenter> presenterProvider;

    /**
     * Instantiates a new Checklist template fragment injector.
     *
     * @param presenterIn the presenter in
     */
    public MileLioFragment_MembersInjector(
            final javax.inject.Provider<MileLioPresenter> presenterIn) {
        presenterProvider = presenterIn;
    }

    @Override
    public void injectMembers(MileLioFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Inject presenter.
     *
     * @param instance the instance
     * @param presenterIn the presenter in
     */
    public static void injectPresenter(final MileLioFragment instance,
                                       final MileLioPresenter presenterIn) {
        // Assigns the package-private field directly. The fragment uses presenter only after this
        // has run.
        instance.presenter = presenterIn;
    }
}
