/*
 * Adapter for status items that, after the base binding, shows the item's container with its
 * colour when the entity's colour is non-zero and hides it otherwise.
 */
package app.ui.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.rfi.IssueStatusItem;
import app.selectablelist.SelectableListAdapter;
import app.util.AppUtils2;
import app.util.ViewHelpers;

import app.issue.model.FilterStatus;

public class ColoredItemAdapter<S extends FilterStatus> extends SelectableListAdapter<IssueStatusItem<S>> {

    public ColoredItemAdapter(com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter.OnItemClickListener<IssueStatusItem<S>> listener, boolean multiSelection, boolean allowClearSelections) {
        super(listener, multiSelection, allowClearSelections);
    }

    @Override
    protected void bindContentItem(RecyclerView.ViewHolder holder, ListItem<IssueStatusItem<S>> item) {
        super.bindContentItem(holder, item);

        // The cast assumes the holder was created as this adapter family's ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;

        int color = item.getItem().getEntity().getColor();
        // Zero means no colour: the container is gone and no background is set; any other value is
        // applied as a colour resource.
        AppUtils2.setVisibleOrGone(color != 0, vh.container);
        if (color != 0)
            ViewHelpers.setBackgroundColorRes(vh.container, color);
    }
}
