package com.evrinex.bim.docs.ui.viewer.markup.brush;

public final class BrushAdapterMembersInjector implements f9.a_2<BrushAdapter> {
    private final Q9.a_2<BrushPresenter> mPresenterProvider;

    public BrushAdapterMembersInjector(Q9.a_2<BrushPresenter> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    /**
     * Writes the field directly, so mPresenter must stay visible within the package.
     */
    public static void injectPresenter(BrushAdapter adapter, BrushPresenter presenter) {
        adapter.mPresenter = presenter;
    }

}
