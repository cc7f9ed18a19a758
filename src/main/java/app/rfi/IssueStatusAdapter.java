/*
 * Binds issue status rows in a selectable list. After the base binding, each row is made visible,
 * tinted with its status color, and given a description line only when the status has one.
 */
package app.rfi;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;

import app.util.AppUtils2;
import app.util.ViewHelpers;

/**
 * Adapter for selectable issue status items, showing each status's color and optional description.
 *
 * @param <S> the issue status type
 */
public class IssueStatusAdapter<S extends BaseIssueStatus> extends SelectableListAdapter<IssueStatusItem<S>> {

    public IssueStatusAdapter(SelectableListAdapter.OnItemClickListener<IssueStatusItem<S>> clickListener,
                              boolean shouldContainCheckedItem,
                              boolean shouldContainHeader) {
        super(clickListener, shouldContainCheckedItem, shouldContainHeader);
    }

    @Override
    protected void bindContentItem(RecyclerView.ViewHolder itemHolder, SelectableListAdapter.ListItem<IssueStatusItem<S>> item) {
        // The base binding runs first, so the color and subtitle set below are applied on top of
        // it.
        super.bindContentItem(itemHolder, item);
        SelectableListAdapter.ViewHolder holder = (SelectableListAdapter.ViewHolder) itemHolder;
        BaseIssueStatus issueStatus = item.getItem().getEntity();

        // RecyclerView reuses holders, so visibility is set again on every bind.
        AppUtils2.setVisible(holder.container);

        ViewHelpers.setBackgroundColorRes(holder.container, issueStatus.getColor());

        int descriptionRes = issueStatus.getDescriptionResId();

        // 0 means the status has no description
        boolean descValid = descriptionRes != 0;

        if (descValid) {
            holder.subtitleView.setText(descriptionRes);
        }
        // Called in both cases, so a reused holder hides a description left over from an earlier
        // status.
        AppUtils2.setVisibleOrGone(descValid, holder.subtitleView);
    }
}
