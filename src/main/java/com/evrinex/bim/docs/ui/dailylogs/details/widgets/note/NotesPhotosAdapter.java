/*
 * Shows the attachments of a daily-log note as square thumbnails in a RecyclerView. setData
 * replaces the list and the click handler, then redraws every row. The image loader is injected in
 * onAttachedToRecyclerView from the RecyclerView's context, so rows are only bound correctly once
 * the adapter is attached. onCreateViewHolder inflates a row and its holder binds the views.
 * onBindViewHolder then sizes the container, wires the click and loads the thumbnail URL into the
 * image.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.note;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim.docs.ui.dailylogs.list.WidgetActionHandler;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.util.ImageLoader;

public class NotesPhotosAdapter extends RecyclerView.Adapter<NotesPhotosAdapter.PhotoViewHolder> {

    @Inject
    protected ImageLoader imageLoader;

    private List<DailyLogAttachmentEntity> attachments = new ArrayList<>();

    private WidgetActionHandler widgetActionHandler;

    public void setData(List<DailyLogAttachmentEntity> attachments, WidgetActionHandler widgetActionHandler) {
        // The given list is stored by reference and read on every getItemCount and bind; passing
        // null would make getItemCount throw.
        this.attachments = attachments;
        this.widgetActionHandler = widgetActionHandler;

        // Every row is rebound, so the new handler reaches rows that are already visible.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The context must implement ComponentProvider, otherwise this cast throws
        // ClassCastException.
        ComponentProvider componentProvider = (ComponentProvider) recyclerView.getContext();
        componentProvider.getComponent().inject(NotesPhotosAdapter.this);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        /**
         * Gets the current attachment from the list
         */
        DailyLogAttachmentEntity currentAttachment = attachments.get(position);

        String itemUrl = currentAttachment.getThumbnailUrl();

        Resources resources = holder.itemView.getContext().getResources();
        /**
         * Sets the size and margins of the photo container for this item
         */
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.photoContainer.getLayoutParams();
        // Width and height use the same dimension, so the container is square; getDimension
        // returns pixels as a float, and the cast truncates it.
        layoutParams.width = (int) resources.getDimension(R.dimen.daily_log_note_photo);
        layoutParams.height = (int) resources.getDimension(R.dimen.daily_log_note_photo);
        // Only the right margin is set, which spaces the thumbnails in a horizontal row.
        layoutParams.setMargins(0, 0, (int) resources.getDimension(R.dimen.checklist_item_multi_photo_margin), 0);
        holder.photoContainer.setLayoutParams(layoutParams);

        if(widgetActionHandler!=null){
            // The lambda captures this position's attachment, so a click reports the item bound
            // here.
            holder.photoContainer.setOnClickListener(view ->
                    widgetActionHandler.onAttachmentClick(currentAttachment));

        }

        imageLoader.load(itemUrl, holder.photo, R.color.gray_lighter);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the row layout parameters from the
        // parent without adding it; the RecyclerView adds it later.
        return new PhotoViewHolder(inflater.inflate(R.layout.checklist_items_section_photo,
                parent, false));
    }

    /**
     * The fields are package-private so the binder can assign them directly.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checklist_item_photo_container)
        View photoContainer;

        @BindView(R.id.checklist_item_photo)
        ImageView photo;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
