/*
 * Shows the fill-style swatches in a RecyclerView and passes taps to FillPresenter, acting as its
 * view. After injection on attach, the presenter pushes FillItem lists through setItems; each item
 * carries a FillStyle, the current fill color and a selection flag. onBindViewHolder paints each
 * swatch in that color with the style's opacity as alpha, so the choices show one color at
 * different strengths. A tap passes the style to setFillType, which stores it as the fill opacity
 * in the shared markup state.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import app.ui.binding.OverlayFrameBinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import R.BaseActivity;
import app.util.ListDiff;
import app.util.ViewHelpers;

import errors.ErrorInfo;
import tracing.TraceSection;
import logging.AppLogger;

import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;

public class FillAdapter extends RecyclerView.Adapter<FillAdapter.FillViewHolder>
    implements FillView {

  /**
   * Package-private so FillAdapterMembersInjector can assign it; null until
   * onAttachedToRecyclerView injects it.
   */
  FillPresenter mPresenter;

  private ArrayList<FillItem> mItems = new ArrayList<>();

  /**
   * Called when we need a new view holder. Inflates it, creates one and returns it
   *
   * @param parent   parent ViewGroup object
   * @param viewType view type (unused)
   * @return new view holder
   */
  @Override
  public FillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    OverlayFrameBinding rootFrameBinding = OverlayFrameBinding.inflate(layoutInflater, parent, false);

    return new FillViewHolder(rootFrameBinding);
  }

  /**
   * Called via Android framework and is responsible for displaying the data at the specified
   * position in the list
   *
   * @param holder   view holder to set data into the UI components.
   * @param position position in the list to get data from
   */
  @Override
  public void onBindViewHolder(FillViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    Resources resources = context.getResources();

    FillItem fillItem = mItems.get(position);
    FillStyle fillStyle = fillItem.getItem();
    MarkupColor markupColor = fillItem.getMarkupColor();
    View fillView = holder.mColorItem;
    fillView.setSelected(fillItem.isSelected());

    // The background must be a StateListDrawable whose current child is a LayerDrawable with
    // highlight_center and stroke layers, both GradientDrawables.
    StateListDrawable stateListDrawable = (StateListDrawable) fillView.getBackground();
    LayerDrawable overlayFillDrawable = (LayerDrawable) stateListDrawable.getCurrent();
    GradientDrawable fill =
        (GradientDrawable) overlayFillDrawable.findDrawableByLayerId(res.Ids.highlight_center);
    GradientDrawable border =
        (GradientDrawable) overlayFillDrawable.findDrawableByLayerId(res.Ids.stroke);

    // Alpha is the style's opacity scaled to 0..255 and truncated: TRANSPARENT 0.2 gives 51,
    // TRANSLUCENT 0.5 gives 127 (from 127.5), and SOLID 1.0 gives 255. The red, green and blue
    // channels come unchanged from the base color.
    int baseColor = markupColor.resolveColor(resources);
    int transparentFillColor = Color.argb(
        (int) (fillStyle.getFillOpacity() * 255f),
        Color.red(baseColor),
        Color.green(baseColor),
        Color.blue(baseColor));

    // The fill first gets the opaque base color; tintDrawable is then given the alpha-adjusted
    // color.
    fill.setColor(baseColor);
    border.setStroke(resources.getDimensionPixelSize(com.evrinex.bim360.docs.R.dimen.viewer_markup_color_stroke_width),
        ContextCompat.getColor(context, markupColor.getBorderColorRes()));
    ViewHelpers.tintDrawable(fill, transparentFillColor);

    FillAdapter adapter = this;
    // The lambda captures the style this holder was bound with, not its position.
    holder.itemView.setOnClickListener(view -> onFillClicked(adapter, fillStyle, view));
  }

  @Override
  public void setItems(List<FillItem> fillItems) {
    // mItems, the new list and this adapter are handed to ListDiff; mItems is the list that
    // getItemCount and onBindViewHolder read.
    ListDiff.applyDiffToAdapter(mItems, fillItems, this);
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  // Runs the click handling inside a trace section.
  private static void onFillClicked(FillAdapter adapter, FillStyle item, View view) {
    TraceSection.enter(view);
    // The finally block exits the trace section even when applyFill throws.
    try {
      adapter.applyFill(item, view);
    } finally {
      TraceSection.exit();
    }
  }

  private void applyFill(FillStyle item, View view) {
    mPresenter.setFillType(item);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    // Injection on the line above must come first. attachView at once builds the first list and
    // calls setItems. The cast requires the context to be a BaseActivity.
    mPresenter.attachView(this);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    mPresenter.detachView();

    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void showError(ErrorInfo error) {
    AppLogger.report(error.getCause());
  }

  /**
   * Looks up the overlay view once per holder, so every later bind reuses it.
   */
  class FillViewHolder extends RecyclerView.ViewHolder {
    private OverlayFrameBinding mBinding;
    View mColorItem;

    public FillViewHolder(OverlayFrameBinding binding) {
      super(binding.getRoot());
      this.mBinding = binding;

      bindViews();
    }

    private void bindViews() {
      mColorItem = mBinding.overlayView;
    }
  }
}
