/*
 * Deletes local attachment files along with their database rows, and sweeps out issue attachments
 * whose issue no longer exists. Each delete method first tries the file, then removes the entity
 * in a finally block. So the row is deleted even when file deletion throws, and the method then
 * returns false. deleteAllOrphans runs each emitted attachment list through an orphan check and
 * deletion. It emits true when no orphan deletion failed.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.rfi.model.entity.RfiAttachmentEntity;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.util.AppUtils2;
import app.util.FileUtils;
import rx.Observable;

public class OrphanAttachmentCleaner {

	private final IssueLocalDataSource database;

	public OrphanAttachmentCleaner(IssueLocalDataSource database) {
		this.database = database;
	}

	public static boolean deleteRfiAttachment(RfiAttachmentEntity attachment, DatabaseHelper db) {
		try {
			FileUtils.deleteLocalFile(attachment.attrs().url());
		} catch (IOException e) {
			timber.log.Timber.w(e, "Attachment file deletion failed on url: %s", attachment.attrs().url());
			return false;
		} finally {
			// delete the entity
			if (!db.deleteAttachmentEntity(attachment).toBlocking().first()) {
				timber.log.Timber.w("Attachment entity deletion failed: %s", attachment.attrs().name());
			}
		}
		return true;
	}

	/**
	 * An attachment counts as orphaned when the blocking lookup of its issue, by issue type and
	 * issue id, returns null.
	 */
	private boolean isOrphaned(IssueAttachment attachment) {
		return database.getBaseIssueByType(attachment.getIssueType(),
				attachment.attrs().issueId()).toBlocking().first() == null;
	}

	private IssueAttachment keepIfOrphaned(IssueAttachment attachment) {
		return isOrphaned(attachment) ? attachment : null;
	}

	public boolean deleteDailyLogAttachment(DailyLogAttachmentEntity attachment, DailyLogLocalStore database) {
		try {
			FileUtils.deleteLocalFile(attachment.getUrl());
		} catch (IOException e) {
			timber.log.Timber.w(e, "Attachment file deletion failed on url: %s", attachment.getUrl());
			return false;
		} finally {
			// delete the entity
			if (!database.deleteAttachment2(attachment.id())) {
				timber.log.Timber.w("Attachment entity deletion failed: %s", attachment.getUrl());
			}
		}
		return true;
	}

	public boolean deleteIssueAttachment(IssueAttachment attachment) {
		try {
			FileUtils.deleteLocalFile(attachment.attrs().url());
		} catch (IOException e) {
			timber.log.Timber.w(e, "Attachment file deletion failed on url: %s", attachment.attrs().url());
			return false;
		} finally {
			// delete the entity
			if (!database.deleteAttachment(attachment.id())) {
				timber.log.Timber.w("Attachment entity deletion failed: %s", attachment.attrs().name());
			}
		}
		return true;
	}

	public Observable<Boolean> deleteAllOrphans() {
		return database.getAttachments().switchMap(this::deleteOrphanedAttachments);
	}

	/**
	 * Keeps only the attachments that were orphaned but not deleted, then checks whether that list
	 * is empty. Example: three orphans with one failed deletion leave a one-item list, so the
	 * result is false. With no orphans the list is empty and the result is true.
	 */
	private Observable<Boolean> deleteOrphanedAttachments(List<IssueAttachment> attachments) {
		return Observable.from(attachments)
				.map(this::keepIfOrphaned)
				.filter(Objects::nonNull)
				.map(this::deleteIssueAttachment)
				.filter(deleted -> !deleted) // only those that were NOT deleted
				.toList()
				.map(AppUtils2::isEmptyCollection);
	}
}
