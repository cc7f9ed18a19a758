package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

/**
 * Base class for all issue creation actions.
 */
abstract public class BaseCreateIssueActionData<T extends BaseIssueEntity> extends IssueActionData implements ActionData, Parcelable {
	/**
	 * Column name is camelCase "containerId", unlike the "container_id" used by several other
	 * action data types.
	 */
	@ColumnName("containerId")
	public abstract String containerId();

	@ColumnName("issue")
	public abstract T issue();

	/**
	 * Subclasses may serialize differently; CreateBribeRiaActionData overrides this method.
	 */
	@Override
	public String toJsonString() {
		return AppUtils2.getAutoValueGson().toJson(this);
	}
}
