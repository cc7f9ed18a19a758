package com.evrinex.bim.docs.ui.base.selectablelist;

import R.MvpView;

import com.evrinex.bim.docs.data.model.Selectable;

import java.util.List;

/**
 * View contract for displaying a selectable list.
 */

public interface SelectableListView<S extends Selectable> extends MvpView {

    /**
     * Shows the sorted items.
     *
     * @param items the items
     */
    void showSortedItems(List<S> items);

}
