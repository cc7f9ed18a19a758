/*
 * Shows checklist item photos in a RecyclerView. setPhotos replaces the list and the click
 * listener, then refreshes every row. The image loader is injected only when the adapter is
 * attached to a RecyclerView, so binding needs that attach step first. Each bind sizes its row by
 * how many photos there are, loads the photo's URL and routes clicks to the listener.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import v5.ImageLoader;

public class ChecklistItemPhotosAdapter extends RecyclerView.Adapter<ChecklistItemPhotosAdapter.PhotoViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setPhotos is called.
     */
    private List<ChecklistItem> photos = new ArrayList<>();
    private ChecklistItemPhotoListener listener;

    protected ImageLoader imageLoader;

    /**
     * Sets a list of photos into the adapter.
     *
     * @param photoList list of photos to load into this adapter.
     * @param listener  callback on photo click.
     */
    public void setPhotos(List<ChecklistItem> photoList, ChecklistItemPhotoListener listener) {
        // The caller's list is stored as it is, so later changes to it need another notify call to
        // appear.
        this.photos = photoList;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).getActivityComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        final ChecklistItem photo = photos.get(position);
        String url = photo.getAttributes().getLinks().getUrl();
        final Resources resources = holder.itemView.getContext().getResources();

        // Update the view holder params.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.photoContainer.getLayoutParams();

        // Ensure that for single photos we don't have any margins.
        if (photos.size() == 1) {
            params.width = (int) resources.getDimension(R.dimen.checklist_item_single_photo_width);
            params.setMargins(0, 0, 0, 0);
        } else {
            //2 or more images case.
            params.width = (int) resources.getDimension(R.dimen.checklist_item_multi_photo_width);
            params.setMargins(0, 0, (int) resources.getDimension(R.dimen.checklist_item_multi_photo_margin), 0);
        }

        // Holders are recycled, so both branches set width and margins in full. That keeps old
        // values from leaking between single and multi layouts.
        holder.photoContainer.setLayoutParams(params);

        // Handle clicks and load the photo.
        holder.photoContainer.setOnClickListener(v -> onPhotoClicked(photo, v));
        imageLoader.loadImage(url, holder.photo, R.color.gray_lighter);
    }

    private void onPhotoClicked(ChecklistItem photo, View v) {
        listener.onPhotoClick(photo);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed only for layout params and the view is not attached to it, since
        // RecyclerView attaches item views itself.
        return new PhotoViewHolder(inflater.inflate(R.layout.checklist_items_section_photo, parent, false));
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checklist_item_photo_container)
        View photoContainer;
        @BindView(R.id.checklist_item_photo)
        ImageView photo;

        PhotoViewHolder(View itemView) {
            super(itemView);
            // Fills photoContainer and photo from the inflated view by their resource ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
