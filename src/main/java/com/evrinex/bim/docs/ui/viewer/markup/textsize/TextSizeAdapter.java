/*
 * Shows a list of text-size choices, one row per item, and reports taps to a presenter. On attach
 * the adapter gets its presenter through the context's component and registers itself as the
 * presenter's view. The presenter then pushes items through setTextSizeItems. Each row sizes its
 * image from the item's option and shows a ring only for the selected item. Tapping a row sends
 * that option back to the presenter.
 */
package com.evrinex.bim.docs.ui.viewer.markup.textsize;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import v5.ListUpdater;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;
import errors.ErrorInfo;
public class TextSizeAdapter extends RecyclerView.Adapter<TextSizeAdapter.TextSizeViewHolder> implements OptionsMenuHost {

  TextSizePresenter mPresenter;
  private ArrayList<TextSizeItem> mItems = new ArrayList<>();

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    ((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);
    mPresenter.attachView(this);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // The presenter is released before the superclass call, the reverse of the attach order.
    mPresenter.detachView();
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void showError(ErrorInfo error) {
    Logger.logError(error);
  }

  @Override
  public void setTextSizeItems(List<TextSizeItem> items) {
    // Passes the current list, the new list and this adapter to ListUpdater, which decides how
    // mItems changes and which notifications go out.
    ListUpdater.update(this.mItems, items, this);
  }

  @Override
  public TextSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new TextSizeViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.viewer_markup_text_item, parent, false));
  }

  @Override
  public void onBindViewHolder(final TextSizeViewHolder holder, int position) {
    TextSizeItem item = mItems.get(position);
    // Assumes each item's data is a TextSizeOption; any other data throws ClassCastException here.
    final TextSizeOption textSizeOption = (TextSizeOption) item.getData();
    ViewUtils2.setVisibleOrInvisible(item.isSelected(), holder.mBrushOuterCircle);

    ViewUtils.applySize(holder.mImageView, textSizeOption.getSize());

    // The listener is replaced on every bind, so a recycled row always reports the option it
    // currently shows.
    holder.itemView.setOnClickListener(view -> onItemClick(textSizeOption, view));
  }

  private void onItemClick(TextSizeOption option, View view) {
    mPresenter.selectTextSize(option);
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  /**
   * ButterKnife.bind in the constructor fills both fields from the row view.
   */
  class TextSizeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.outer_circle)
    View mBrushOuterCircle;
    @BindView(R.id.text_size_image)
    View mImageView;

    public TextSizeViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
