/*
 * Wraps an issue attachment with a selection state and a deletable flag so a photo grid can show
 * and track selection. Equality compares all three values, while hashing and ordering use only the
 * attachment. Ordering therefore follows IssueActivity's rule: createdAt first, then id.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * This is a wrapper around a photo attachment with its selection state
 */

public class GalleryPhoto implements Comparable<GalleryPhoto> {

    private IssueAttachment mAttachment;

    /**
     * The only field changed after construction, through setSelectionVisibility. Because equals
     * reads it, a photo's equality can change while its hash stays the same.
     */
    private SelectionVisibility mSelectionVisibility;

    private final boolean mIsDeletable;

    public GalleryPhoto(@NonNull final IssueAttachment attachment,
                        final SelectionVisibility visibility,
                        final boolean isDeletable) {
        mAttachment = attachment;
        mSelectionVisibility = visibility;
        mIsDeletable = isDeletable;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof GalleryPhoto) {
            GalleryPhoto photo = (GalleryPhoto) obj;
            return Objects.equals(this.mAttachment, photo.getAttachment())
                    && this.mIsDeletable == photo.mIsDeletable
                    && this.mSelectionVisibility == photo.mSelectionVisibility;
        }
        return false;
    }

    public IssueAttachment getAttachment() {
        return mAttachment;
    }

    public SelectionVisibility getSelectionVisibility() {
        return mSelectionVisibility;
    }

    @Override
    public int hashCode() {
        // Hashes only the attachment, which stays consistent with equals because equal photos
        // always have equal attachments.
        return mAttachment.hashCode();
    }

    public boolean isDeletable() {
        return mIsDeletable;
    }

    public boolean isSelected() {
        // The constant-first comparison yields false rather than throwing when the selection state
        // is null.
        return SelectionVisibility.SELECTED.equals(mSelectionVisibility);
    }

    public boolean isSelectionGone() {
        return SelectionVisibility.GONE.equals(mSelectionVisibility);
    }

    public void setSelectionVisibility(final SelectionVisibility selectionVisibility) {
        mSelectionVisibility = selectionVisibility;
    }

    /**
     * Utilizes Attachment sorting functionality
     *
     * @param photo The object to be compared.
     */
    @Override
    public int compareTo(@NonNull GalleryPhoto photo) {
        return mAttachment.compareTo(photo.mAttachment);
    }

    public enum SelectionVisibility {
        GONE,
        NOT_SELECTED,
        SELECTED
    }

    /**
     * The copy shares the same attachment reference but has its own selection field, so later
     * selection changes on one photo leave the other unchanged.
     */
    public GalleryPhoto(final GalleryPhoto photo) {
        mAttachment = photo.mAttachment;
        mSelectionVisibility = photo.mSelectionVisibility;
        mIsDeletable = photo.mIsDeletable;
    }
}
