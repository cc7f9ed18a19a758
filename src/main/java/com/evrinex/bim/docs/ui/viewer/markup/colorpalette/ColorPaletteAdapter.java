/*
 * Shows the markup color swatches in a RecyclerView and passes taps to ColorPalettePresenter,
 * acting as that presenter's view. When the adapter is attached to a RecyclerView, it injects its
 * presenter and attaches itself. The presenter then pushes lists of ColorPaletteItem through
 * setItems, which updates mItems, and onBindViewHolder paints each swatch's fill and border from
 * the item's MarkupColor. A tap calls the presenter's applyColor, which writes the color into the
 * shared markup state for the current submenu. Detaching from the RecyclerView detaches the
 * presenter.
 */
package com.evrinex.bim.docs.ui.viewer.markup.colorpalette;

import R.BaseActivity;
import app.ui.binding.PlaceholderFrameBinding;
import app.util.ListDiff;

import android.content.Context;
import android.content.res.Resources;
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

import errors.ErrorInfo;
import tracing.TraceSection;
import logging.AppLogger;

public class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.ColorItemViewHolder>
        implements ColorPaletteView {

  /**
   * Package-private so the members injector can assign it; it stays null until
   * onAttachedToRecyclerView runs injection, so no presenter call may happen before that.
   */
  ColorPalettePresenter mPresenter;

  /**
   * Backing list read by getItemCount and onBindViewHolder; only setItems changes it.
   */
  private ArrayList<ColorPaletteItem> mItems = new ArrayList<>();

  /**
   * Called when we need a new view holder. Inflates it, creates one and returns it
   *
   * @param parent   parent ViewGroup object
   * @param viewType view type (unused)
   * @return new view holder
   */
  @Override
  public ColorItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    PlaceholderFrameBinding rootFrameBinding = PlaceholderFrameBinding.inflate(layoutInflater, parent, false);

    return new ColorItemViewHolder(rootFrameBinding);
  }

  /**
   * Called via Android framework and is responsible for displaying the data at the specified
   * position in the list
   *
   * @param holder   view holder to set data into the UI components.
   * @param position position in the list to get data from
   */
  @Override
  public void onBindViewHolder(ColorItemViewHolder holder, int position) {
    Context context = holder.itemView.getContext();
    Resources resources = context.getResources();

    ColorPaletteItem paletteItem = mItems.get(position);
    MarkupColor markupColor = paletteItem.getColor();
    View colorView = holder.mColorItem;
    colorView.setSelected(paletteItem.isSelected());

    // mutate() gives this view its own drawable state, so recoloring one swatch does not change
    // other views that load the same background resource.
    StateListDrawable drawable = (StateListDrawable) colorView.getBackground().mutate();
    // getCurrent returns the child that matches the drawable's current state; the casts require
    // that child to be a LayerDrawable whose highlight_center and stroke layers are both
    // GradientDrawables.
    LayerDrawable dropletDrawable = (LayerDrawable) drawable.getCurrent();
    GradientDrawable fill =
        (GradientDrawable) dropletDrawable.findDrawableByLayerId(res.Ids.highlight_center);
    GradientDrawable border =
        (GradientDrawable) dropletDrawable.findDrawableByLayerId(res.Ids.stroke);
    fill.setColor(markupColor.resolveColor(resources));
    border.setStroke(resources.getDimensionPixelSize(com.evrinex.bim360.docs.R.dimen.viewer_markup_color_stroke_width),
        ContextCompat.getColor(context, markupColor.getBorderColorRes()));

    ColorPaletteAdapter adapter = this;
    // The lambda captures the color rather than the position, so a tap applies the color this
    // holder was last bound with.
    holder.itemView.setOnClickListener(view -> onColorClicked(adapter, markupColor, view));
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  @Override
  public void setItems(List<ColorPaletteItem> items) {
    // mItems, the new list and this adapter are handed to ListDiff; notifyDataSetChanged then
    // rebinds every row, so each visible swatch redraws its selection state.
    ListDiff.applyDiffToAdapter(mItems, items, this);

    notifyDataSetChanged();
  }

  // Runs the click handling inside a trace section.
  private static void onColorClicked(ColorPaletteAdapter adapter, MarkupColor item, View view) {
    TraceSection.enter(view);
    // The finally block exits the trace section even when selectColor throws.
    try {
      adapter.selectColor(item, view);
    } finally {
      TraceSection.exit();
    }
  }

  private void selectColor(MarkupColor item, View view) {
    mPresenter.applyColor(item);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    // Injection on the line above must run first because mPresenter is null until then. attachView
    // at once pushes the first item list back into setItems. The cast requires the RecyclerView's
    // context to be a BaseActivity.
    mPresenter.attachView(this);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // The presenter is detached before super, the reverse of the attach order.
    mPresenter.detachView();

    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void showError(ErrorInfo error) {
    // Presenter errors are only reported through AppLogger; nothing is shown on screen here.
    AppLogger.report(error.getCause());
  }

  /**
   * Looks up the swatch view once per holder, so every later bind reuses it.
   */
  class ColorItemViewHolder extends RecyclerView.ViewHolder {
    private PlaceholderFrameBinding mBinding;
    View mColorItem;

    public ColorItemViewHolder(PlaceholderFrameBinding binding) {
      super(binding.getRoot());
      this.mBinding = binding;

      bindViews();
    }

    private void bindViews() {
      mColorItem = mBinding.placeholderView;
    }
  }
}
