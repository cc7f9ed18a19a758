package com.evrinex.bim.docs.ui.recentlyviewed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import R.BaseActivity;
import com.evrinex.bim360.docs.R;

import java.util.List;

import app.util.ImageLoader;
import v5.ViewUtils2;

public class RecentlyViewedListAdapter extends RecyclerView.Adapter<RecentlyViewedListAdapter.RecentlyViewedItem> {

  @Inject ImageLoader thumbnailHelper;

  /**
   * The list is held by reference, so the count and the bound rows follow later changes to the
   * caller's list.
   */
  private List<FileEntity> items;
  private ItemClickListener listener;

  public RecentlyViewedListAdapter(final List<FileEntity> items, final ItemClickListener listener) {
    this.items = items;
    this.listener = listener;
  }

  /**
   * Click listener for recently viewed item.
   *
   * @param file file data.
   * @param view original view the listener is attached to.
   */
  private void onItemClicked(final FileEntity file, final View view) {
    listener.onItemClick(file);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    // Injection happens on attach, not in the constructor, so thumbnailHelper stays null until
    // then. The RecyclerView's context must be a BaseActivity or the cast throws.
    super.onAttachedToRecyclerView(recyclerView);
    ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
  }

  @Override
  public void onBindViewHolder(final RecentlyViewedItem holder, final int position) {

    // Holders are recycled, so every part of the row is reset here: the click target, both texts,
    // the thumbnail and the separator. The thumbnail's earlier Glide load is cleared first so an
    // old image cannot land in this row.
    final FileEntity file = items.get(position);

    // The listener is set again on each bind so a recycled holder reports the file now at its
    // position.
    holder.recentlyViewedItemHolder.setOnClickListener(view -> onItemClicked(file, view));

    holder.title.setText(file.getTitle());
    holder.fileName.setText(file.getName());

    // Clear the view
    com.bumptech.glide.Glide.with(holder.itemView.getContext()).clear(holder.thumbnail);
    // Bind the view
    thumbnailHelper.loadFile(this, file, holder.thumbnail, holder.placeholder);

    // Every row but the last shows a separator. With 4 items, positions 0 to 2 show it and
    // position 3 hides it.
    ViewUtils2.setVisible(position != items.size() - 1, holder.lineSeparator);
  }

  @Override
  public RecentlyViewedItem onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_viewed_list_item, parent, false);
    return new RecentlyViewedItem(view);
  }

  /**
   * View Holder for items available in the recently viewed list.
   */
  static class RecentlyViewedItem extends RecyclerView.ViewHolder {

    @BindView(R.id.recently_viewed_item_holder) View recentlyViewedItemHolder;
    @BindView(androidx.media.R.id.title) TextView title;
    @BindView(R.id.file_name) TextView fileName;
    @BindView(R.id.thumbnail) ImageView thumbnail;
    @BindView(R.id.placeholder) View placeholder;
    @BindView(R.id.line_separator) View lineSeparator;

    public RecentlyViewedItem(final View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Item click interface.
   */
  public interface ItemClickListener {

    /**
     * Implemented for click handling.
     *
     * @param file file entity to be handled.
     */
    void onItemClick(final FileEntity file);

  }

}
