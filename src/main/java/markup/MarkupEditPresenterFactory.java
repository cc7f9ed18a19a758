/*
 * Supplies MarkupEditPresenter for injection. Both dependencies are fetched from their providers
 * on every get(), so their lifetime is whatever those providers give.
 */
package markup;

import app.sync.MarkupEditState;
import app.sync.MarkupPermissionChecker;

/**
 * Builds MarkupEditPresenter from two held javax.inject.Provider values. Each get() call returns a new presenter.
 */
public final class MarkupEditPresenterFactory implements javax.inject.Provider<MarkupEditPresenter> {
    private final javax.inject.Provider<MarkupPermissionChecker> permissionsProvider;

    private final javax.inject.Provider<MarkupEditState> dispatcherProvider;

    public MarkupEditPresenterFactory(
            javax.inject.Provider<MarkupPermissionChecker> permissionsProvider,
            javax.inject.Provider<MarkupEditState> dispatcherProvider) {
        this.permissionsProvider = permissionsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public MarkupEditPresenter get() {
        // The permission checker is fetched first and the dispatcher second, matching the
        // constructor's parameter order.
        return newInstance(permissionsProvider.get(), dispatcherProvider.get());
    }

    /**
     * Needed in this package because the MarkupEditPresenter constructor has no access modifier
     * and so is package-private.
     */
    public static MarkupEditPresenter newInstance(
            MarkupPermissionChecker permissions,
            MarkupEditState dispatcher) {
        return new MarkupEditPresenter(permissions, dispatcher);
    }
}
