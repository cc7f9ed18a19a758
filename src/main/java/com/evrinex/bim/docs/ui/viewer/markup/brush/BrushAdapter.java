/*
 * A RecyclerView adapter that also acts as the BrushView. When attached to a RecyclerView it
 * injects its presenter from the hosting activity's component and attaches itself. The presenter
 * then pushes BrushItem lists through showItems. A tap sends the tapped size to the presenter,
 * which writes it to MarkupState, and that state change produces the next list.
 */
package com.evrinex.bim.docs.ui.viewer.markup.brush;

import R.BaseActivity;

import databinding.ViewerMarkupBrushItemBinding;
import databinding.ViewerMarkupBrushItemComponentBinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import errors.ErrorInfo;
import logging.ErrorLogger;
import app.util.AppUtils2;
import app.util.ListDiff;

import java.util.ArrayList;
import java.util.List;

public class BrushAdapter extends RecyclerView.Adapter<BrushAdapter.BrushViewHolder> implements BrushView {
    BrushPresenter mPresenter;

    /**
     * Read by getItemCount and onBindViewHolder; it changes only through the ListDiff call in
     * showItems.
     */
    private ArrayList<BrushItem> mItems = new ArrayList<>();

    @Override
    public BrushViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewerMarkupBrushItemBinding b = ViewerMarkupBrushItemBinding.inflate(inflater, parent, false);
        return new BrushViewHolder(b);
    }

    @Override
    public void onBindViewHolder(BrushViewHolder holder, int position) {
        Resources resources = holder.itemView.getContext().getResources();
        BrushItem item = mItems.get(position);
        BrushSize brushSize = item.getItem();

        // Show the brush size as selected if it's currently selected in the MarkupState.
        AppUtils2.setVisibleOrInvisible(item.isSelected(), holder.mBrushOuterCircle);

        // The inner circle is sized to match the brush size.
        int innerSize = resources.getDimensionPixelSize(brushSize.getSizeDimenRes());
        // The layout params are changed in place and then set again, so the new size gets applied.
        ViewGroup.LayoutParams layoutParams = holder.mBrushInnerCircle.getLayoutParams();
        layoutParams.height = innerSize;
        layoutParams.width = innerSize;
        holder.mBrushInnerCircle.setLayoutParams(layoutParams);

        // The listener is rebuilt on each bind so that it holds the size of the item now shown at
        // this position.
        holder.itemView.setOnClickListener(view -> handleItemClick(this, brushSize, view));
    }

    private static void handleItemClick(BrushAdapter brushAdapter, BrushSize brushSize, View view) {
        // The exit call sits in a finally block, so it is recorded even when the click handler
        // throws.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            brushAdapter.onBrushSizeClicked(brushSize, view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private void onBrushSizeClicked(BrushSize brushSize, View view) {
        mPresenter.selectBrushSize(brushSize);
    }

    @Override
    public void showItems(List<BrushItem> items) {
        ListDiff.applyDiffToAdapter(mItems, items, this);
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorLogger.getInstance().logError(error);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Detaches before the superclass call, so the presenter stops sending lists to this
        // adapter.
        mPresenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class BrushViewHolder extends RecyclerView.ViewHolder {
        private ViewerMarkupBrushItemBinding mBinding;

        // Component binding bound to the same root view as the item binding.
        private ViewerMarkupBrushItemComponentBinding mViewerMarkupBrushItemComponentBinding;

        View mBrushOuterCircle;
        View mBrushInnerCircle;

        public BrushViewHolder(ViewerMarkupBrushItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Binds a second view binding to the same root, and this one supplies the two circle
            // views.
            mViewerMarkupBrushItemComponentBinding = ViewerMarkupBrushItemComponentBinding.bind(binding.getRoot());
            bindViews();
        }

        private void bindViews() {
            mBrushOuterCircle = mViewerMarkupBrushItemComponentBinding.ivOuterCircle;
            mBrushInnerCircle = mViewerMarkupBrushItemComponentBinding.ivInnerCircle;
        }
    }
}
