/*
 * ColoredItemAdapter over IssueStatusItem entries of status type S; it adds no behaviour of its
 * own.
 */
package app.selectablelist2;

import app.issue.model.FilterStatus;
import app.rfi.IssueStatusItem;
import app.ui.presenter.ColoredItemAdapter;

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;

/**
 * @param <S> the type of the filter status we select from
 */
public class SelectableListSubject<S extends FilterStatus> extends
        ColoredItemAdapter<S> {
    /**
     * The click listener and both flags go to ColoredItemAdapter unchanged, in the same order.
     */
    public SelectableListSubject(
            final SelectableListAdapter.OnItemClickListener<IssueStatusItem<S>> onItemClickListener,
            boolean firstFlag,
            boolean secondFlag) {
        super(onItemClickListener, firstFlag, secondFlag);
    }
}
