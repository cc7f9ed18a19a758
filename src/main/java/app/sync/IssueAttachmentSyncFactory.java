package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Builds IssueAttachmentSync from four providers.
 */
public final class IssueAttachmentSyncFactory implements javax.inject.Provider<IssueAttachmentSync> {
  private final javax.inject.Provider<ProjectSelector> projectDataProviderProvider;

  private final javax.inject.Provider<DatabaseHelper> dbProvider;

  private final javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider;

  private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

  public IssueAttachmentSyncFactory(javax.inject.Provider<ProjectSelector> projectDataProviderProvider,
      javax.inject.Provider<DatabaseHelper> dbProvider, javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    this.projectDataProviderProvider = projectDataProviderProvider;
    this.dbProvider = dbProvider;
    this.attachmentCleanerProvider = attachmentCleanerProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
  }

  public static IssueAttachmentSyncFactory create(javax.inject.Provider<ProjectSelector> projectDataProviderProvider,
      javax.inject.Provider<DatabaseHelper> dbProvider, javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider,
      javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
    return new IssueAttachmentSyncFactory(projectDataProviderProvider, dbProvider, attachmentCleanerProvider,
        issueLocalDataSourceProvider);
  }

  public static IssueAttachmentSync newInstance(ProjectSelector projectDataProvider,
      DatabaseHelper databaseHelper, OrphanAttachmentCleaner attachmentCleaner,
      IssueLocalDataSource issueLocalDataSource) {
    // Every call makes a new IssueAttachmentSync.
    return new IssueAttachmentSync(projectDataProvider, databaseHelper, attachmentCleaner, issueLocalDataSource);
  }

  @Override
  public IssueAttachmentSync get() {
    // All providers are asked again on each get(). newInstance's parameters all have different
    // types, so an argument put in the wrong order here would not compile.
    return newInstance(projectDataProviderProvider.get(), dbProvider.get(), attachmentCleanerProvider.get(),
        issueLocalDataSourceProvider.get());
  }
}
