/*
 * Supplies FileSyncManager instances through javax.inject.Provider. create and the constructor
 * only store the three providers, and get() reads each one and passes the results to newInstance,
 * which calls the FileSyncManager constructor.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;

import javax.inject.Provider;

/**
 * Builds the FileSyncManager that OfflineDownloadManager uses as its callout repository, a new one
 * per get(). projectSelectorProvider holds the ProjectSelector and fileFolderRepositoryProvider the FileFolderRepository.
 */
public final class CalloutRepositoryFactory implements Provider<FileSyncManager> {
    private final Provider<ActionQueueManager> actionQueueManagerProvider;
    private final Provider<ProjectSelector> projectSelectorProvider;
    private final Provider<FileFolderRepository> fileFolderRepositoryProvider;

    public CalloutRepositoryFactory(Provider<ActionQueueManager> actionQueueManagerProvider, Provider<ProjectSelector> projectSelectorProvider, Provider<FileFolderRepository> fileFolderRepositoryProvider) {
        this.actionQueueManagerProvider = actionQueueManagerProvider;
        this.projectSelectorProvider = projectSelectorProvider;
        this.fileFolderRepositoryProvider = fileFolderRepositoryProvider;
    }

    public static CalloutRepositoryFactory create(Provider<ActionQueueManager> actionQueueManagerProvider, Provider<ProjectSelector> projectSelectorProvider, Provider<FileFolderRepository> fileFolderRepositoryProvider) {
        return new CalloutRepositoryFactory(actionQueueManagerProvider, projectSelectorProvider, fileFolderRepositoryProvider);
    }

    /**
     * Lets a caller that already holds an ActionQueueManager, ProjectSelector and
     * FileFolderRepository build a manager without going through providers.
     */
    public static FileSyncManager newInstance(ActionQueueManager actionQueueManager, ProjectSelector projectSelector, FileFolderRepository fileFolderRepository) {
        return new FileSyncManager(actionQueueManager, projectSelector, fileFolderRepository);
    }

    @Override
    public FileSyncManager get() {
        // The providers are read in constructor order, ActionQueueManager first, and nothing is
        // cached. Two calls give two managers, and they share only what the providers themselves
        // hand back.
        return newInstance(this.actionQueueManagerProvider.get(), this.projectSelectorProvider.get(), this.fileFolderRepositoryProvider.get());
    }
}
