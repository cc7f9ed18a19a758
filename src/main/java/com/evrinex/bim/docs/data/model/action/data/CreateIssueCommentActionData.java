/*
 * Action that posts a comment to an issue. create takes the full issue entity but keeps only its
 * type value and id, together with the container, comment text, creation time and tmpCommentId.
 * The issue type is held in the inherited issueType property, and JSON goes through the shared
 * AutoValue Gson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

public abstract class CreateIssueCommentActionData extends IssueActionData implements ActionData, Parcelable {
	public abstract String containerId();

	public abstract String issueId();

	public abstract String commentText();

	public abstract String createdAt();

	public abstract String tmpCommentId();

	public static CreateIssueCommentActionData create(final String containerId,
	                                                  final BaseIssueEntity issue,
	                                                  final String commentText,
	                                                  final String createdAt,
	                                                  final String tmpCommentId) {

		// The issue must be non-null, since both getIssueType() and id() are called on it. Its
		// type value fills the inherited issueType, which comes first.
		return new AutoValue_CreateIssueCommentActionData(
				issue.getIssueType().value(),
				containerId,
				issue.id(),
				commentText,
				createdAt,
				tmpCommentId);
	}

	public static TypeAdapter<CreateIssueCommentActionData> typeAdapter(final Gson gson) {
		return new $AutoValue_CreateIssueCommentActionData.GsonTypeAdapter(gson);
	}

	@Override
	public String toJsonString() {
		return AppUtils2.getAutoValueGson().toJson(this);
	}
}
