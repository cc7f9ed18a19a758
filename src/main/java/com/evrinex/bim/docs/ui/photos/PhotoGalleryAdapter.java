/*
 * RecyclerView adapter that shows gallery items as square thumbnails, each with a selection
 * checkbox, a gradient overlay and a sync-error marker. The adapter owns its item list, which
 * changes through updateItems, and one thumbnail size, which setItemSize applies to every holder
 * at its next bind. Clicks and long clicks on an item go to the PhotoActionListener given to the
 * constructor. When the adapter is attached, it passes itself to C().H1 of the RecyclerView's
 * context, which must implement ComponentProvider.
 */
package com.evrinex.bim.docs.ui.photos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.GalleryItem;
import app.issue.model.ActivityItem;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import v5.ListUpdater;
import v5.ViewUtils2;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.PhotoItemHolder> {

	@SuppressWarnings("NullableProblems") ImageLoader imageLoader;

	private List<GalleryItem> items = new ArrayList<>();
	/**
	 * Used for both width and height of every thumbnail; it is 0 until setItemSize is called.
	 */
	private int itemSize;
	private PhotoActionListener listener;

	public PhotoGalleryAdapter(PhotoActionListener listener) {
		this.listener = listener;
	}

	private void handleClick(GalleryItem galleryItem, View itemView) {
		listener.onItemClick(galleryItem);
	}

	/**
	 * Returns the listener's answer, which tells the view system whether the long press was
	 * consumed.
	 */
	private boolean handleLongClick(GalleryItem galleryItem, View itemView) {
		return listener.onItemLongClick(galleryItem);
	}

	class PhotoItemHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.photo_gallery_image) @SuppressWarnings("NullableProblems") ImageView mPhoto;
		@BindView(R.id.photo_gallery_image_selector) @SuppressWarnings("NullableProblems") ImageView mSelectedCheckbox;
		@BindView(R.id.photo_gallery_gradient) @SuppressWarnings("NullableProblems") View mGradient;
		@BindView(R.id.sync_error) @SuppressWarnings("NullableProblems") View mSyncError;

		public PhotoItemHolder(View itemView) {
			super(itemView);
			// Inject view dependencies.
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Writes the size into both dimensions of the existing layout params and sets them again
		 * so the view is laid out anew; for example, size 200 gives a 200 by 200 image view.
		 */
		public void setThumbnailSize(int size) {
			final ViewGroup.LayoutParams lp = mPhoto.getLayoutParams();
			lp.height = size;
			lp.width = size;

			mPhoto.setLayoutParams(lp);
		}
	}

	@Override
	public void onBindViewHolder(PhotoItemHolder holder, int position) {
		final GalleryItem galleryItem = items.get(position);
		final ActivityItem photoActivity = galleryItem.b();

		holder.setThumbnailSize(itemSize);

		// l().url() is called with no null check, so each item bound here needs a non-null l().
		final String photoUrl = photoActivity.l().url();
		imageLoader.c(photoUrl, holder.mPhoto, R.color.gray_lighter, R.drawable.ic_photo_gallery_placeholder);

		final boolean isSelected = galleryItem.d();
		final boolean hasSyncError = photoActivity.g() == SyncStatus.SYNC_ERROR;

		// Selected items get the selected padding on all four sides and other items the unselected
		// one. getDimension returns a float in pixels, which the int cast truncates, so 7.5
		// becomes 7.
		final int padding = (int) holder.mPhoto.getResources().getDimension(isSelected
				? R.dimen.gallery_photo_selected_padding
				: R.dimen.gallery_photo_unselected_padding);
		holder.mPhoto.setPadding(padding, padding, padding, padding);

		// The checkbox shows only with no sync error, c() true and e() false; its enabled state
		// then follows the selection flag.
		ViewUtils2.setVisible(!hasSyncError && galleryItem.c()
				&& !galleryItem.e(), holder.mSelectedCheckbox);
		holder.mSelectedCheckbox.setEnabled(isSelected);

		// Listeners are set again on every bind, so a recycled holder reports the item it now
		// shows, not the one it showed before.
		holder.itemView.setOnClickListener(v -> handleClick(galleryItem, v));
		holder.itemView.setOnLongClickListener(v -> handleLongClick(galleryItem, v));

		ViewUtils2.setVisible(hasSyncError, holder.mSyncError);

		// The gradient needs e() false and the item unselected, so selecting an item removes the
		// overlay.
		ViewUtils2.setVisible(!galleryItem.e() && !isSelected, holder.mGradient);
	}

	@Override
	public PhotoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_gallery_item, parent, false);
		return new PhotoItemHolder(v);
	}

	public void updateItems(List<GalleryItem> newItems, boolean animated) {
		// ListUpdater.a receives the current list, the new list and this adapter; this call is the
		// only place the item list is changed.
		ListUpdater.a(items, newItems, this);
	}

	public void setItemSize(int itemSize) {
		this.itemSize = itemSize;
		// An empty list has no holders to resize, so the full rebind runs only when there are
		// items; each holder then picks up the new size in onBindViewHolder.
		if (items.size() > 0) {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * The cast throws ClassCastException if the RecyclerView's context is not a ComponentProvider.
	 */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Initialize child inject components.
		((ComponentProvider) recyclerView.getContext()).C().H1(this);
	}

	/**
	 * Receiver for item taps; the boolean from onItemLongClick becomes the long-click listener's
	 * return value.
	 */
	public interface PhotoActionListener {
		void onItemClick(GalleryItem galleryItem);
		boolean onItemLongClick(GalleryItem galleryItem);
	}
}
