/*
 * Base fragment for the markup screen's controls: it builds the top toolbar (close, undo, redo,
 * save), the tool strip and a color popup holding palette swatches and stroke sizes, and reports
 * each choice through abstract hooks for a subclass to apply. Setup runs in two steps:
 * onViewCreated inflates the toolbar into its placeholder with undo, redo and save disabled and
 * clears the dirty flag, then onActivityCreated builds the popup and tools and clicks the defaults
 * (first swatch, medium stroke, freehand), so the hooks fire before the user touches anything.
 * Subclasses report history through updateButtonStates, which also sets the dirty flag.
 */
package app.markup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.ui.popup.AnchoredPopup;
import app.util.AppUtils2;

import app.res.AnimResources;
import app.res.ArrayResources;
import app.res.DimenResources;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import R.BackPressHandler;
import R.BaseHostFragment;

public abstract class MarkupToolbarFragment extends BaseHostFragment implements BackPressHandler {

    /**
     * Toolbar buttons that setButtonEnabled can address; each maps to a view field filled in
     * initToolbar.
     */
    protected enum ToolbarButton {
        CLOSE, UNDO, REDO, SAVE
    }


    protected enum UndoRedoAction { UNDO, REDO };
    protected enum DrawingTool {
       Freehand, Text, Arrow, Rectangle
    }

    /**
     * Tool view id clicked during setupTools so one tool is selected from the start.
     */
    private static final int defaultToolId = ResourceIds.freehand;

    private AnchoredPopup colorPopup;

    /**
     * Current selections; each click handler clears the visuals of the previous one before taking
     * the new view.
     */
    private View selectedToolView;
    private LinearLayout selectedStrokeView;
    private View selectedColorView;

    /**
     * Last chosen palette color, read by updateColorPreview to paint the preview circle.
     */
    private int selectedColor;

    /**
     * Swatch ids in palette order; position i gets entry i of the color palette array, and
     * position 0 is the default.
     */
    private int [] colorViewIds = { ResourceIds.color1, ResourceIds.color2, ResourceIds.color3, ResourceIds.color4, ResourceIds.color5, ResourceIds.color6 };
    /**
     * Stroke option ids in size order: position 0 small, 1 medium, 2 large, matching
     * resizeStrokePreview and the indexes into the stroke sizes array.
     */
    private int [] strokeViewIds = { ResourceIds.stroke_small, ResourceIds.stroke_medium, ResourceIds.stroke_large };
    private View closeButton;
    private View undoButton;
    private View redoButton;
    private View saveButton;
    private View colorButton;

    /**
     * True while there are strokes that can be undone; set by updateButtonStates and reset in
     * onViewCreated.
     */
    private boolean dirty;

