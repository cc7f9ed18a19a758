/*
 * Lets the presenter ask its view to show a filter list type.
 */
package app.filter.ui;

import R.MvpView;

import com.evrinex.bim.docs.data.model.filter.FilterListType;

public interface FilterListView extends MvpView {

    void showFilterList(FilterListType type);
}
