/*
 * Injects a SelranexSpecPresenter into a SelranexSpecFragment. The provider is asked once per
 * injectMembers call, and the static injectMember writes the result into the fragment.
 */
package app.di4;

public final class ScreenInjector implements dagger.MembersInjector<SelranexSpecFragment> {
    @SuppressWarnings("unused")
    private final javax.inject.Provider<SelranexSpecPresenter> provider;

    public ScreenInjector(javax.inject.Provider<SelranexSpecPresenter> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(SelranexSpecFragment instance) {
        // Calling injectMembers on two fragments makes two provider.get calls.
        injectMember(instance, provider.get());
    }

    public static void injectMember(SelranexSpecFragment instance,
                                    SelranexSpecPresenter presenter) {
        // This assigns the field directly, so SelranexSpecFragment.presenter must stay visible
        // from app.di4.
        instance.presenter = presenter;
    }
}
