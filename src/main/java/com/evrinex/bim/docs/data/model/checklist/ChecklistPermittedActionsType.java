/*
 * Pairs each checklist action constant with the fixed key string that value() returns, such as
 * ARCHIVE with "canArchive".
 */
package com.evrinex.bim.docs.data.model.checklist;

public enum ChecklistPermittedActionsType {
	ARCHIVE("canArchive"),
	EDIT("canEdit"),
	CREATE_TEMPLATE("canCreateTemplate"),
	UPDATE_CHECKLIST("canUpdateChecklist"),
	CREATE_CHECKLIST("canCreateChecklist");

	private String mType;

	ChecklistPermittedActionsType(String type) {
		mType = type;
	}

	public String value() {
		return mType;
	}
}
