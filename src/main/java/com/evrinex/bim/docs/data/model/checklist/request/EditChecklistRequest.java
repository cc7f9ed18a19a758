/*
 * PATCH request body for editing a checklist, holding one EditChecklistRequestData passed to the
 * base request.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.evrinex.bim.docs.data.model.base.BasePatchRequest;

/**
 * Json body for editing checklist
 */
public class EditChecklistRequest extends BasePatchRequest<EditChecklistRequestData> {

    public EditChecklistRequest(EditChecklistRequestData editForm) {
        super(editForm);
    }
}
