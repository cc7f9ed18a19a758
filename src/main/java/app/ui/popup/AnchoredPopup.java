/*
 * Wrap-content popup that inflates a layout and shows it centred above an anchor view. Opening
 * goes through toggle or showAsDropDown(View), which refuses to open within 100 ms of the last
 * dismiss. If the content has no measured size yet, the popup is first shown at the anchor, then
 * dismissed and shown again above it on the first global layout, once.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

public class AnchoredPopup extends PopupWindow {

    private View anchorView;
    private View contentView;

    private long lastDismissTime = 0;

    public AnchoredPopup(final Context context, @LayoutRes final int res) {
        super(context);

        // inflate layout
        final LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(res, null);

        setContentView(contentView);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        setBackgroundDrawable(new BitmapDrawable());
    }

    public View getContentView2() {
        return contentView;
    }

    private void showAbove(View anchor, View content) {
        // Example: an anchor 200 by 40 and content 100 by 60 give offsets 50 and -100, so the
        // content's bottom edge meets the anchor's top edge.
        showAsDropDown(anchor, (anchor.getMeasuredWidth() - content.getMeasuredWidth()) / 2, -(anchor.getMeasuredHeight() + content.getMeasuredHeight()));
    }

    private void showWhenLaidOut(View anchor, View content) {
        content.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {

                    // dismiss the popup and show it again (reposition)
                    dismiss();
                    showAbove(anchor, content);

                    // remove listener
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        // This first show lets the content be measured; the later reposition uses the
        // three-argument showAsDropDown, which the 100 ms guard doesn't cover even though dismiss
        // has just updated the time.
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void dismiss() {
        // Read by the reopen guard in showAsDropDown(View).
        lastDismissTime = System.currentTimeMillis();
        super.dismiss();
    }

    public void toggle(final View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    @Override
    public void showAsDropDown(final View anchor) {

        boolean dismissedRecently = System.currentTimeMillis() - lastDismissTime < 100;
        if (dismissedRecently) {
            // don't show if recently dismissed
            return;
        }

        anchorView = anchor;
        View content = getContentView2();

        if (content.getMeasuredHeight() > 0 && content.getMeasuredWidth() > 0) {
            showAbove(anchor, content);
        } else {
            showWhenLaidOut(anchor, content);
        }
    }
}
