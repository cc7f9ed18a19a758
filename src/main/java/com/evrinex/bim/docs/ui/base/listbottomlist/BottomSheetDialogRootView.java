package com.evrinex.bim.docs.ui.base.listbottomlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.res.DimenResources;

/**
 * A special root view for BottomSheet to inflate item list into
 */
public class BottomSheetDialogRootView extends FrameLayout {

    public BottomSheetDialogRootView(@NonNull Context context) {
        super(context);
    }

    public BottomSheetDialogRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetDialogRootView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Posts the height adjustment so that it runs after the root view has been laid out.
     */
    private void adjustHeightWhenLaidOut(View rootView, final BottomSheetBehavior bottomSheetBehavior) {
        // post this runnable when rootview is already rendered
        rootView.post(() -> adjustHeight(rootView, bottomSheetBehavior));
    }

    /**
     * Expects rootView to sit two levels below a View. The grandparent's height is the upper bound
     * for the value handed to the behavior.
     */
    private static void adjustHeight(View rootView, final BottomSheetBehavior bottomSheetBehavior) {
        final ViewParent anchorParent = rootView.getParent().getParent();
        final View parentView = (View) anchorParent;
        final int parentHeight = parentView.getHeight();

        int peekHeight = rootView.getHeight();
        // If the view is at least as tall as its parent, use two thirds of the parent's height instead
        if (peekHeight >= parentHeight) {
            // For example, a parent of 1200 px gives 800 px. Multiplying before dividing keeps
            // precision, and integer division rounds down, so 1000 px gives 666.
            peekHeight = parentHeight * 2 / 3;
        }

        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    /**
     * Measuring can happen several times per layout, and each pass posts another height
     * adjustment.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // rootview is child of CoordinatorLayout and has its CoordinatorLayout.LayoutParams
        // and this layout param has the linked BottomSheetBehavior
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        // Only a BottomSheetBehavior gets the posted adjustment. With any other behavior, or none,
        // the code goes straight to the width step.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;

            // setup this layout to re-adjust its height after it has been laid out
            this.adjustHeightWhenLaidOut(this, bottomSheetBehavior);
        }

        // also set the width of the container from the dimension resource, or match parent if it is not positive
        ViewGroup containerView = (ViewGroup) getParent();
        if (containerView != null) {
            int minWidth = getResources().getDimensionPixelSize(DimenResources.bottomSheetWidth);
            ViewGroup.LayoutParams params = containerView.getLayoutParams();
            params.width = (minWidth <= 0) ? ViewGroup.LayoutParams.MATCH_PARENT : minWidth;
            // Setting layout params requests a new layout, which can lead to another measure pass
            // and another posted adjustment.
            containerView.setLayoutParams(params);
        }
    }
}
