package app.issues.list;

import app.sync.LbsQueryService;

import javax.inject.Provider;

/**
 * The type Filter controller factory.
 */
public final class FilterControllerFactory implements Provider<BreadCrumbPresenter> {
    /**
     * Both providers are resolved on every get(), not once at construction.
     */
    private final Provider<SelectionSubjects> storeProvider;
    private final Provider<LbsQueryService> lbsRepositoryProvider;

    /**
     * Instantiates a new Filter controller factory.
     *
     * @param storeProvider         the store provider
     * @param lbsRepositoryProvider the lbs repository provider
     */
    public FilterControllerFactory(Provider<SelectionSubjects> storeProvider,
                                   Provider<LbsQueryService> lbsRepositoryProvider) {
        this.storeProvider = storeProvider;
        this.lbsRepositoryProvider = lbsRepositoryProvider;
    }

    /**
     * New instance filter controller.
     *
     * @param subjects   the selection subjects
     * @param repository the lbs repository
     * @return the filter controller
     */
    public static BreadCrumbPresenter newInstance(SelectionSubjects subjects,
                                                  LbsQueryService repository) {
        // The arguments go to the constructor in the order subjects, then repository.
        return new BreadCrumbPresenter(subjects, repository);
    }

    /**
     * Create provider.
     *
     * @param store      the store
     * @param repository the repository
     * @return the provider
     */
    public static FilterControllerFactory create(Provider<SelectionSubjects> store,
                                                 Provider<LbsQueryService> repository) {
        // A new factory is created on each call; nothing is cached here.
        return new FilterControllerFactory(store, repository);
    }

    @Override
    public BreadCrumbPresenter get() {
        // Each call builds a new BreadCrumbPresenter. Whether its dependencies are shared depends
        // on the two providers.
        return newInstance(storeProvider.get(), lbsRepositoryProvider.get());
    }
}
