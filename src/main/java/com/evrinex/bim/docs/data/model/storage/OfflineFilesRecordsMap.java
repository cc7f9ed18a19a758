/*
 * HashMap of offline file records keyed by file URN, so a record can be looked up by the file it
 * belongs to.
 */
package com.evrinex.bim.docs.data.model.storage;

import java.util.HashMap;
import java.util.List;

public class OfflineFilesRecordsMap extends HashMap<String, OfflineFilesRecordEntity> {

	public OfflineFilesRecordsMap() {
		super();
	}

	public OfflineFilesRecordsMap(List<OfflineFilesRecordEntity> records) {
		super();
		// A later record with the same file URN replaces an earlier one, and a null list throws
		// NullPointerException in the loop.
		for (OfflineFilesRecordEntity file : records) {
			put(file.fileUrn(), file);
		}
	}
}
