package app.filter.duedate;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;

/**
 * View contract for a single-selection list whose confirm button the presenter can enable or
 * disable.
 */
public interface FilterDueDateListView<S extends Selectable> extends SingleSelectableListMvpView<S> {

    /**
     * Sets the confirm action button enabled state.
     * @param isEnabled true or false.
     */
    void setConfirmEnabled(boolean isEnabled);

}
