/*
 * Shows the measurement tools as a RecyclerView list: each BottomBarItem becomes a row with its
 * tool's icon and label, marked selected or enabled from the item. The adapter is the view of a
 * BottomBarPresenter. It is injected and attached when the adapter joins a RecyclerView, and
 * detached when it leaves. In between, the presenter pushes new lists through setItems. A tap on a
 * row hands that row's tool back to presenter.selectTool.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import errors.ErrorInfo;
public class MeasurementBottomBarAdapter extends RecyclerView.Adapter<MeasurementBottomBarAdapter.ItemViewHolder> implements BottomBarView {

    @Inject
    BottomBarPresenter presenter;

    /**
     * Starts empty, so getItemCount returns 0 until the presenter supplies a list.
     */
    private List<BottomBarItem> items = new ArrayList<>();

    private void onItemClick(BottomBarItem item, View view) {
        presenter.selectTool(item.getTool());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.measurement_bottom_bar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, items.get(position));
    }

    private void bindItem(ItemViewHolder holder, BottomBarItem item) {
        holder.label.setText(item.getTool().getLabelText());
        holder.icon.setImageResource(item.getTool().getIconRes());
        holder.itemView.setSelected(item.isSelected());
        holder.itemView.setEnabled(item.isEnabled());
        // setEnabled on the row view does not pass down to its children, so the icon and label get
        // the same flag on their own.
        holder.icon.setEnabled(item.isEnabled());
        holder.label.setEnabled(item.isEnabled());
        holder.itemView.setOnClickListener(
            view -> onItemClick(item, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        presenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void setItems(List<BottomBarItem> items) {
        // Keeps the caller's list itself rather than a copy. Every row is redrawn because no
        // changed range is known.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void showError(ErrorInfo error) {
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(androidx.media.R.id.icon)
        ImageView icon;
        @BindView(R.id.label)
        TextView label;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
