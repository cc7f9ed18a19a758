package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Builds IssueAttachmentSync from four providers.
 */
public final class IssueAttachmentSyncFactory implements Q9.a_2<IssueAttachmentSync> {
  private final Q9.a_2<ProjectDataProvider> projectDataProviderProvider;

  private final Q9.a_2<DatabaseHelper> dbProvider;

  private final Q9.a_2<OrphanAttachmentCleaner> attachmentCleanerProvider;

  private final Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider;

  public IssueAttachmentSyncFactory(Q9.a_2<ProjectDataProvider> projectDataProviderProvider,
      Q9.a_2<DatabaseHelper> dbProvider, Q9.a_2<OrphanAttachmentCleaner> attachmentCleanerProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider) {
    this.projectDataProviderProvider = projectDataProviderProvider;
    this.dbProvider = dbProvider;
    this.attachmentCleanerProvider = attachmentCleanerProvider;
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
  }

  public static IssueAttachmentSyncFactory create(Q9.a_2<ProjectDataProvider> projectDataProviderProvider,
      Q9.a_2<DatabaseHelper> dbProvider, Q9.a_2<OrphanAttachmentCleaner> attachmentCleanerProvider,
      Q9.a_2<IssueLocalDataSource> issueLocalDataSourceProvider) {
    return new IssueAttachmentSyncFactory(projectDataProviderProvider, dbProvider, attachmentCleanerProvider,
        issueLocalDataSourceProvider);
  }

  public static IssueAttachmentSync newInstance(ProjectDataProvider projectDataProvider,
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
