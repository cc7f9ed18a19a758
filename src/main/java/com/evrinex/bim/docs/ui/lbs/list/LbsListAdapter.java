/*
 * Supplies rows for a tree list of LbsItem entries, using TreeListAdapter's item list, default
 * element and click-listener factories. Each row is inflated from lbs_list_item, and ButterKnife
 * fills its holder fields when the holder is built. Binding shows the item name and enables or
 * disables the row and its arrow. Both the row and the select view are marked selected when the
 * item's id equals mDefaultElement.
 */
package com.evrinex.bim.docs.ui.lbs.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.lbs.LbsItem;
import com.evrinex.bim.docs.ui.tree.list.TreeListAdapter;
import com.evrinex.bim360.docs.R;

public class LbsListAdapter extends TreeListAdapter<LbsItem, LbsListAdapter.LbsViewHolder, LbsListAdapter.LbsActionListener> {


    public interface LbsActionListener extends TreeListAdapter.TreeAdapterListener<LbsItem> {}

    public LbsListAdapter(LbsActionListener listener) {
        super(listener);
    }

    @Override
    public LbsViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies layout params.
        return new LbsViewHolder(inflater.inflate(R.layout.lbs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LbsViewHolder holder, int position) {
        LbsItem lbsItem = mItems.get(position);
        boolean enabled = !lbsItem.isDisabled();

        holder.lbsName.setText(lbsItem.getName());
        // The row body and the arrow each get their own listener from createItemClickListener, so
        // both lead to the same item action; only the select view uses createSelectClickListener.
        holder.lbsItem.setOnClickListener(createItemClickListener(lbsItem));
        holder.lbsItem.setEnabled(enabled);
        holder.lbsItem.setSelected(lbsItem.getId().equals(mDefaultElement));
        holder.lbsNavigationArrowIcon.setOnClickListener(createItemClickListener(lbsItem));
        holder.lbsNavigationArrowIcon.setEnabled(enabled);
        holder.mLbsSelect.setSelected(lbsItem.getId().equals(mDefaultElement));
        holder.mLbsSelect.setOnClickListener(createSelectClickListener(lbsItem));
    }

    class LbsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lbs_item)
        View lbsItem;
        @BindView(R.id.lbs_name)
        TextView lbsName;
        @BindView(R.id.lbs_navigation_arrow_icon)
        View lbsNavigationArrowIcon;
        @BindView(R.id.lbs_select)
        View mLbsSelect;

        public LbsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
