/*
 * Dagger members injector that assigns the fragment's package-private presenter field, taking a
 * value from the provider on each injectMembers call.
 */
package milelio.ui;

import dagger.MembersInjector;

public final class MileLioFragmentMembersInjector implements MembersInjector<MileLioFragment>
{

    private final javax.inject.Provider<MileLioPresenter> presenterProvider;

    public MileLioFragmentMembersInjector(javax.inject.Provider<MileLioPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MileLioFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static so generated component code can assign a presenter it already holds without a
     * provider.
     */
    public static void injectPresenter(MileLioFragment instance, MileLioPresenter presenter)
    {
        instance.presenter = presenter;
    }

}
