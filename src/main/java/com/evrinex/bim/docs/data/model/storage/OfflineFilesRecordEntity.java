/*
 * Per-file record, keyed by file URN in the "offline_files_record" table, of what was downloaded
 * for offline use and how far its sync has got. Records are seeded from a FileEntity through the
 * builder helpers and updated by copying with toBuilder(). Progress is stored per part and
 * combined into one percentage. The sheet weighs 60, and markups, RFIs, callouts and field issues,
 * plus a fixed manifest step, weigh 40.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.auto.value.AutoValue;

import app.util.AppUtils2;

/**
 * Holds information for downloaded documents
 */
@AutoValue
public abstract class OfflineFilesRecordEntity implements Parcelable, UpdatableDbEntity {

	/**
	 * Ceiling of getNonSheetSyncProgress(): the 5 for the manifest plus 15, 5, 10 and 5 from the
	 * four weighted parts at 100.
	 */
	private static final int SYNC_MAX_NON_SHEET_PROGRESS = 40;
	/**
	 * Sheet share of the overall progress, so a sheet progress of 100 contributes 60.
	 */
	private static final double SYNC_SHEET_PROGRESS_PERCENTAGE = 0.60;
	public static final int SYNC_PROGRESS_NOT_STARTED = 0;
	public static final int SYNC_PROGRESS_FINISHED = 100;
	public static final int SYNC_PROGRESS_ERROR = -1;
	/**
	 * Stored progress meaning that a part may not sync; getSyncProgress() counts it as 100.
	 */
	public static final int SYNC_NOT_ALLOWED = -2;
	/**
	 * Always added to the non-sheet progress, so that sum starts at 5 even when nothing else has
	 * moved.
	 */
	public static final int SYNC_PROGRESS_MANIFEST_SYNC = 5;

	public static Builder builder() {
		// appVersion() is required, so every builder starts with it preset; a caller can still
		// overwrite it.
		return new AutoValue_OfflineFilesRecordEntity.Builder().setAppVersion(1000300203);
	}

	public static OfflineFilesRecordEntity create(Cursor cursor) {
		return AutoValue_OfflineFilesRecordEntity.createFromCursor(cursor);
	}

	public static OfflineFilesRecordEntity.Builder baseBuildFromFileEntity(FileEntity file) {
		// Common start for both file-based builders: it sets the file URN, bubble URN and bubble
		// GUID and leaves versions and sync fields to the caller.
		return OfflineFilesRecordEntity.builder()
				.setFileUrn(file.urn())
				.setBubbleUrn(file.getBubbleUrn())
				.setBubbleGuid(file.getViewableGuid());
	}

	public static OfflineFilesRecordEntity.Builder createFromFileEntity(@NonNull FileEntity fileEntity) {
		// Takes the version from latestVersion() and the revision from currentVersion();
		// buildFromFileEntity() uses the downloaded version and revision instead.
		return baseBuildFromFileEntity(fileEntity)
				.setFileLatestVersion(fileEntity.latestVersion())
				.setRevisionNumber(fileEntity.currentVersion().revisionNumber());
	}

	public static OfflineFilesRecordEntity.Builder buildFromFileEntity(FileEntity file) {
		return baseBuildFromFileEntity(file)
				.setFileLatestVersion(file.latestDownloadedVersion())
				.setRevisionNumber(file.downloadedRevision());
	}

	public static OfflineFilesRecordEntity createFromFileEntity(@NonNull FileEntity fileEntity, @NonNull SyncStatus status) {
		return createFromFileEntity(fileEntity, status, SYNC_PROGRESS_NOT_STARTED);
	}

	public static OfflineFilesRecordEntity createFromFileEntity(@NonNull FileEntity fileEntity, @NonNull SyncStatus status, int progress) {
		// Builds the record at once with the status value and the given progress; the two-argument
		// overload passes 0.
		return createFromFileEntity(fileEntity)
				.setSyncStatus(status.getValue())
				.setSyncProgress(progress)
				.build();
	}

	public abstract Builder toBuilder();

	public Builder toBuilderRemoveSyncData() {
		// Keeps file identity, versions and bubble data, but sets the status and the sheet, issue,
		// RFI, markup, field issue and callout progress to null.
		return toBuilder()
				.setSyncStatus(null)
				.setSyncProgress(null)
				.setSyncProgressIssues(null)
				.setSyncProgressRfis(null)
				.setSyncProgressMarkups(null)
				.setSyncProgressFieldIssues(null)
				.setSyncProgressCallouts(null);
	}

	abstract public String fileUrn();

	abstract public Integer fileLatestVersion();

	@Nullable
	abstract public Integer revisionNumber();

	@Nullable
	abstract public String bubbleUrn();

