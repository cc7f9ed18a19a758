/*
 * Queued download record, read from a cursor and written through toContentValues(), that links a
 * download URI and downloadable URN to a file and project. It also tracks retries left, a raw sync
 * status and the expected size. Only fileUrn and projectId are marked @NonNull on the factories.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PendingDownloadEntity {

	/**
	 * Retry budget given to every entry that the factories create.
	 */
	public static final int MAX_RETRIES = 1;

	public static PendingDownloadEntity create(String downloadUri, String downloadableUrn, @NonNull String fileUrn, @NonNull String projectId, Boolean isUnzippingRequired, String cookies) {
		// Delegates with no viewable URN and 0 total bytes.
		return create(downloadUri, downloadableUrn, fileUrn, projectId, isUnzippingRequired, cookies, null, 0);
	}

	public static PendingDownloadEntity create(String downloadUri, String downloadableUrn, @NonNull String fileUrn, @NonNull String projectId, Boolean isUnzippingRequired, String cookies, String viewableUrn, long totalBytes) {
		// A new entry has no download id yet, and it starts with MAX_RETRIES retries left and the
		// PENDING status value.
		return new AutoValue_PendingDownloadEntity(null, viewableUrn, downloadableUrn, fileUrn, downloadUri,
				isUnzippingRequired, MAX_RETRIES, projectId, SyncStatus.PENDING.getValue(), cookies, totalBytes);
	}

	public static PendingDownloadEntity create(Cursor cursor) {
		return AutoValue_PendingDownloadEntity.createFromCursor(cursor);
	}

	abstract public ContentValues toContentValues();

	@Nullable
	abstract public Long downloadId();

	abstract public String downloadUri();

	@Nullable
	abstract public String downloadableUrn();

	abstract public String fileUrn();

	@NonNull
	abstract public String projectId();

	@Nullable
	abstract public Boolean isUnzippingRequired();

	@Nullable
	abstract public Integer retriesLeft();

	@Nullable
	abstract public String cookies();

	@Nullable
	abstract public String statusRaw();

	@Nullable
	abstract public String viewableUrn();

	@Nullable
	abstract public Long totalBytes();

	public SyncStatus status() {
		// Maps the raw status string to SyncStatus on every call.
		return SyncStatus.getByValue(statusRaw());
	}
}
