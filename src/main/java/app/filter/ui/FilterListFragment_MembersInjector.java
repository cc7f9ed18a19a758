/*
 * Fills the presenter field of a FilterListFragment. injectMembers takes one presenter from the
 * provider on each call and passes it to the static setter, which writes the package-private field
 * directly.
 */
package app.filter.ui;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FilterListFragment_MembersInjector implements MembersInjector<FilterListFragment>
{
    private final Provider<FilterListPresenter> presenterProvider;

    public FilterListFragment_MembersInjector(Provider<FilterListPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FilterListFragment instance) {
        // The provider is asked again on every call, so whether fragments share a presenter
        // depends on how that provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FilterListFragment instance, FilterListPresenter presenter)
    {
        instance.presenter = presenter;
    }
}
