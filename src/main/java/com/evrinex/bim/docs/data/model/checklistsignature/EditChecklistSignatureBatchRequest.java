package com.evrinex.bim.docs.data.model.checklistsignature;

import com.evrinex.bim.docs.data.model.base.BasePatchRequest;

/**
 * This class represents the patch request for a batch of instance signatures.
 */
public class EditChecklistSignatureBatchRequest extends BasePatchRequest<EditChecklistSignatureBatchRequestData> {

    /**
     * Wraps one batch data object as the body of this patch request.
     */
    public EditChecklistSignatureBatchRequest(EditChecklistSignatureBatchRequestData requestData) {
        super(requestData);
    }
}
