package app.ui.edit;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;

/**
 * Result request for the text edit screen.
 */

public class EditRequest extends ResultRequest<EditTextData> {
}
