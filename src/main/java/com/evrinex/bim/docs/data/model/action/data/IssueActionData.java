/*
 * Base for issue actions. It keeps the issue type as a raw string under "issue_type", and
 * getIssueType resolves it through IssueType.findByValue on every call.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.IssueType;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class IssueActionData implements ActionData {
	@ColumnName("issue_type")
	public abstract String issueType();

	public IssueType getIssueType() {
		return IssueType.findByValue(issueType());
	}

	@Override
	public String toJsonString() {
		return AppUtils2.getAutoValueGson().toJson(this);
	}
}
