/*
 * Supplies OrphanAttachmentCleaner instances for dependency injection. Each get() call pulls an
 * IssueLocalDataSource from the wrapped provider and builds a new cleaner with it. The static
 * create and newInstance methods offer the same construction steps without a factory instance.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

public final class AttachmentCleanerFactory implements javax.inject.Provider<OrphanAttachmentCleaner> {

	private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;

	public AttachmentCleanerFactory(javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
		this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
	}

	public static AttachmentCleanerFactory create(javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider) {
		return new AttachmentCleanerFactory(issueLocalDataSourceProvider);
	}

	public static OrphanAttachmentCleaner newInstance(IssueLocalDataSource issueLocalDataSource) {
		return new OrphanAttachmentCleaner(issueLocalDataSource);
	}

	@Override
	public OrphanAttachmentCleaner get() {
		return newInstance(issueLocalDataSourceProvider.get());
	}
}
