/*
 * Fills BrushAdapter's package-visible mPresenter field; each injectMembers call takes a presenter
 * from the provider.
 */
package com.evrinex.bim.docs.ui.viewer.markup.brush;

public final class BrushAdapterMembersInjector implements dagger.MembersInjector<BrushAdapter> {
    private final javax.inject.Provider<BrushPresenter> mPresenterProvider;

    public BrushAdapterMembersInjector(javax.inject.Provider<BrushPresenter> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BrushAdapter instance) {
        injectPresenter(instance, mPresenterProvider.get());
    }

    public static void injectPresenter(BrushAdapter adapter, BrushPresenter presenter) {
        adapter.mPresenter = presenter;
    }

}
