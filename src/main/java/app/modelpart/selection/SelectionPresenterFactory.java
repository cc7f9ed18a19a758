/*
 * Hands out new FlowStateManager objects: getInstance returns one shared factory, created when the
 * nested holder class is first used, but get and createPresenter build a fresh FlowStateManager on
 * every call.
 */
package app.modelpart.selection;

import javax.inject.Provider;

public final class SelectionPresenterFactory implements Provider<FlowStateManager> {

    public static SelectionPresenterFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static FlowStateManager createPresenter() {
        return new FlowStateManager();
    }

    @Override
    public FlowStateManager get() {
        return createPresenter();
    }

    private static final class InstanceHolder {
        private static final SelectionPresenterFactory INSTANCE = new SelectionPresenterFactory();

        static SelectionPresenterFactory getInstance() {
            return INSTANCE;
        }
    }
}
