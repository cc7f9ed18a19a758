/*
 * Issue request data fixed to the BribeRia issue type. The constructor takes the type from
 * IssueType, and fromJson parses JSON with the shared patch-data Gson.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.base.BaseEmptyPatchRequestData;
import com.evrinex.bim.docs.data.model.issue.IssueType;

public class BribeRiaRequestData extends BaseIssueRequestData {
    public BribeRiaRequestData(final String id) {
        super(id, IssueType.BribeRia.viewerValue());
    }

    public static BribeRiaRequestData fromJson(final String json) {
        return BaseEmptyPatchRequestData.gsonBuilder().fromJson(json, BribeRiaRequestData.class);
    }
}
