/*
 * Fills MarkupFragment's package-private presenter field, which is why this injector sits in the
 * same package. injectMembers takes one presenter from the provider per call, and injectPresenter
 * assigns a given presenter directly.
 */
package app.markup.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkupFragmentMembersInjector implements MembersInjector<MarkupFragment> {

    private final Provider<MarkupPresenter> presenterProvider;

    public MarkupFragmentMembersInjector(Provider<MarkupPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MarkupFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MarkupFragment instance, MarkupPresenter presenter) {
        instance.presenter = presenter;
    }
}
