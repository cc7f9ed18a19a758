/*
 * A layout that shows as many attachment thumbnails as fit its current width, each loaded through
 * the injected ImageLoader. showAttachments clears and rebuilds all children on every call. Each
 * thumbnail emits its attachment on the given subject when tapped, and items whose sync failed
 * show an error badge.
 */
package com.evrinex.bim.docs.ui.photos;

import rx.subjects.PublishSubject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;

import java.util.List;

import app.util.ImageLoader;
import app.util.AppUtils2;

import app.res.R_color;
import app.res.DimenResources;
import app.res.DrawableResources;
import app.res.ResourceIds;
import app.res.LayoutIds;

public class PhotoStripLayout extends LinearLayout {
  /**
   * Package-private so the members injector can assign it. Every constructor fills it before
   * showAttachments can be used.
   */
  ImageLoader imageLoader;

  public PhotoStripLayout(Context context) {
    super(context);
    injectDependencies();
  }

  public PhotoStripLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    injectDependencies();
  }

  public PhotoStripLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectDependencies();
  }

  public PhotoStripLayout(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    injectDependencies();
  }

  private void injectDependencies() {
    AppUtils2.getActivityComponent(getContext()).inject(this);
  }

  public void showAttachments(List<IssueAttachment> attachments, boolean online,
      final PublishSubject<IssueAttachment> previewClickSubject) {
    removeAllViews();
    int thumbWidth = getResources().getDimensionPixelSize(DimenResources.photoStripThumbnailWidth);
    int thumbMargin = getResources().getDimensionPixelSize(DimenResources.photoStripThumbnailMargin);
    // getWidth returns 0 before layout, which yields no thumbnails. Example: width 1000, thumb
    // 150, margin 10 gives 1000 / 160 = 6 thumbnails.
    int stripWidth = getWidth();
    int thumbsCount = stripWidth / (thumbWidth + thumbMargin);

    // A null list is treated as empty. Attachments beyond the fitting count are not shown.
    int visibleItems = attachments == null ? 0 : Math.min(attachments.size(), thumbsCount);
    for (int i = 0; i < visibleItems; i++) {
      // Because inflate attaches to this layout and all children were removed first, child i is
      // always the view just inflated.
      inflate(getContext(), LayoutIds.photoStripItem, this);
      final View photoView = getChildAt(i);
      final ImageView thumbView = photoView.findViewById(ResourceIds.photoThumbnail);

      final IssueAttachment attachment = attachments.get(i);
      final String thumbUrl = attachment.attrs().url();

      imageLoader.loadImage(thumbUrl, thumbView, R_color.photoThumbnailBackground,
          DrawableResources.photoThumbnailFallback);

      // Each listener captures its own attachment, so a tap emits the item that belongs to that
      // thumbnail.
      thumbView.setOnClickListener(view -> onThumbnailClicked(previewClickSubject, attachment, view));

      View syncErrorBadge = photoView.findViewById(ResourceIds.syncErrorBadge);
      // The badge is only ever made visible here. Because every call inflates fresh items, a badge
      // from an earlier call does not carry over.
      if (attachment.getSyncStatus() == SyncStatus.SYNC_ERROR) {
        AppUtils2.setVisible(syncErrorBadge);
      }
    }
  }

  /**
   * The onClick_EXIT call runs whether emitting succeeds or throws, and the throwable is rethrown
   * unchanged.
   */
  private static void onThumbnailClicked(final PublishSubject<IssueAttachment> subject,
      final IssueAttachment attachment, View view) {
    // The tapped view is passed to the ENTER hook before the attachment is emitted.
    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
    try {
      emitAttachment(subject, attachment, view);
      com.dynatrace.android.callback.Callback.onClick_EXIT();
    } catch (Throwable e) {
      com.dynatrace.android.callback.Callback.onClick_EXIT();
      throw e;
    }
  }

  private static void emitAttachment(final PublishSubject<IssueAttachment> subject,
      final IssueAttachment attachment, View view) {
    // A PublishSubject delivers only to observers subscribed at this moment, on the calling
    // thread.
    subject.onNext(attachment);
  }
}
