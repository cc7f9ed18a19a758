package com.evrinex.bim.docs.ui.viewer.markup.fill;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorItem;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import v5.ListUpdater;
import app.assignee2.ViewUtils;

import errors.ErrorInfo;
/**
 * Shows the fill opacity choices as circles tinted with each item's own colour at that item's
 * opacity. The presenter is attached only while this adapter is attached to a RecyclerView.
 */
public class FillOpacityAdapter extends RecyclerView.Adapter<FillOpacityAdapter.FillOpacityViewHolder>
        implements FillOpacityView {

    // region Injected dependencies

    @Inject FillOpacityPresenter mPresenter;

    // endregion

    // region View Components

    /** The adapter holds an ordered list of Fill Opacity list items. */
    private ArrayList<FillOpacityItem> mItems = new ArrayList<>();

    // endregion

    // region RecyclerView.Adapter implementation

    @Override
    @NonNull
    public FillOpacityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FillOpacityViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewer_markup_fill_opacity_palette_item, parent, false));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The RecyclerView's context must implement ComponentProvider, or the cast on the next
        // line throws ClassCastException.
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).getComponent().injectFillOpacityAdapter(FillOpacityAdapter.this);
        // Must follow injection, because mPresenter stays null until the component fills it.
        mPresenter.attachView(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mPresenter.detachView();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull FillOpacityViewHolder fillOpacityViewHolder, int position) {
        Context context = fillOpacityViewHolder.itemView.getContext();
        Resources resources = context.getResources();
        FillOpacityItem opacityItem = mItems.get(position);
        Opacity opacity = opacityItem.getValue();
        ColorItem color = opacityItem.getColor();
        // Set the selection state.
        View opacityItemView = fillOpacityViewHolder.mColorItem;
        // Selection must be set before reading the background, because getCurrent returns the
        // drawable for the state that setSelected just refreshed.
        opacityItemView.setSelected(opacityItem.isSelected());
        // Load the drawable on the view.
        final StateListDrawable stateListDrawable = (StateListDrawable) opacityItemView.getBackground();
        // The background must be a StateListDrawable whose current drawable is a LayerDrawable
        // with GradientDrawable layers inner_circle and outer_circle. Otherwise a cast fails, or a
        // missing id gives null and a NullPointerException below.
        final LayerDrawable layerDrawable = (LayerDrawable) stateListDrawable.getCurrent();
        final GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable
                .findDrawableByLayerId(R.id.inner_circle);
        final GradientDrawable borderDrawable = (GradientDrawable) layerDrawable
                .findDrawableByLayerId(R.id.outer_circle);
        // Despite the name, this holds a colour int, not a resource id.
        int strokeColorResId = color.getColorInt(resources);
        // Only alpha changes; red, green and blue come from the item colour. getAlpha is scaled by
        // 255 and truncated, so 0.5 gives 127 and 1.0 gives 255.
        int fillColorResId = Color.argb((int) (opacity.getAlpha() * 255.0F),
                Color.red(strokeColorResId),
                Color.green(strokeColorResId),
                Color.blue(strokeColorResId));

        gradientDrawable.setColor(strokeColorResId);
        borderDrawable.setStroke(resources.getDimensionPixelSize(R.dimen.viewer_markup_color_stroke_width),
                ContextCompat.getColor(context, color.getStrokeColorRes()));
        // Change circle color.
        ViewUtils.setDrawableColor(gradientDrawable, fillColorResId);
        // The listener is replaced on each bind and captures this bind's opacity, so a recycled
        // holder never reports an earlier item.
        fillOpacityViewHolder.itemView.setOnClickListener(view -> selectOpacity(opacity, view));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // endregion

    // region Private methods

    /**
     * Executes a click action towards the {@link FillOpacityPresenter}.
     *
     * @param pOpacity  The opacity that was clicked by the user.
     * @param pCallee   The view that was clicked by the user.
     */
    private void selectOpacity(Opacity pOpacity, View pCallee) {
        mPresenter.onItemSelected(pOpacity);
    }

    // endregion

    // region FillOpacityView

    @Override
    public void setItems(List<FillOpacityItem> pItems) {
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
     * A View Holder for the FillOpacityAdapter.
     */
    class FillOpacityViewHolder extends RecyclerView.ViewHolder {

        /** The fill opacity item's view to be alterated when binding the item to the UI. */
        @BindView(R.id.color_item)
        View mColorItem;

        /**
         * color_item is required, so a layout lacking it fails when the holder is built.
         */
        public FillOpacityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // endregion
}
