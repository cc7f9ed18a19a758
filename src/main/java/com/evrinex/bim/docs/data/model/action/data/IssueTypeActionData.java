/*
 * Exposes a generated Gson adapter for an action whose only property is the inherited issueType.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IssueTypeActionData extends IssueActionData {
	public static TypeAdapter<IssueTypeActionData> typeAdapter(final Gson gson) {
		return new AutoValue_IssueTypeActionData.GsonTypeAdapter(gson);
	}
}
