package app.sync;

import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Each get() builds a new cleaner, reading the database from the provider at that moment.
 */
public final class AttachmentCleanerFactory implements Q9.a_2<OrphanAttachmentCleaner> {

	private final Q9.a_2<IssueLocalDataSource> databaseProvider;

	public AttachmentCleanerFactory(Q9.a_2<IssueLocalDataSource> databaseProvider) {
		this.databaseProvider = databaseProvider;
	}

	public static AttachmentCleanerFactory create(Q9.a_2<IssueLocalDataSource> database) {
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
