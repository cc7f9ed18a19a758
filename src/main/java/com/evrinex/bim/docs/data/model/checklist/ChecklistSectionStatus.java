/*
 * Lists the two section completion states, each paired with the display string stored on the
 * server and in the database.
 */
package com.evrinex.bim.docs.data.model.checklist;

import logging.AppLogger;

public enum ChecklistSectionStatus {
	NOT_COMPLETED("Not Completed"),
	COMPLETED("Completed");

	private final String mValue;

	ChecklistSectionStatus(String value) {this.mValue = value;}

	/**
	 * The string must match exactly and case-sensitively: "Completed" gives COMPLETED, while
	 * "completed", null or any other value is logged and falls back to NOT_COMPLETED.
	 */
	public static ChecklistSectionStatus findByValue(String value) {
		for (ChecklistSectionStatus status : values()) {
			if (status.value().equals(value)) {
				return status;
			}
		}
		AppLogger.e(
				"Couldn't find checklist section status: %s. Returning default checklist section status: %s",
				value,
				NOT_COMPLETED);
		return NOT_COMPLETED;
	}

	public String value() {
		return mValue;
	}
}
