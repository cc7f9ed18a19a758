package markup;

import app.sync.MarkupEditState;
import app.sync.MarkupPermissionChecker;

/**
 * Builds MarkupEditPresenter from two held Q9.a_2 values. Each get() call returns a new presenter.
 */
public final class MarkupEditPresenterFactory implements Q9.a_2<MarkupEditPresenter> {
    private final Q9.a_2<MarkupPermissionChecker> permissionsProvider;

    private final Q9.a_2<MarkupEditState> dispatcherProvider;

    public MarkupEditPresenterFactory(
            Q9.a_2<MarkupPermissionChecker> permissionsProvider,
            Q9.a_2<MarkupEditState> dispatcherProvider) {
        this.permissionsProvider = permissionsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public MarkupEditPresenter get() {
        return newInstance(permissionsProvider.get(), dispatcherProvider.get());
    }

    /**
     * Builds a presenter from ready instances; this reaches the package-private constructor.
     */
    public static MarkupEditPresenter newInstance(
            MarkupPermissionChecker permissions,
            MarkupEditState dispatcher) {
        return new MarkupEditPresenter(permissions, dispatcher);
    }
}
