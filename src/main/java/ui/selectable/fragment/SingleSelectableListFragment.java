/*
 * Single-choice variant whose only addition is marking the item the presenter chooses as selected
 * in the adapter.
 */
package ui.selectable.fragment;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;

public abstract class SingleSelectableListFragment<S extends Selectable, V extends SingleSelectableListMvpView<S>>
        extends SelectableListFragment<S, V> implements SingleSelectableListMvpView<S> {

    @Override
    public void setCurrentSelectedItem(S item) {
        getAdapter().setSelectedItem(item);
    }
}
