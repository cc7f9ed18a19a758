package com.evrinex.bim.docs.ui.base.selectablelist.single;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListView;

/**
 * This view must support setting up of a single item selected in the UI.
 *
 */
public interface SingleSelectableListMvpView<S extends Selectable>
		extends SelectableListView<S>
{
	/**
	 * Receives null when nothing is selected, so implementations must accept it.
	 */
	void setCurrentSelectedItem(final S item);
}
