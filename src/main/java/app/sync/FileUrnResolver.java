/*
 * Turns a stored file into a thumbnail URL through ManifestBuilder.thumbnailUrl. It pairs the
 * file's bubble URN with a guid taken from either the file's current version or a given sheet.
 * Both methods return null when the bubble URN is null or empty, so callers must handle a missing
 * result.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import app.util.AppUtils2;
import app.util.ManifestBuilder;

public class FileUrnResolver {

	private final ManifestBuilder urnBuilder;

	/**
	 * @param urnBuilder {@link ManifestBuilder}
	 */
	FileUrnResolver(ManifestBuilder urnBuilder) {
		this.urnBuilder = urnBuilder;
	}

	/**
	 * @param fileEntity {@link FileEntity}
	 * @return File urn
	 */
	public String resolveFileUrn(@NonNull FileEntity fileEntity) {
		String objectUrn = fileEntity.getBubbleUrn();

		if (AppUtils2.isNullOrEmpty(objectUrn)) {
			return null;
		}

		// currentVersion() is dereferenced directly, so it must be non-null whenever the file has
		// a bubble URN.
		return urnBuilder.thumbnailUrl(objectUrn, fileEntity.currentVersion().bubbleGuid());
	}

	public String resolveSheetUrn(@NonNull FileEntity fileEntity, @NonNull SheetEntity sheetEntity) {
		final String objectUrn = fileEntity.getBubbleUrn();

		if (AppUtils2.isNullOrEmpty(objectUrn)) {
			return null;
		}

		return urnBuilder.thumbnailUrl(objectUrn, sheetEntity.guid());
	}
}
