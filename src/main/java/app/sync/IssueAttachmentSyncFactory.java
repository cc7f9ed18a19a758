/*
 * Builds IssueAttachmentSync objects for dependency injection: the factory holds one provider per
 * constructor argument and, on each get(), asks every provider for its current value and passes
 * the values in order to newInstance, which calls the constructor. create() is a static shortcut
 * for the constructor, and newInstance can be used directly when the four dependencies are already
 * at hand.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

public final class IssueAttachmentSyncFactory implements javax.inject.Provider<IssueAttachmentSync> {
  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider;

  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  public IssueAttachmentSyncFactory(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.attachmentCleanerProvider = attachmentCleanerProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
  }

  public static IssueAttachmentSyncFactory create(javax.inject.Provider<ProjectSelector> projectSelectorProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    return new IssueAttachmentSyncFactory(projectSelectorProvider, databaseHelperProvider, attachmentCleanerProvider,
        issueLocalDataSourceProvider);
  }

  /**
   * Bypasses the providers; the argument order must stay in step with the IssueAttachmentSync
   * constructor.
   */
  public static IssueAttachmentSync newInstance(ProjectSelector projectSelector,
      DatabaseHelper databaseHelper, OrphanAttachmentCleaner attachmentCleaner,
      IssueLocalDataSource issueLocalDataSource) {
    return new IssueAttachmentSync(projectSelector, databaseHelper, attachmentCleaner, issueLocalDataSource);
  }

  @Override
  public IssueAttachmentSync get() {
    return newInstance(projectSelectorProvider.get(), databaseHelperProvider.get(), attachmentCleanerProvider.get(),
        issueLocalDataSourceProvider.get());
  }
}