    protected View.OnClickListener toolClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            com.dynatrace.android.callback.Callback.onClick_ENTER(view);
            // Each listener in this class wraps its work in this onClick_ENTER/onClick_EXIT pairing, with onClick_EXIT in finally so
            // it runs even when the handler throws.
            try {
                // The clicked view is marked selected first, even if its id matches none of the
                // four tools, in which case no hook runs.
                setSelectedToolView(view);
                final int id = view.getId();

                if (id == ResourceIds.freehand)
                    onToolSelected(DrawingTool.Freehand);
                else if (id == ResourceIds.text)
                    onToolSelected(DrawingTool.Text);
                else if (id == ResourceIds.arrow)
                    onToolSelected(DrawingTool.Arrow);
                else if (id == ResourceIds.rectangle)
                        onToolSelected(DrawingTool.Rectangle);
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT();
            }
        }
    };

    /**
     * Chooses which of the two save buttons is shown and wired; returns false here, so the plain
     * save button is used unless a subclass overrides.
     */
    protected boolean isSaveAsMode() {
        return false;
    }

    private void initToolbar(View parent) {
        // Inflated with a null parent, so the XML layout params are dropped; they are replaced
        // with MATCH_PARENT on both axes before the view is added to the placeholder.
        final ViewGroup toolbarLayout = (ViewGroup) ((LayoutInflater) getActivity().getSystemService
                (Activity.LAYOUT_INFLATER_SERVICE))
                .inflate(LayoutIds.markupToolbarLayout, null);
        toolbarLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ViewGroup placeholder = (ViewGroup) parent.findViewById(ResourceIds.toolbar_placeholder);
        placeholder.addView(toolbarLayout);

        // disable menu
        setHasOptionsMenu(false);

        closeButton = toolbarLayout.findViewById(ResourceIds.close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                com.dynatrace.android.callback.Callback.onClick_ENTER(view);
                try {
                    // Close goes through the same path as the system back button, with
                    // finishRequested false.
                    handleBackPress(false);
                } finally {
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                }
            }
        });

        undoButton = toolbarLayout.findViewById(ResourceIds.undo);
        undoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                com.dynatrace.android.callback.Callback.onClick_ENTER(view);
                try {
                    onUndoRedo(UndoRedoAction.UNDO);
                } finally {
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                }
            }
        });
        // Undo, redo and save start disabled, since the drawing has no history yet;
        // updateButtonStates enables them later.
        setButtonEnabled(ToolbarButton.UNDO, false);

        redoButton = toolbarLayout.findViewById(ResourceIds.redo);
        redoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                com.dynatrace.android.callback.Callback.onClick_ENTER(view);
                try {
                    onUndoRedo(UndoRedoAction.REDO);
                } finally {
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                }
            }
        });
        setButtonEnabled(ToolbarButton.REDO, false);

        View saveButtonRes = toolbarLayout.findViewById(ResourceIds.save);
        View saveAsButtonRes = toolbarLayout.findViewById(ResourceIds.save_as);
        boolean saveAsMode = isSaveAsMode();
        saveAsButtonRes.setVisibility(saveAsMode ? View.VISIBLE : View.GONE);
        saveButtonRes.setVisibility(saveAsMode ? View.GONE : View.VISIBLE);
        // saveButton points at whichever button is visible, so enabling SAVE affects the one the
        // user sees.
        saveButton = saveAsMode ? saveAsButtonRes : saveButtonRes;
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                com.dynatrace.android.callback.Callback.onClick_ENTER(view);
                try {
                    onSave();
                } finally {
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                }
            }
        });
        setButtonEnabled(ToolbarButton.SAVE, false);

    }

    private void dismissColorPopup() {
        // The popup exists only after onActivityCreated, hence the null check before dismissing.
        if (colorPopup != null && colorPopup.isShowing()) colorPopup.dismiss();
    }

    private void updateColorPreview() {

        // Set color on preview circle
        View preview = getView().findViewById(ResourceIds.stroke_preview);
        // The preview's background must be a GradientDrawable; its fill is set to selectedColor.
        GradientDrawable drawable = (GradientDrawable) preview.getBackground();
        drawable.setColor(selectedColor);
    }


    private void resizeStrokePreview(int strokeSize) {
        View preview = getView().findViewById(ResourceIds.stroke_preview);
        ViewGroup.LayoutParams layoutParams = preview.getLayoutParams();
        final int key;
        // Maps the stroke option index to a preview size: 0 small, 2 large, anything else medium;
        // for example index 1 picks the medium dimension.
        switch (strokeSize) {
            case 0:
                key = DimenResources.strokePreviewSmall;
                break;
            case 2:
                key = DimenResources.strokePreviewLarge;
                break;
            default:
                key = DimenResources.strokePreviewMedium;
                break;
        }
        // in pixels
        layoutParams.height = layoutParams.width = getResources().getDimensionPixelSize(key);

        preview.setLayoutParams(layoutParams);
    }

    private void setSelectedToolView(View selectedToolView) {
        // Clears the old selection before marking the new one; the argument must not be null.
        if (this.selectedToolView != null)
            this.selectedToolView.setSelected(false);

        this.selectedToolView = selectedToolView;
        this.selectedToolView.setSelected(true);
    }

    private void setupTools() {
        ViewGroup tools = (ViewGroup) getView().findViewById(ResourceIds.tools_container);
        final int count = tools.getChildCount();
        for (int i=0; i<count; i++) {
            View toolView =  tools.getChildAt(i);
            // Only ImageView children become tools; other children in the container get no click
            // listener.
            if (toolView instanceof ImageView) {
                toolView.setOnClickListener(toolClickListener);
                int id = toolView.getId();
                // The default tool is run through the listener itself, so it is both highlighted
                // and reported to onToolSelected.
                if (id == defaultToolId) toolClickListener.onClick(toolView);
            }
        }
    }

    private void setupColorPalette(final View popupView) {
        TypedArray colors = getResources().obtainTypedArray(ArrayResources.colorPalette);
        final int count = colorViewIds.length;
        for (int i=0; i<count; i++) {

            // Missing palette entries fall back to color 0.
            final int color = colors.getColor(i, 0);

            final View colorView = popupView.findViewById(colorViewIds[i]);

            // Each swatch background is a layer list with a color layer and a selection overlay;
            // the overlay's stroke is transparent when unselected and white when selected.
            final LayerDrawable background = ((LayerDrawable)colorView.getBackground());
            Drawable swatchDrawable = background.findDrawableByLayerId(ResourceIds.color_swatch);
            ((GradientDrawable)swatchDrawable).setColor(color);

            Drawable overlayDrawable =  background.findDrawableByLayerId(ResourceIds.selection_overlay);
            ((GradientDrawable)overlayDrawable).setStroke((int) getResources().getDimension(DimenResources.selectionStrokeWidth),
                    getResources().getColor(android.R.color.transparent));


            colorView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
                    try {
                        // turn off selection on previous one
                        if (selectedColorView != null) {
                            // Hides the ring on the previously chosen swatch by making its overlay
                            // stroke transparent again.
                            GradientDrawable selectedOverlay = (GradientDrawable)((LayerDrawable)selectedColorView.getBackground())
                                    .findDrawableByLayerId(ResourceIds.selection_overlay);
                            selectedOverlay.setStroke((int) getResources().getDimension(DimenResources.selectionStrokeWidth),
                                    getResources().getColor(android.R.color.transparent));

                        }

                        // set the current one
                        selectedColorView = view;

                        GradientDrawable colorOverlay = (GradientDrawable) ((LayerDrawable)colorView.getBackground())
                                .findDrawableByLayerId(ResourceIds.selection_overlay);

                        colorOverlay.setStroke((int) getResources().getDimension(DimenResources.selectionStrokeWidth),
                                getResources().getColor(android.R.color.white));

                        // The subclass hook receives the color first, then the preview circle is
                        // repainted with it.
                        setColor(color);

                        selectedColor = color;

                        updateColorPreview();
                    } finally {
                        com.dynatrace.android.callback.Callback.onClick_EXIT();
                    }
                }
            });
        }
        // Listeners hold int colors, not the TypedArray, so nothing reads it after recycle. The
        // default click on swatch 0 that follows runs setColor during setup.
        colors.recycle();

        // Select first color
        popupView.findViewById(colorViewIds[0]).performClick();

    }

    private void setupStrokeOptions(final View popupView) {
        // Sizes are indexed by option position, so the array needs at least three entries for the
        // three stroke views.
        final int [] strokeSizes = getResources().getIntArray(ArrayResources.strokeSizes);
        final int count = strokeViewIds.length;
        for (int i=0; i < count; i++) {
            final int strokeIndex = i;
            LinearLayout strokeView = (LinearLayout) popupView.findViewById(strokeViewIds[i]);
            strokeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.dynatrace.android.callback.Callback.onClick_ENTER(view);
                    try {
                        if (selectedStrokeView != null) {
                            // Child 1 of each stroke row is its selection marker; only the chosen
                            // row shows it.
                            AppUtils2.setInvisible(selectedStrokeView.getChildAt(1));
                        }

                        selectedStrokeView = (LinearLayout) view;
                        AppUtils2.setVisible(selectedStrokeView.getChildAt(1));

                        // The width sent to the hook comes from the sizes array, while the preview
                        // uses the option index.
                        setStrokeWidth(strokeSizes[strokeIndex]);

                        resizeStrokePreview(strokeIndex);
                    } finally {
                        com.dynatrace.android.callback.Callback.onClick_EXIT();
                    }
                }
            });

        }

        // select default to be medium
        popupView.findViewById(strokeViewIds[1]).performClick();
    }


    private void setupColorButton() {

        colorButton = getView().findViewById(ResourceIds.colorBtn);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.dynatrace.android.callback.Callback.onClick_ENTER(view);
                try {
                    // The popup is created just below in this same method, before any click can
                    // reach this listener.
                    colorPopup.toggle(view);
                } finally {
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                }
            }
        });

        colorPopup = new AnchoredPopup(getActivity(), LayoutIds.colorPaletteLayout);

        colorPopup.setFocusable(false);

        final View popupView = colorPopup.getContentView2();

        // The palette is set up before the stroke options; both fire their default clicks, which
        // call setColor and setStrokeWidth and use getView, so the fragment view must already
        // exist.
        setupColorPalette(popupView);

        setupStrokeOptions(popupView);

    }

    protected boolean isDirty() { return dirty; }

    public void showDiscardDialog2() {

        // Keep leaves the drawing untouched and only closes the dialog; Discard calls onDiscard so
        // the subclass decides what discarding does.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder
                .setMessage(ResourceIds2.discardDialogMessage)
                .setPositiveButton(ResourceIds2.discardDialogKeep, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        return;
                    }
                })
                .setNegativeButton(ResourceIds2.discardDialogDiscard, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                       onDiscard();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.cancel();
                    }
                })
                .show();

    }
    /**
     * Hooks for toolbar and popup choices. setStrokeWidth and setColor are first called from
     * onActivityCreated through the default selections.
     */
    protected abstract void setStrokeWidth(int size);
    protected abstract void setColor(int color);
    protected abstract void onDiscard();
    protected abstract void onUndoRedo(UndoRedoAction action);
    protected abstract void onToolSelected(DrawingTool tool);
    /**
     * onSave is public and fired by whichever save button initToolbar wired.
     */
    public abstract void onSave();

    /**
     * Enable or disable the given button
     * @param button One of the clickable toolbar buttons
     * @param enabled Enable or disable
     */
    protected void setButtonEnabled(ToolbarButton button, boolean enabled)
    {
        // Callers must run after initToolbar, since the button fields are null before it.
        View buttonView;
        switch (button) {
            case CLOSE:
                buttonView = closeButton;
                break;

            case UNDO:
                buttonView = undoButton;
                break;

            case REDO:
                buttonView = redoButton;
                break;

            case SAVE:
                buttonView = saveButton;
                break;
            default:
                buttonView = null;
        }
        buttonView.setEnabled(enabled);
    }

    /**
     * Update the state of buttons (enabled/disabled) based on the current state of the document
     */
    protected void updateButtonStates(boolean undoEnabled, boolean redoEnabled) {

        // Example: after one stroke, undo true and redo false make the drawing dirty and enable
        // save; after undoing it, undo false and redo true clear dirty and disable save again.
        dirty = undoEnabled; // there's something to save/discard

        // can we undo/redo
        setButtonEnabled(ToolbarButton.UNDO, undoEnabled);
        setButtonEnabled(ToolbarButton.REDO, redoEnabled);

        // can we save or discard
        setButtonEnabled(ToolbarButton.SAVE, undoEnabled);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Popup setup comes first and tool setup second, so the default color and stroke reach the
        // hooks before the default tool.
        setupColorButton();
        setupTools();


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any open color popup is dismissed when the configuration changes, as it is in onStop.
        dismissColorPopup();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        dismissColorPopup();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar is built and the dirty flag cleared here, before onActivityCreated adds the
        // popup and tools.
        initToolbar(view);
        dirty = false;

        View tools = view.findViewById(ResourceIds.tools_container);

        // Animate toolbar appearance
        if (tools != null) {
            Animation bottomUp = AnimationUtils.loadAnimation(getActivity(),
                    AnimResources.bottomUp);
            tools.startAnimation(bottomUp);
            tools.setVisibility(View.VISIBLE);
        }
    }

}
