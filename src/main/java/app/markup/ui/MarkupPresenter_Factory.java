/*
 * Builds MarkupPresenter instances for dependency injection: get pulls both providers on every
 * call and hands the results to newInstance, so each call yields a new presenter with freshly
 * fetched dependencies.
 */
package app.markup.ui;

import app.assignee.AppContextProvider;
import app.ui.popup.PhotoReviewPresenter;

import javax.inject.Provider;

public final class MarkupPresenter_Factory implements Provider<MarkupPresenter>{
    private final Provider<AppContextProvider> dataManagerProvider;
    private final Provider<PhotoReviewPresenter> imageRepositoryProvider;

    public MarkupPresenter_Factory(Provider<AppContextProvider> dataManagerProvider,
                                   Provider<PhotoReviewPresenter> imageRepositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
    }

    @Override
    public MarkupPresenter get() {
        return newInstance(dataManagerProvider.get(), imageRepositoryProvider.get());
    }

    /**
     * Static counterpart of the constructor, for wiring code that holds the providers.
     */
    public static MarkupPresenter_Factory create(Provider<AppContextProvider> dataManagerProvider,
                                                 Provider<PhotoReviewPresenter> imageRepositoryProvider) {
        return new MarkupPresenter_Factory(dataManagerProvider, imageRepositoryProvider);
    }

    /**
     * Takes ready dependencies, for callers that have them without providers; the argument order
     * matches the MarkupPresenter constructor.
     */
    public static MarkupPresenter newInstance(AppContextProvider dataManager,
                                              PhotoReviewPresenter imageRepository) {

        return new MarkupPresenter(dataManager, imageRepository);
    }
}
