package com.evrinex.bim.docs.ui.viewer.markup;

import f9.a_2;

public final class MarkupFragmentMembersInjector implements a_2<MarkupFragment> {
    private final Q9.a_2<MarkupPresenter> mCreateMarkupPresenterProvider;

    public MarkupFragmentMembersInjector(final Q9.a_2<MarkupPresenter> mCreateMarkupPresenterProvider) {
        this.mCreateMarkupPresenterProvider = mCreateMarkupPresenterProvider;
    }

    /**
     * Writes the package-private field directly, so MarkupFragment keeps it non-private and this
     * class shares its package.
     */
    public static void injectCreateMarkupPresenter(final MarkupFragment instance, final MarkupPresenter mCreateMarkupPresenter) {
        instance.mCreateMarkupPresenter = mCreateMarkupPresenter;
    }
}
