/*
 * Base fragment for status-item lists that sets the toolbar title to the filter status title
 * string and leaves the item and view types generic.
 */
package app.ui.presenter;

import app.res.ResourceIds2;
import app.rfi.IssueStatusItem;
import app.selectablelist.SelectableListFragment;
import app.selectablelist.SelectableListView;

import app.issue.model.FilterStatus;

public abstract class SelectableListBase<S extends FilterStatus, V extends SelectableListView<IssueStatusItem<S>>>
        extends SelectableListFragment<IssueStatusItem<S>, V> {
    @Override
    protected String getToolbarTitle() {
        return this.getString(ResourceIds2.filter_status_title);
    }
}
