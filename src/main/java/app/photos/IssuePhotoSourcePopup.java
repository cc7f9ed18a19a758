/*
 * Shows a modal dropdown anchored to a view that lists every PhotoSource in enum declaration
 * order, and reports the pick through a PhotoSourceSubject. The constructor builds the
 * ListPopupWindow, its adapter and a layered background. show opens the window and adds an overlay
 * layout to the activity's content view, and the dismiss listener takes it out again. Tapping a
 * row emits that source on the subject and then dismisses the popup, which in turn triggers the
 * overlay removal.
 */
package app.photos;

import rfi.detail.SelectionController;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import app.res.DimenResources;
import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.R_color;
import app.res.ResourceIds;

/**
 * A popup displayed for the user to select a {@link PhotoSource}
 */
public class IssuePhotoSourcePopup extends SelectionController {

    // the callback to emit the selected item
    private PhotoSourceSubject callback;
    // the popup window displaying the source options
    private ListPopupWindow popupWindow;
    // the list containing all the photo source types
    private List<PhotoSource> items;

    // the overlay view added to the content view while the popup shows
    private View overlayView;
    // the content view that houses the overlay
    private ViewGroup rootContainer;

    public IssuePhotoSourcePopup(View anchor, PhotoSourceSubject subject) {
        super(anchor, subject);
        callback = subject;
        Context ctx = anchor.getContext();
        items = Arrays.asList(PhotoSource.values());

        popupWindow = new ListPopupWindow(ctx);
        popupWindow.setAnchorView(anchor);
        popupWindow.setWidth(ctx.getResources().getDimensionPixelSize(DimenResources.popup_width));
        popupWindow.setAdapter(new IssueSourceAdapter());
        popupWindow.setModal(true);
        popupWindow.setVerticalOffset(ctx.getResources().getDimensionPixelSize(DimenResources.popup_vertical_offset));

        // The cast requires popup_background to be a GradientDrawable; any other drawable type
        // makes construction throw ClassCastException.
        final GradientDrawable drawable =
                (GradientDrawable) ContextCompat.getDrawable(ctx, DrawableResources.popup_background);
        drawable.setColor(ContextCompat.getColor(ctx, R_color.popup_fill));

        // LayerDrawable draws in array order, so the window's default background is the bottom
        // layer and the tinted shape is drawn over it.
        Drawable[] drawableArray = {popupWindow.getBackground(), drawable};

        final LayerDrawable layerDrawable = new LayerDrawable(drawableArray);
        popupWindow.setBackgroundDrawable(layerDrawable);

        // The overlay is added to the anchor window's android.R.id.content view; show assumes this
        // lookup found it.
        rootContainer = anchor.getRootView().findViewById(android.R.id.content);

        // Hooking removal to the dismiss listener covers every way the window closes, not only the
        // row click path.
        popupWindow.setOnDismissListener(this::removeOverlay);
    }

    /**
     * Removes the overlay view that was added to the root view.
     */
    private void removeOverlay() {
        // overlayView is still null if the window is dismissed before show ever ran, so there is
        // nothing to remove then.
        if (rootContainer != null && overlayView != null) {
            rootContainer.removeView(overlayView);
        }
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void show() {
        popupWindow.show();

        // Each show inflates a new overlay and the field keeps only the latest one, which is the
        // one the dismiss listener removes.
        overlayView = View.inflate(rootContainer.getContext(), LayoutIds.popup_overlay, null);
        rootContainer.addView(overlayView);
    }

    private class IssueSourceAdapter extends BaseAdapter {

        @Override
        public PhotoSource getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are the row positions, matching the indexes into items.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call; convertView is not reused.
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.source_popup_item, parent, false);

            TextView titleView = rowView.findViewById(ResourceIds.source_title);
            ImageView iconView = rowView.findViewById(ResourceIds.source_icon);

            PhotoSource item = items.get(position);

            titleView.setText(item.getTitleRes());
            iconView.setImageResource(item.getIconRes());

            // The listener captures this row's PhotoSource, so the tap emits exactly the value the
            // row shows.
            rowView.setOnClickListener(view -> onItemClick(item, view));

            return rowView;
        }

        // wraps the click in the click tracing callbacks
        private void onItemClick(PhotoSource item, View view) {
            // onClick_EXIT() is in finally, so it pairs with onClick_ENTER() even if selectItem throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                selectItem(item, view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }

        private void selectItem(PhotoSource item, View view) {
            // The source is emitted before the popup is dismissed, so subscribers get it while the
            // window is still open.
            callback.emit(item);
            IssuePhotoSourcePopup.this.dismiss();
        }
    }
}