	@Nullable
	abstract public String bubbleGuid();

	abstract public Integer appVersion();

	@Nullable
	abstract public String syncStatus();

	@Nullable
	abstract public String viewOptionDownloaded();

	@Nullable
	abstract public Integer syncProgress();

	@Nullable
	@Deprecated
	abstract public Integer syncProgressModelParts();

	//percent progress of markups sync
	@Nullable
	abstract public Integer syncProgressMarkups();

	//percent progress of RFIs sync
	@Nullable
	abstract public Integer syncProgressRfis();

	//percent progress of issues sync
	@Nullable
	abstract public Integer syncProgressIssues();

	//percent progress of Field Issues sync
	@Nullable
	abstract public Integer syncProgressFieldIssues();

	//percent progress of Callouts sync
	@Nullable
	abstract public Integer syncProgressCallouts();

	@Nullable
	abstract public Boolean isAecModelDataMissing();

	@Override
	public String tableName() {
		return "offline_files_record";
	}

	@Override
	public String primaryKeyColumnName() {
		return "file_urn";
	}

	@Override
	public String primaryKeyValue() {
		return fileUrn();
	}

	@Override
	abstract public ContentValues toContentValues();

	// returns progress only from non sheet data eg markups, RFIs etc. this progress consist of 40%
	// progress and is used for overall progress
	private int getNonSheetSyncProgress() {
		// Markups 10, RFIs 10, callouts 0 and field issues 0 give 1.5 + 5 + 0.5 = 7.0, which
		// becomes 7. With all four parts at 100 the sum is 40. The cast truncates, so 6.5 becomes
		// 6.
		return (int) (getSyncProgress(syncProgressMarkups()) * 0.15 //15%
				+ SYNC_PROGRESS_MANIFEST_SYNC
				+ getSyncProgress(syncProgressRfis()) * 0.05 //5%
				+ getSyncProgress(syncProgressCallouts()) * 0.1 //10%
				+ getSyncProgress(syncProgressFieldIssues()) * 0.05); //5%
	}

	// returns complete file progress, this is progress of sheet, markups etc
	public int getOverallSyncProgress() {
		// Sheet 50 with the other four parts at 100 gives 50 × 0.6 + 40 = 70; everything at 100
		// gives exactly 100.
		return (int) (getSyncProgress(syncProgress()) * SYNC_SHEET_PROGRESS_PERCENTAGE + getNonSheetSyncProgress());
	}

	/**
	 * Normalises one stored value: SYNC_NOT_ALLOWED (-2) becomes 100, and every other value,
	 * including SYNC_PROGRESS_ERROR, passes through unchanged.
	 */
	public int getSyncProgress(Integer syncProgress) {
		int progress = AppUtils2.integerToInt(syncProgress);
		// progress that is not allowed to sync counts as finished
		return progress == SYNC_NOT_ALLOWED ? SYNC_PROGRESS_FINISHED : progress;
	}

	public boolean isNonSheetSyncFinished() {
		// With each part between 0 and 100, the sum reaches 40 only when markups, RFIs, callouts
		// and field issues are all at 100 or not allowed.
		return SYNC_MAX_NON_SHEET_PROGRESS <= getNonSheetSyncProgress();
	}

	public boolean isViewablesSynced() {
		// Compares the raw sheet progress directly, without the not-allowed mapping that
		// getSyncProgress() applies.
		int syncProgress = AppUtils2.integerToInt(syncProgress());
		return syncProgress >= SYNC_PROGRESS_FINISHED;
	}

	public SyncStatus getSyncStatus() {
		return SyncStatus.getByValue(syncStatus());
	}

	@AutoValue.Builder
	public abstract static class Builder {

		public abstract Builder setAppVersion(Integer value);

		public abstract Builder setSyncStatus(String value);

		public abstract Builder setSyncProgress(Integer value);

		public abstract Builder setSyncProgressModelParts(Integer value);

		public abstract Builder setSyncProgressMarkups(Integer value);

		public abstract Builder setSyncProgressRfis(Integer value);

		public abstract Builder setSyncProgressIssues(Integer value);

		public abstract Builder setSyncProgressFieldIssues(Integer value);

		public abstract Builder setSyncProgressCallouts(Integer value);

		public abstract Builder setFileLatestVersion(Integer value);

		public abstract Builder setFileUrn(String value);

		public abstract Builder setRevisionNumber(Integer value);

		public abstract Builder setBubbleUrn(String value);

		public abstract Builder setBubbleGuid(String bubbleGuid);

		abstract public OfflineFilesRecordEntity.Builder setViewOptionDownloaded(String viewOption);

		public abstract Builder setIsAecModelDataMissing(Boolean value);

		public abstract OfflineFilesRecordEntity build();
	}
}
