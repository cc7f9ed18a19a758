package milelio.ui;

import f9.a_2;

public final class MileLioFragmentMembersInjector implements a_2<MileLioFragment>
{

    private final Q9.a_2<MileLioPresenter> presenterProvider;

    public MileLioFragmentMembersInjector(Q9.a_2<MileLioPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Sets the package-private field directly. This must happen before onCreateView, which calls
     * attachView through getPresenter.
     */
    public static void injectPresenter(MileLioFragment instance, MileLioPresenter presenter)
    {
        instance.presenter = presenter;
    }

}
