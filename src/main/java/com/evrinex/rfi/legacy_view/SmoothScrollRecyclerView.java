/*
 * Adds a two-stage scroll to RecyclerView. When the target is off screen, the scroll first
 * overshoots past it by half the visible child count. 1500 ms later, a jump to the same adjusted
 * position is scheduled.
 */
package com.evrinex.rfi.legacy_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollRecyclerView extends RecyclerView{
    public SmoothScrollRecyclerView(Context context) {
        super(context);
    }

    public SmoothScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void scrollToPositionSmoothly(int position) {
        final int itemCount;
        if (getAdapter() != null) {
            itemCount = getAdapter().getItemCount();
        } else {
            // With no adapter, the item count is taken as unbounded, so the range check below
            // passes for any positive position.
            itemCount = Integer.MAX_VALUE;
        }

        final int targetPosition;
        // The adjustment is skipped for position 0, for positions past the end and when nothing is
        // laid out.
        if (getChildCount() > 0 && position > 0 && position < itemCount) {
            int first = getChildPosition(getChildAt(0));
            int last = getChildPosition(getChildAt(getChildCount()-1));
            int visibleChildCount = getChildCount(), window = visibleChildCount/2;
            // Overshoot by half the visible children when the target is off screen
            if ( position > last) {
                // Example: with 6 visible children the window is 3; for target 20, last 10 and 22
                // items, the position becomes min(23, 21) = 21. Backward, target 2 with first 10
                // gives max(-1, 1) = 1.
                position = Math.min(position + window, (itemCount - 1));
            } else if(position < first) {
                position = Math.max(position - window, 1);
            }
            // The delayed jump uses the adjusted position, not the one passed in.
            targetPosition = position;
        } else {
            targetPosition = position;
        }

        // Negative positions start no scroll at all.
        if (position >= 0) {
            smoothScrollToPosition(position);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollBy(0,0);

                    // Fall back to an earlier position if the item is not laid out yet
                    try {
                        scrollToPosition(targetPosition);
                    }
                    catch(NullPointerException e){
                        // Steps back by the child count; for example, target 21 with 6 children
                        // scrolls to 15.
                        scrollToPosition(targetPosition - getChildCount());
                    }
                }
            }, 1500);
        }

    }
}
