/*
 * RecyclerView adapter that shows issue attachment thumbnails and reports taps and long presses to
 * a listener. setPhotos updates the list through ListDiff. Each bind derives a row's look from its
 * GalleryPhoto: padding from selection, an error badge from a sync error, a selection button only
 * for deletable photos without an error, and an overlay on unselected photos. The ImageLoader is
 * injected when the adapter is attached to a RecyclerView, so a bind before that finds the field
 * unset.
 */
package app.photos;

import R.BaseActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.DimenResources;
import app.res.DrawableResources;
import app.res.R_color;
import app.ui.binding.IconTripleBinding;
import app.util.AppUtils2;
import app.util.ImageLoader;
import app.util.ListDiff;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.GalleryPhoto;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.PhotoViewHolder>
{

    /**
     * The current list that getItemCount and onBindViewHolder read; setPhotos passes it to
     * ListDiff instead of replacing the reference.
     */
    private List<GalleryPhoto> photos = new ArrayList<>();

    private OnPhotoClickListener listener;

    private boolean editable;

    ImageLoader imageLoader;

    /**
     * Side length in pixels for every thumbnail; it stays 0 until setThumbnailSize is called.
     */
    private int thumbnailSize;

    public PhotoGalleryAdapter(OnPhotoClickListener listener)
    {
        this.listener = listener;
    }

    private void onPhotoClicked(GalleryPhoto photo, View view)
    {
        listener.onPhotoClick(photo);
    }

    private boolean onPhotoLongClicked(GalleryPhoto photo, View view)
    {
        return listener.onPhotoLongClick(photo);
    }

    public void setPhotos(List<GalleryPhoto> photos, boolean editable)
    {
        // Set before the diff, so any rebinds the diff triggers already see the new value.
        this.editable = editable;
        ListDiff.applyDiffToAdapter(this.photos, photos, this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        // The RecyclerView's context must be a BaseActivity, or the cast that follows throws; the
        // injection it triggers fills imageLoader.
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().injectPhotoGallery(this);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position)
    {
        final GalleryPhoto galleryPhoto = photos.get(position);
        final IssueAttachment attachment = galleryPhoto.getAttachment();
        holder.setThumbnailSize(thumbnailSize);
        imageLoader.loadImage(attachment.attrs().url(), holder.thumbnail, R_color.THUMBNAIL_PLACEHOLDER,
                      DrawableResources.THUMBNAIL_FALLBACK);
        boolean selected = galleryPhoto.isSelected();
        boolean shouldShowError = attachment.getSyncStatus() == SyncStatus.SYNC_ERROR;
        // A selected photo uses the selected padding dimension and every other photo uses the
        // gallery padding; the value is applied equally to all four sides.
        int padding = (int) holder.thumbnail.getResources()
                .getDimension(selected ? DimenResources.DIMEN_PHOTO_SELECTED_PADDING : DimenResources.DIMEN_GALLERY_PHOTO_PADDING);
        holder.thumbnail.setPadding(padding, padding, padding, padding);
        // Needs all three: no sync error, a deletable photo and selection not gone; the button's
        // enabled state then mirrors whether the photo is selected.
        boolean shouldShowSelection = !shouldShowError && galleryPhoto.isDeletable() && !galleryPhoto.isSelectionGone();
        AppUtils2.setVisibleOrGone(shouldShowSelection, holder.selectionButton);
        holder.selectionButton.setEnabled(selected);

        // Listeners are set again on every bind, so a recycled holder reports the photo it now
        // shows.
        holder.itemView.setOnClickListener(view -> dispatchPhotoClick(PhotoGalleryAdapter.this, galleryPhoto, view));
        holder.itemView.setOnLongClickListener(view -> onPhotoLongClicked(galleryPhoto, view));

        AppUtils2.setVisibleOrGone(shouldShowError, holder.badge);
        // Marks unselected photos while selection is active; once selection is gone, neither the
        // overlay nor the selection button appears.
        boolean shouldShowOverlay = !galleryPhoto.isSelectionGone() && !selected;
        AppUtils2.setVisibleOrGone(shouldShowOverlay, holder.overlay);
    }

    private static void dispatchPhotoClick(PhotoGalleryAdapter adapter, GalleryPhoto galleryPhoto, View view)
    {
        // onClick_EXIT runs on both paths, so every onClick_ENTER call is paired with an onClick_EXIT call even when the click
        // handler throws.
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            adapter.onPhotoClicked(galleryPhoto, view);
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable throwable) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw throwable;
        }
    }

    @Override
    public int getItemCount()
    {
        return photos.size();
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new PhotoViewHolder(IconTripleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setThumbnailSize(int pixels)
    {
        thumbnailSize = pixels;
        // Redraws only when there are rows; the new size is applied to each holder in
        // onBindViewHolder.
        if (photos.size() > 0)
        {
            notifyDataSetChanged();
        }
    }

    public interface OnPhotoClickListener
    {
        void onPhotoClick(GalleryPhoto photo);

        boolean onPhotoLongClick(GalleryPhoto photo);
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder
    {

        private final IconTripleBinding binding;
        ImageView thumbnail;
        ImageView selectionButton;
        View badge;
        View overlay;

        public PhotoViewHolder(IconTripleBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
            bindViews();
        }

        private void bindViews()
        {
            thumbnail = binding.firstImage;
            selectionButton = binding.secondImage;
            overlay = binding.overlayView;
            badge = binding.thirdImage;
        }

        public void setThumbnailSize(int pixels)
        {
            // Reuses the params from inflation and sets width and height to the same value, so the
            // thumbnail is always square.
            ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
            params.height = pixels;
            params.width = pixels;
            thumbnail.setLayoutParams(params);
        }
    }
}
