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
 * A popup displayed for the user to pick one of the {@link PhotoSource} values
 */
public class ChecklistPhotoSourcePopup extends SelectionController {

    // the callback to emit the selected item
    private PhotoSourceSubject callback;
    // the popup window displaying the source options
    private ListPopupWindow popupWindow;
    // the selectable items
    private List<PhotoSource> items;

    // the overlay view added to the content view while the popup shows
    private View overlayView;
    // the content view that houses the overlay
    private ViewGroup rootContainer;

    /**
     * Row order follows PhotoSource.values(), and positions in getView and getItem index
     * that same list.
     */
    public ChecklistPhotoSourcePopup(View anchor, PhotoSourceSubject subject) {
        super(anchor, subject);
        callback = subject;
        Context ctx = anchor.getContext();
        items = Arrays.asList(PhotoSource.values());

        popupWindow = new ListPopupWindow(ctx);
        popupWindow.setAnchorView(anchor);
        popupWindow.setWidth(ctx.getResources().getDimensionPixelSize(DimenResources.popup_width));
        popupWindow.setAdapter(new ChecklistSourceAdapter());
        popupWindow.setModal(true);
        popupWindow.setVerticalOffset(ctx.getResources().getDimensionPixelSize(DimenResources.popup_vertical_offset));

        // The cast requires the popup_background resource to be a GradientDrawable. Its fill
        // colour is set before it is layered.
        final GradientDrawable drawable =
                (GradientDrawable) ContextCompat.getDrawable(ctx, DrawableResources.popup_background);
        drawable.setColor(ContextCompat.getColor(ctx, R_color.popup_fill));

        // The window's own background stays as the bottom layer, with the tinted drawable drawn on
        // top.
        Drawable[] drawableArray = {popupWindow.getBackground(), drawable};

        final LayerDrawable layerDrawable = new LayerDrawable(drawableArray);
        popupWindow.setBackgroundDrawable(layerDrawable);

        // The overlay goes into the activity content view found through the anchor, not into the
        // popup.
        rootContainer = anchor.getRootView().findViewById(android.R.id.content);

        // Every dismissal, whether by choosing an item or by tapping outside the modal window,
        // removes the overlay.
        popupWindow.setOnDismissListener(this::removeOverlay);
    }

    /**
     * Removes the overlay view that was added to the root view.
     */
    private void removeOverlay() {
        // overlayView is still null if the popup is dismissed before show() has ever run.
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

        // The overlay is inflated after the window is shown, and a fresh one is added on each
        // call.
        overlayView = View.inflate(rootContainer.getContext(), LayoutIds.popup_overlay, null);
        rootContainer.addView(overlayView);
    }

    private class ChecklistSourceAdapter extends BaseAdapter {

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
            // The row position serves as the id because the item list is fixed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.source_popup_item, parent, false);

            TextView titleView = rowView.findViewById(ResourceIds.source_title);
            ImageView iconView = rowView.findViewById(ResourceIds.source_icon);

            PhotoSource item = items.get(position);

            titleView.setText(item.getTitleRes());
            iconView.setImageResource(item.getIconRes());

            rowView.setOnClickListener(view -> onItemClick(item, view));

            return rowView;
        }

        // wraps the click in the click tracing callbacks
        private void onItemClick(PhotoSource item, View view) {
            // onClick_EXIT() sits in finally, so it follows onClick_ENTER() even when selectItem throws.
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            try {
                selectItem(item, view);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }

        private void selectItem(PhotoSource item, View view) {
            // The choice is emitted before dismissing, so subscribers get it before the overlay is
            // taken down.
            callback.emit(item);
            ChecklistPhotoSourcePopup.this.dismiss();
        }
    }
}
