package com.evrinex.bim.docs.data.model.checklist.request;

import com.evrinex.bim.docs.data.model.base.BasePatchRequest;

/**
 * Represents a PATCH request to edit a checklist signature item.
 */
public class EditChecklistSignatureItemRequest
        extends BasePatchRequest<EditChecklistSignatureItemRequestData> {

    /**
     * Passes the signature item edits to the base patch request as its data.
     */
    public EditChecklistSignatureItemRequest(EditChecklistSignatureItemRequestData data) {
        super(data);
    }
}
