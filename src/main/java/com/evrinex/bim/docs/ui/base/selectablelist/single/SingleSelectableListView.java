/*
 * A fragment base for lists with one selected item: it uses the shared selectable-list layout and
 * passes the presenter's chosen item to the adapter to mark.
 */
package com.evrinex.bim.docs.ui.base.selectablelist.single;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListFragment;

import app.res.LayoutIds;

/**
 * This is the list selecting a single item.
 */
public abstract class SingleSelectableListView<S extends Selectable, V extends SingleSelectableListMvpView<S>>
		extends SelectableListFragment<S, V>
		implements SingleSelectableListMvpView<S>
{
	@Override
	public int getLayoutId()
	{
		return LayoutIds.fragment_selectable_list;
	}

	@Override
	public void setCurrentSelectedItem(final S currentItem)
	{
		// The adapter comes from SelectableListFragment and marks this item as the selected one.
		getAdapter().setSelectedItem(currentItem);
	}
}
