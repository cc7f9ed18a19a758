package assignee2;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;

/**
 * View for a single-selection assignee list. It adds the empty-selection item, the search text and
 * the user type of its tab.
 */
public interface AssigneeSelectionView<S extends Selectable> extends SingleSelectableListMvpView<S> {

    /**
     * Set visibility of the empty selection item
     *
     * @param visible visibility of the item
     */
    void setEmptySelectionVisible(boolean visible);

    /**
     * Set the text in the search bar.
     *
     * @param query search query text to set
     */
    void setSearchText(final String query);

    /**
     * Returns Assignee.UserType
     *
     * @return Assignee.UserType userType
     */
    Assignee.UserType getUserType();
}
