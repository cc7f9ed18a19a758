/*
 * Wraps a MarkupStatus as a spinner entry. Its title comes only from the status's text resource
 * id, because getTitle returns null.
 */
package markup;

import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.views.customspinner.SpinnerItem;

public class MarkupStatusSpinnerItem implements SpinnerItem<MarkupStatus> {

    private MarkupStatus status;

    public MarkupStatusSpinnerItem(MarkupStatus status) {
        this.status = status;
    }

    @Override
    public int getTitleResId() {
        return status.getTextTitleResId();
    }

    @Override
    public String getTitle() {
        return null;
    }

    public MarkupStatus getStatus() {
        return status;
    }
}
