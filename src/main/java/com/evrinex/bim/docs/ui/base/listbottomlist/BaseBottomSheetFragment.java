package com.evrinex.bim.docs.ui.base.listbottomlist;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.res.LayoutIds;

/**
 * A base bottom sheet dialog fragment, requires a layout resource id to inflate in the bottom sheet body.
 * The dialog is dismissed when the bottom sheet is hidden.
 */
@SuppressWarnings("WeakerAccess")
abstract public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * tell the instance to bind the newly inflated view
     *
     * @param rootView the inflated content view
     */
    public abstract void bindView(View rootView);

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstance) {
        Dialog dialog = super.onCreateDialog(savedInstance);

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(
            LayoutIds.bottom_sheet_root_layout, null);
        // Inflated against rootView to get its layout params but not attached, so it is added
        // explicitly below before binding.
        final View contentView = layoutInflater.inflate(getLayoutResId(), rootView, false);

        rootView.addView(contentView);
        // Subclasses receive the content view, not the root, so their lookups stay within their
        // own layout.
        bindView(contentView);

        // The parent lookup below only works after this call has placed rootView inside the
        // dialog's container.
        dialog.setContentView(rootView);

        CoordinatorLayout.LayoutParams layoutParams =
            (CoordinatorLayout.LayoutParams) ((View) rootView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            // dismiss the dialog once the sheet is hidden
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // State changes that arrive while the fragment is not resumed are ignored, so
                    // dismiss runs only from a resumed fragment.
                    if (isResumed()) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss();
                        }
                    }
                }
            });
        }

        return dialog;
    }
}
