/*
 * A grid RecyclerView of photos whose column count and thumbnail size follow its own width. The
 * constructor adds a spacing decoration and starts with a one-column GridLayoutManager. After
 * every layout pass, updateColumns recomputes the grid, but only when the width has changed and an
 * adapter is set. It then posts a further layout request so the new sizes take effect.
 */
package com.evrinex.bim.docs.ui.photos;

import app.photos.PhotoGalleryAdapter;
import photos.SpacingItemDecoration;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DimenResources;

public class PhotoGalleryView extends RecyclerView {

  /**
   * Holds the width the grid was last computed for. It starts at 0, so the first measured width
   * always triggers a computation.
   */
  private int viewportWidth;

  private SpacingItemDecoration spacingDecoration;
  private GridLayoutManager gridManager;

  public PhotoGalleryView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    spacingDecoration = new SpacingItemDecoration(getResources().getDimensionPixelSize(DimenResources.photoGallerySpacing));
    addItemDecoration(spacingDecoration);

    gridManager = new GridLayoutManager(getContext(), 1);
    setLayoutManager(gridManager);
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    updateColumns();
  }

  private void updateColumns() {
    final int viewportWidthGot = getWidth();
    final PhotoGalleryAdapter adapter = (PhotoGalleryAdapter) getAdapter();
    // A width of 0 means the view has not been measured yet. A missing adapter means there is
    // nothing to size.
    if (viewportWidthGot != 0 && adapter != null && viewportWidth != viewportWidthGot) {
      viewportWidth = viewportWidthGot;
      final int photoItemWidth = getPhotoItemWidth();
      final int spanCount = columnsFor(photoItemWidth);
      ((GridLayoutManager) getLayoutManager()).setSpanCount(spanCount);
      adapter.setThumbnailSize(photoItemWidth);
      // The request is posted so the new span count and thumbnail size are applied in a later
      // layout pass, not inside the current one.
      post(this::requestRelayout);
    }
  }

  private int columnsFor(int thumbWidth) {
    return viewportWidth / thumbWidth;
  }

  /**
   * Fits as many default-size thumbnails as possible and spreads the leftover width evenly over
   * them. Example: width 1000, thumb 300, spacing 20 gives 3 columns and free = 1000 - 40 - 900 =
   * 60. The thumb grows by 60/3 to 320, and columnsFor(320) again gives 3.
   */
  private int getPhotoItemWidth() {
    int thumbSize = getResources().getDimensionPixelSize(DimenResources.photoGalleryThumbnailSize);
    int columns = columnsFor(thumbSize);
    final int decorSpace = getResources().getDimensionPixelSize(DimenResources.photoGallerySpacing);
    int free;
    do {
      // When the free width is negative, the loop retries with one column fewer until it fits.
      free = viewportWidth - (columns - 1) * decorSpace - columns * thumbSize;
      if (free >= 0 && columns > 0) {
        if (free > 0) {
          thumbSize += free / columns;
        }
        break;
      }
    } while (--columns > 0);

    // Reached only when no count of at least one column leaves a non-negative free width.
    if (columns <= 0) {
      // This happens when a single default thumbnail is wider than the view. For example, width
      // 500 and thumb 600 start at 0 columns, and the loop exits with columns at -1.
      throw new RuntimeException("Default gallery thumbnail size is larger then ath available space");
    }

    return thumbSize;
  }

  private void requestRelayout() {
    requestLayout();
  }
}
