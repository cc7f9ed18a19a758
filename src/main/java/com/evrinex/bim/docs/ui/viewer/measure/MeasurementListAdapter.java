/*
 * Shows the measurement tools as a RecyclerView list and forwards taps to
 * MeasurementListPresenter. The adapter acts as the presenter's view. When it is attached to a
 * RecyclerView, it injects the presenter from the activity's component and attaches itself. The
 * presenter then pushes whole item lists through showItems. Each row is bound from a
 * MeasurementItem, whose selected and enabled flags drive the row's look, and a tap hands the
 * item's MeasureType back to the presenter. Detaching from the RecyclerView detaches the
 * presenter.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.ui.binding.ImageTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import R.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import errors.ErrorInfo;
public class MeasurementListAdapter extends RecyclerView.Adapter<MeasurementListAdapter.MeasurementViewHolder>
        implements MeasurementListView {

    /**
     * Set only by the members injector during onAttachedToRecyclerView, so it is null until then;
     * it is package-private so that injector can write it.
     */
    MeasurementListPresenter presenter;
    private List<MeasurementItem> items = new ArrayList<>();

    @Override
    public MeasurementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextBinding binding = ImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MeasurementViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MeasurementViewHolder holder, int position) {
        MeasurementItem item = items.get(position);
        bindItem(holder, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindItem(MeasurementViewHolder holder, MeasurementItem item) {
        holder.label.setText(item.getItem().getTitleRes());
        holder.icon.setImageResource(item.getItem().getIconRes());
        holder.itemView.setSelected(item.isSelected());
        // Enabled is applied to the row and to the icon and label separately, so all three can
        // draw their disabled state.
        holder.itemView.setEnabled(item.isEnabled());
        holder.icon.setEnabled(item.isEnabled());
        holder.label.setEnabled(item.isEnabled());
        // A new listener is set on every bind because holders are reused; it captures this row's
        // item, so a tap reports the type now shown.
        holder.itemView.setOnClickListener(view -> onItemSelected(item, view));
    }

    private void onItemSelected(MeasurementItem item, View view) {
        presenter.onTypeSelected(item.getItem());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity)recyclerView.getContext()).getComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Detaches before super so the presenter stops pushing lists to an adapter that is leaving
        // its RecyclerView.
        presenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void showItems(List<MeasurementItem> items) {
        // Keeps the presenter's list and redraws every row; there is no diffing, so each emission
        // rebuilds the whole list.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {

    }

    class MeasurementViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        ImageView icon;
        private ImageTextBinding binding;

        public MeasurementViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            bindViews();
        }

        private void bindViews() {
            // Views are taken from the binding once per holder, so bindItem only sets their
            // contents.
            icon = binding.imageView;
            label = binding.titleText;
        }
    }
}
