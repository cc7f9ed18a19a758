/*
 * RecyclerView adapter that shows the markup text sizes as selectable tiles and serves as the view
 * for MarkupTextSizePresenter. Attaching to a RecyclerView injects the presenter and attaches it.
 * The presenter then calls showItems with one item per size, and that list is diffed into mItems.
 * A tap reports the size to the presenter, which updates the shared markup state. The presenter's
 * subscription then pushes a new list whose selected flag moves the outer ring.
 */
package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import app.ui.binding.ImageOverlayBinding;

import R.BaseActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;
import app.util.ListDiff;
import app.util.ViewHelpers;

import errors.ErrorInfo;

public class MarkupTextSizeAdapter extends RecyclerView.Adapter<MarkupTextSizeAdapter.ItemViewHolder> implements MarkupTextSizeView {

    /**
     * Package-private so MarkupTextSizeAdapterMembersInjector can set it; it stays null until
     * onAttachedToRecyclerView runs.
     */
    MarkupTextSizePresenter mPresenter;

    /**
     * Current rows; showItems changes them only through ListDiff.applyDiffToAdapter, which is also
     * handed this adapter.
     */
    private ArrayList<MarkupTextSizeItem> mItems = new ArrayList<>();

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageOverlayBinding binding = ImageOverlayBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MarkupTextSizeItem item = mItems.get(position);
        MarkupTextSize textSize = item.getItem();

        // Invisible rather than gone keeps the ring's space, so selecting a size does not shift
        // the layout.
        AppUtils2.setVisibleOrInvisible(item.isSelected(), holder.mBrushOuterCircle);

        // The image side comes from the size's dimension resource, so larger sizes show larger
        // squares.
        ViewHelpers.setSquareSizeRes(holder.mImageView, textSize.getSizeDimenRes());

        // The listener is replaced on each bind, so a recycled holder always reports the size it
        // now shows.
        holder.itemView.setOnClickListener(v -> handleItemClick(MarkupTextSizeAdapter.this, textSize, v));
    }

    private void selectSize(MarkupTextSize size, View targetView) {
        // Only notifies the presenter; the selection ring changes when the new list comes back
        // through showItems.
        mPresenter.onSizeSelected(size);
    }

    private static void handleItemClick(
            MarkupTextSizeAdapter adapter,
            MarkupTextSize size,
            View targetView) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(targetView);
        // The finally block makes the exit callback run even when selectSize throws.
        try {
            adapter.selectSize(size, targetView);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void showItems(List<MarkupTextSizeItem> items) {
        ListDiff.applyDiffToAdapter(mItems, items, this);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only logged, with the cause passed as the throwable.
        timber.log.Timber.e(errorInfo.getCause(), errorInfo.toString());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Requires the RecyclerView's context to be a BaseActivity; injection must come before
        // attachView because mPresenter is null until then.
        BaseActivity baseActivity = (BaseActivity) recyclerView.getContext();
        baseActivity.getComponent().inject(this);

        mPresenter.attachView(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mPresenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Holds the binding's overlay and image views, looked up once per holder rather than on each
     * bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        View mBrushOuterCircle;
        View mImageView;

        private ImageOverlayBinding mBinding;

        public ItemViewHolder(ImageOverlayBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            bindItemViews();
        }

        private void bindItemViews() {
            mBrushOuterCircle = mBinding.overlayView;
            mImageView = mBinding.imageView;
        }
    }
}
