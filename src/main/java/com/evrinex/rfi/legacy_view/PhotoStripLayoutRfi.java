/*
 * Fills a LinearLayout with photo thumbnails, one inflated item per attachment, limited to as many
 * as the view's current width holds. Each thumbnail's image is loaded through the ImageLoader
 * taken from RfiDependencies in every constructor. Clicking a thumbnail pushes its attachment into
 * the caller's ValueSubject inside a trace section. An attachment whose sync status is SYNC_ERROR
 * also shows an error icon.
 */
package com.evrinex.rfi.legacy_view;

import subjects.ValueSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.List;

import tracing.TraceSection;

import app.ids.ColorIds;
import app.ids.DimenIds;
import app.ids.DrawableIds;
import app.res.ViewIds;
import app.ids.LayoutIds;

import app.issue.model.RfiDependencies;
import app.issue.model.ImageLoader;
import app.issue.model.AttachmentItem;

import app.assignee2.ViewUtils;
import sync2.RfiSyncStatus;

/**
 * Every constructor takes the image loader from RfiDependencies.INSTANCE, so it must be set up
 * before any strip is created.
 */
public class PhotoStripLayoutRfi extends LinearLayout {
    /**
     * Assigned in every constructor, so it is set before setPhotos can run.
     */
    ImageLoader imageLoader;


    public PhotoStripLayoutRfi(Context context) {
        super(context);
        initImageLoader();
    }

    public PhotoStripLayoutRfi(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initImageLoader();
    }


    public PhotoStripLayoutRfi(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageLoader();
    }

    public PhotoStripLayoutRfi(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initImageLoader();
    }

    private void initImageLoader() {
        imageLoader = RfiDependencies.INSTANCE.getImageLoader();
    }

    private static void handlePhotoClick(
            ValueSubject<AttachmentItem> handler, AttachmentItem eventLog, View view
    ) {
        // The finally block ensures TraceSection.end runs even when onNext throws, keeping begin
        // and end paired.
        TraceSection.begin(view);
        try {
            dispatchPhotoClick(handler, eventLog, view);
        } finally {
            TraceSection.end();
        }
    }

    private static void dispatchPhotoClick(
            ValueSubject<AttachmentItem> handler, AttachmentItem eventLog, View view
    ) {
        handler.onNext(eventLog);
    }
    /**
     * Adds as many photo thumbnails to the strip as fit into its width.
     */
    public void setPhotos(List<AttachmentItem> photos,
                          boolean puzzle, ValueSubject<AttachmentItem> handler) {
        // Clearing first keeps child indexes equal to loop indexes, which getChildAt(i) below
        // relies on.
        removeAllViews();
        // Divides the width by one thumbnail plus its spacing; for example, a width of 1000 px
        // with 150 px thumbnails and 50 px spacing gives 5. Before layout, getWidth() is 0, so
        // nothing is shown.
        int maxVisibleAttachments = getWidth()
                / (getResources().getDimensionPixelSize(DimenIds.thumbnailWidth)
                + getResources().getDimensionPixelSize(DimenIds.thumbnailSpacing));
        // Parses as photos == null ? 0 : min(size, max); for example, 8 photos with room for 5
        // gives 5, and a null list gives 0.
        int count = photos == null ? 0 : photos.size()
                <= maxVisibleAttachments ? photos.size() : maxVisibleAttachments;
        for (int i = 0; i < count; i++) {
            // Passing this as root attaches the item as the last child, which is index i after the
            // clear.
            inflate(getContext(), LayoutIds.photoStripItem, this);
            View photoRoot = getChildAt(i);
            ImageView imageView
                    = (ImageView) photoRoot.findViewById(ViewIds.photo);
            AttachmentItem attachment = photos.get(i);
            String imageUrl = attachment.attrs().url();
            imageLoader.loadImage(imageUrl,
                    imageView,
                    ColorIds.placeholderBackground,
                    DrawableIds.placeholderImage);
            // The lambda captures this iteration's attachment, so each thumbnail reports its own
            // item.
            imageView.setOnClickListener(view -> handlePhotoClick(handler, attachment, view));
            // Show the sync error indicator when the attachment failed to sync
            if (attachment.getActivitySyncStatus()== RfiSyncStatus.SYNC_ERROR) {
                // The icon is only made visible here; otherwise its visibility is whatever the
                // inflated layout sets.
                ViewUtils.INSTANCE.makeVisible(photoRoot.findViewById(ViewIds.syncErrorIcon));
            }
        }
    }
}
