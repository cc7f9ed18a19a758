/*
 * Patch request whose payload is a BaseIssueRequestData, passed straight to the BasePatchRequest
 * constructor.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.base.BasePatchRequest;

public class BaseIssueRequest extends BasePatchRequest<BaseIssueRequestData> {
    public BaseIssueRequest(final BaseIssueRequestData data) {
        super(data);
    }
}
