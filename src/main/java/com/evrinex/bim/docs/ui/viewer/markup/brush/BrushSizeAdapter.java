package com.evrinex.bim.docs.ui.viewer.markup.brush;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import v5.ListUpdater;
import v5.ViewUtils2;

import errors.ErrorInfo;
/**
 * Shows each brush size as a circle whose diameter follows the size. It is also the view its
 * presenter pushes items into, so the presenter is attached only while this adapter is attached to
 * a RecyclerView.
 */
public class BrushSizeAdapter extends RecyclerView.Adapter<BrushSizeAdapter.BrushSizeViewHolder>
        implements BrushSizeView {

    // region Injected dependencies

    @Inject BrushSizePresenter mPresenter;

    // endregion

    // region View Components

    /** The adapter holds an ordered list of Brush Sizes list items. */
    private ArrayList<BrushSizeItem> mItems = new ArrayList<>();

    // endregion

    // region RecyclerView.Adapter implementation

    @Override
    @NonNull
    public BrushSizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrushSizeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewer_markup_brush_item, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The RecyclerView's context must implement ComponentProvider, or the cast on the next
        // line throws ClassCastException.
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).getComponent().injectBrushSizeAdapter(BrushSizeAdapter.this);
        // Must follow injection, because mPresenter stays null until the component fills it.
        mPresenter.attachView(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Detaching before super leaves the presenter holding no reference to this adapter once it
        // leaves the RecyclerView.
        mPresenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull BrushSizeViewHolder brushSizeViewHolder, int position) {
        Resources resources = brushSizeViewHolder.itemView.getContext().getResources();
        BrushSizeItem brushSizeItem = mItems.get(position);
        BrushSize brushSize = brushSizeItem.getValue();
        // Holders are recycled, so the outer circle's visibility is set on every bind from the
        // selection flag, and only the selected size shows it.
        ViewUtils2.setVisible(brushSizeItem.isSelected(), brushSizeViewHolder.mBrushOuterCircle);
        // Width and height take the same pixel size so the inner circle stays round. Calling
        // setLayoutParams is what makes the new size take effect.
        int brushSizeDimension = resources.getDimensionPixelSize(brushSize.getSizeDimenRes());
        ViewGroup.LayoutParams layoutParams = brushSizeViewHolder.mBrushInnerCircle.getLayoutParams();
        layoutParams.height = brushSizeDimension;
        layoutParams.width = brushSizeDimension;
        brushSizeViewHolder.mBrushInnerCircle.setLayoutParams(layoutParams);
        // The listener is replaced on each bind and captures this bind's size, so a recycled
        // holder never reports an earlier item.
        brushSizeViewHolder.itemView.setOnClickListener(view -> selectBrushSize(brushSize, view));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // endregion

    // region Private methods

    /**
     * Executes a click action towards the {@link BrushSizePresenter}.
     *
     * @param pSize     The size of the brush that was clicked by the user.
     * @param pCallee   The view that was clicked by the user.
     */
    private void selectBrushSize(BrushSize pSize, View pCallee) {
        mPresenter.onItemSelected(pSize);
    }

    // endregion

    // region BrushSizeView

    @Override
    public void setItems(List<BrushSizeItem> pItems) {
        ListUpdater.update(mItems, pItems, this);
    }

    @Override
    public void showError(ErrorInfo pError) {
        // Errors are only logged; nothing is shown in the list.
        Logger.logError(pError);
    }


    // endregion

    // region Inner classes

    /**
     * A View Holder for the BrushSizeAdapter.
     */
    class BrushSizeViewHolder extends RecyclerView.ViewHolder {

        /** The view with the highlight circle effect when selecting the brush size */
        @BindView(R.id.outer_circle)
        View mBrushOuterCircle;

        /** The size of the Brush Selector will be bound to the size of this view */
        @BindView(R.id.inner_circle)
        View mBrushInnerCircle;

        /**
         * Both circle views are required, so a layout lacking either id fails when the holder is
         * built.
         */
        public BrushSizeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // endregion
}
