/*
 * Injects a SelranexPriorityPresenter into a SelranexPriorityFragment. injectMembers takes one
 * presenter from the provider on each call and passes it to the static injectMember, which sets
 * the fragment's field.
 */
package app.di4;

public final class ControllerInjector implements dagger.MembersInjector<SelranexPriorityFragment> {
    @SuppressWarnings("unused")
    private final javax.inject.Provider<SelranexPriorityPresenter> provider;

    public ControllerInjector(javax.inject.Provider<SelranexPriorityPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(SelranexPriorityFragment instance) {
        // The provider is asked once per injection, so injecting two fragments means two get
        // calls. Whether the fragments share a presenter depends on that provider.
        injectMember(instance, provider.get());
    }

    public static void injectMember(SelranexPriorityFragment instance,
                                    SelranexPriorityPresenter presenter) {
        // This writes the field directly, so SelranexPriorityFragment.presenter must stay visible
        // from app.di4.
        instance.presenter = presenter;
    }
}
