/*
 * Dagger members injector that fills MarkupFragment's package-private presenter field from a
 * provider. It sits in the same package so it can reach that field.
 */
package com.evrinex.bim.docs.ui.viewer.markup;

import dagger.MembersInjector;

public final class MarkupFragmentMembersInjector implements MembersInjector<MarkupFragment> {
    private final javax.inject.Provider<MarkupPresenter> mCreateMarkupPresenterProvider;

    public MarkupFragmentMembersInjector(final javax.inject.Provider<MarkupPresenter> mCreateMarkupPresenterProvider) {
        this.mCreateMarkupPresenterProvider = mCreateMarkupPresenterProvider;
    }

    @Override
    public void injectMembers(MarkupFragment instance) {
        // Asks the provider for a presenter on every injection; whether that presenter is new or
        // shared depends on the provider.
        injectCreateMarkupPresenter(instance, mCreateMarkupPresenterProvider.get());
    }

    public static void injectCreateMarkupPresenter(final MarkupFragment instance, final MarkupPresenter mCreateMarkupPresenter) {
        instance.mCreateMarkupPresenter = mCreateMarkupPresenter;
    }
}
