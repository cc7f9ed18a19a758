package app.sync;

import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Each get() builds a new cleaner, reading the database from the provider at that moment.
 */
public final class AttachmentCleanerFactory implements javax.inject.Provider<OrphanAttachmentCleaner> {

	private final javax.inject.Provider<IssueLocalDataSource> databaseProvider;

	public AttachmentCleanerFactory(javax.inject.Provider<IssueLocalDataSource> databaseProvider) {
		this.databaseProvider = databaseProvider;
	}

	public static AttachmentCleanerFactory create(javax.inject.Provider<IssueLocalDataSource> database) {
		return new AttachmentCleanerFactory(database);
	}

	public static OrphanAttachmentCleaner newInstance(IssueLocalDataSource database) {
		return new OrphanAttachmentCleaner(database);
	}

	@Override
	public OrphanAttachmentCleaner get() {
		return newInstance(databaseProvider.get());
	}
}
