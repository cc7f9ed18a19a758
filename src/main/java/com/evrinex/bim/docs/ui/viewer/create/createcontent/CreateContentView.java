/*
 * Compound view that a SheetNavigationPresenter drives as its SheetNavigationView. initialize
 * injects the presenter, inflates the layout into this view, looks up children by id in bindViews,
 * and routes each clickable child through a traced wrapper to one presenter callback. The
 * presenter pushes state back through setters that show or hide, enable, select or translate
 * children. It reads sizes and positions through the getters to compute those translations. The
 * presenter is attached and detached with the window, and every measure pass calls onReadyToShow.
 */
package com.evrinex.bim.docs.ui.viewer.create.createcontent;

import app.velvirio.SheetNavigationPresenter;
import app.velvirio.SheetNavigationView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils2;
import app.util.ViewHelpers;

import errors.ErrorInfo;

import logging.Logger;

import app.ids.DimenIds;
import app.ids.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;

import tracing.TraceSection;

public class CreateContentView extends LinearLayout implements SheetNavigationView {

    /**
     * Package-private so the generated members injector can assign it; initialize injects it
     * before the view is used.
     */
    SheetNavigationPresenter presenter;

    private View startButton;
    private View openButton;
    private View createButton;
    private View captureButton;
    private ImageView modeImage;
    private ImageView overlayImage;
    private ImageView iconImage;
    private View lockButton;
    private View deleteButton;
    private View navigationLayout;
    private View paddedLayout;
    private View footerView;
    private View selectButton;
    private View selectionButton;
    private View rulerView;
    private View favoriteButton;
    private View menuButton;
    private View shareButton;
    private View moreButton;
    private View hintView;
    private ImageView minimapImage;
    private View homeButtonView;
    private View sheetButton;
    private View sheetNavigationView;
    private ImageView modeIcon;
    private ImageView toggleIcon;
    private TextView sheetNavigationLabel;
    private View modeButton;
    private View toggleButton;

    public CreateContentView(Context context) {
        super(context);
        initialize();
    }

    public CreateContentView(
            Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CreateContentView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the horizontal padding is replaced with the dimension. Top and bottom are read
        // back, so the XML values are kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int paddingTop = paddedLayout.getPaddingTop();
        final int paddingBottom = paddedLayout.getPaddingBottom();
        final int paddingSides = getResources()
                .getDimensionPixelSize(DimenIds.create_content_padding_size);
        paddedLayout.setPadding(paddingSides, paddingTop, paddingSides, paddingBottom);
        // This runs on every measure pass, which can happen many times, so the presenter must
        // tolerate repeated calls.
        presenter.onReadyToShow();
    }

    @Override
    public void setHomeButtonTranslation(int valueToSet) {
        // The value is negated, so 40 moves the home button 40 px to the left.
        // setSheetNavigationTranslation applies its value unnegated.
        homeButtonView.setTranslationX(-valueToSet);
    }

    @Override
    public void setMinimapResource(int resourceId) {
        minimapImage.setImageResource(resourceId);
    }

    @Override
    public void setNavigationTranslation(int valueToSet) {
        // Negated like the home button: 40 gives a translationX of -40.
        navigationLayout.setTranslationX(-valueToSet);
    }

    @Override
    public void setSheetNavigationText(String text) {
        sheetNavigationLabel.setText(text);
    }

    @Override
    public void setSheetNavigationTranslation(int valueToSet) {
        // Unlike the two setters above, the value is applied as given, so a positive value shifts
        // the view right.
        sheetNavigationView.setTranslationX(valueToSet);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        Logger.error(errorInfo, "Error occurred");
    }

    @Override
    public void setBusyIndicatorVisible(boolean visible) {
        // The busy indicator is the view bound from progress_container.
        AppUtils2.setVisibleOrGone(visible, hintView);
    }

    @Override
    public void setBoxModeEnabled(boolean enabled) {
        // Box mode is shown as the selected state of the view bound from btn_next_image, not as a
        // visibility change.
        favoriteButton.setSelected(enabled);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        // The icon and the enabled state change together, so the image always matches whether
        // toggleButton takes clicks.
        toggleIcon.setImageResource(enabled ? DrawableIds.icon_next_enabled
                : DrawableIds.icon_next_disabled);
        toggleButton.setEnabled(enabled);
    }

    @Override
    public void setFilterEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, startButton);
    }

    @Override
    public void setMarkupEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, navigationLayout);
    }

    @Override
    public void setNextFileEnabled(boolean enabled) {
        // Enables the view bound from btn_share; onDeleteClick handles its clicks.
        deleteButton.setEnabled(enabled);
    }

    @Override
    public void setSheetListEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, sheetNavigationView);
    }

    @Override
    public void setMinimapEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, captureButton);
    }

    @Override
    public void setPanelEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, createButton);
    }

    @Override
    public void setNoteEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, homeButtonView);
    }

    @Override
    public void setRfiEnabled(boolean enabled) {
        // The padded row is made visible in both branches. Whether each button is shown is left to
        // setPanelEnabled, setFilterEnabled, setMinimapEnabled and setCompareEnabled.
        AppUtils2.setVisible(paddedLayout);
        if (enabled) {
            createButton.setEnabled(true);
            startButton.setEnabled(true);
            captureButton.setEnabled(true);
            openButton.setEnabled(true);
            createButton.setAlpha(1f);
            startButton.setAlpha(1f);
            captureButton.setAlpha(1f);
            openButton.setAlpha(1f);
        } else {
            createButton.setEnabled(false);
            startButton.setEnabled(false);
            captureButton.setEnabled(false);
            openButton.setEnabled(false);
            // Disabled buttons stay on screen dimmed to a quarter of full opacity, and are
            // restored to 1 when enabled.
            createButton.setAlpha(.25f);
            startButton.setAlpha(.25f);
            captureButton.setAlpha(.25f);
            openButton.setAlpha(.25f);
        }
    }

    @Override
    public void setPreviousFileEnabled(boolean enabled) {
        // Enables the view bound from btn_save_image; onLockClick handles its clicks.
        lockButton.setEnabled(enabled);
    }

    @Override
    public void setCompareEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, openButton);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Loading is reflected as the selected state of selectButton; nothing is shown or hidden
        // here.
        selectButton.setSelected(visible);
    }

    @Override
    public void setZModeEnabled(boolean enabled) {
        // The three mode flags map to selected states: X to menuButton, Y to shareButton, Z to
        // moreButton.
        moreButton.setSelected(enabled);
    }

    @Override
    public void setCalibrateEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, footerView);
    }

    @Override
    public void setDocumentNavigationEnabled(boolean enabled) {
        // The minimap image doubles as a toggle; its selected state marks document navigation as
        // on.
        minimapImage.setSelected(enabled);
    }

    @Override
    public void setPreviousEnabled(boolean enabled) {
        // Same pattern as setNextEnabled, applied to modeIcon and modeButton.
        modeIcon.setImageResource(enabled ? DrawableIds.icon_previous_enabled
                : DrawableIds.icon_previous_disabled);
        modeButton.setEnabled(enabled);
    }

    @Override
    public void setSheetSwitchEnabled(boolean enabled) {
        // Showing uses the showView helper and hiding uses fadeOutViews, so the two directions are
        // handled differently.
        if (enabled) {
            ViewHelpers.showView(getContext(), rulerView);
        } else {
            ViewHelpers.fadeOutViews(getContext(), rulerView);
        }
    }

    @Override
    public void setYModeEnabled(boolean enabled) {
        shareButton.setSelected(enabled);
    }

    @Override
    public void setSheetNavigationEnabled(boolean enabled) {
        selectionButton.setSelected(enabled);
    }

    @Override
    public void setXModeEnabled(boolean enabled) {
        menuButton.setSelected(enabled);
    }

    @Override
    public int getDisplayHeight() {
        // Both getters return the screen size from ViewHelpers, not this view's measured size.
        return ViewHelpers.getScreenHeight();
    }

    @Override
    public int getDisplayWidth() {
        return ViewHelpers.getScreenWidth();
    }

    @Override
    public int getDocumentNavigationMargin() {
        // The cast requires navigationLayout's params to be MarginLayoutParams, or it throws
        // ClassCastException. The right margin is returned in pixels.
        return ((MarginLayoutParams) navigationLayout.getLayoutParams()).rightMargin;
    }

    @Override
    public int getHomeButtonLayoutWidth() {
        // getWidth is zero until the child has been laid out, so a read made during the first
        // measure pass can return 0.
        return homeButtonView.getWidth();
    }

    @Override
    public float getSheetNavigationXPosition() {
        // getX is the left position plus the current translationX, so it already includes any
        // offset set by setSheetNavigationTranslation.
        return sheetNavigationView.getX();
    }

    @Override
    public int getSheetNavigationTranslation() {
        // The float translation is truncated toward zero, so 12.7 becomes 12.
        return (int) sheetNavigationView.getTranslationX();
    }

    @Override
    public int getSheetNavigationWidth() {
        return sheetNavigationView.getWidth();
    }

    private void initialize() {
        // Injection comes first so the presenter exists before any listener can fire.
        AppUtils2.getActivityComponent(getContext()).inject(this);
        inflate(getContext(), LayoutIds.view_create_content, this);
        // bindViews must follow inflate, since findViewById finds nothing before the layout is
        // added.
        bindViews();
        // Sixteen children get click listeners, each through its own traced wrapper. Image, label,
        // container and indicator views get none.
        createButton
                .setOnClickListener(
                        (View v) -> tracedCreateClick(CreateContentView.this, v));
        startButton
                .setOnClickListener(
                        (View v) -> tracedStartClick(CreateContentView.this, v));
        captureButton
                .setOnClickListener(
                        (View view) -> tracedCaptureClick(CreateContentView.this, view));
        openButton.setOnClickListener(
                (View view) -> tracedOpenClick(CreateContentView.this, view));
        deleteButton.setOnClickListener(
                (View view) -> tracedDeleteClick(CreateContentView.this, view));
        lockButton.setOnClickListener(
                (View view) -> tracedLockClick(CreateContentView.this, view));
        selectButton.setOnClickListener(
                (View view) -> tracedSelectClick(CreateContentView.this, view));
        selectionButton.setOnClickListener(
                (View view) -> tracedSelectionClick(CreateContentView.this, view));
        favoriteButton.setOnClickListener(
                (View view) -> tracedFavoriteClick(CreateContentView.this, view));
        menuButton.setOnClickListener(
                (View view) -> tracedMenuClick(CreateContentView.this, view));
        shareButton.setOnClickListener(
                (View view) -> tracedShareClick(CreateContentView.this, view));
        moreButton.setOnClickListener(
                (View view) -> tracedMoreClick(CreateContentView.this, view));
        minimapImage.setOnClickListener(
                (View view) -> tracedMinimapClick(CreateContentView.this, view));
        sheetButton.setOnClickListener(
                (View view) -> tracedSheetClick(CreateContentView.this, view));
        modeButton.setOnClickListener(
                (View view) -> tracedModeClick(CreateContentView.this, view));
        toggleButton.setOnClickListener(
                (View view) -> tracedToggleClick(CreateContentView.this, view));
    }

    /**
     * Lookups go by id, and many field names differ from their ids (lockButton reads
     * btn_save_image), so use the id to find the layout element.
     */
    private void bindViews() {
        startButton = findViewById(ResourceIds.btn_new);
        openButton = findViewById(ResourceIds.btn_save_load);
        createButton = findViewById(ResourceIds.btn_create);
        captureButton = findViewById(ResourceIds.btn_capture);
        modeImage = findViewById(ResourceIds.mode_icon);
        overlayImage = findViewById(ResourceIds.mode_image);
        iconImage = findViewById(ResourceIds.icon);
        lockButton = findViewById(ResourceIds.btn_save_image);
        deleteButton = findViewById(ResourceIds.btn_share);
        navigationLayout = findViewById(ResourceIds.navigation_frame);
        paddedLayout = findViewById(ResourceIds.btn_layout);
        footerView = findViewById(ResourceIds.btn_undo);
        selectButton = findViewById(ResourceIds.btn_zoom_image);
        selectionButton = findViewById(ResourceIds.btn_next_menu);
        rulerView = findViewById(ResourceIds.btn_previous_menu);
        favoriteButton = findViewById(ResourceIds.btn_next_image);
        menuButton = findViewById(ResourceIds.btn_filter_menu);
        shareButton = findViewById(ResourceIds.btn_settings);
        moreButton = findViewById(ResourceIds.btn_more);
        hintView = findViewById(ResourceIds.progress_container);
        minimapImage = findViewById(ResourceIds.progress_image);
        homeButtonView = findViewById(ResourceIds.icon_shadow);
        sheetButton = findViewById(ResourceIds.mode_shadow);
        sheetNavigationView = findViewById(ResourceIds.text_area);
        modeIcon = findViewById(ResourceIds.home_icon);
        toggleIcon = findViewById(ResourceIds.toggle_icon);
        sheetNavigationLabel = findViewById(ResourceIds.settings_info);
        modeButton = findViewById(ResourceIds.sheet_navigation);
        toggleButton = findViewById(ResourceIds.sheet_icon);
    }

    // Each click handler runs inside a trace section that is always closed.
    private static void tracedCreateClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onCreateClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedStartClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onStartClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedCaptureClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onCaptureClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedOpenClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onOpenClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedDeleteClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onDeleteClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedLockClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onLockClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedSelectClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onSelectClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedSelectionClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onSelectionClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedFavoriteClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onFavoriteClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedMenuClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onMenuClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedShareClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onShareClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedMoreClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onMoreClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedMinimapClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onMinimapClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedSheetClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onSheetClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedModeClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onModeClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedToggleClick(CreateContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onToggleClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    /**
     * Each handler ignores the clicked view and calls one argument-less presenter method, so the
     * presenter knows only which callback fired. createButton is disabled by setRfiEnabled(false),
     * and disabled views deliver no clicks.
     */
    private void onCreateClick(View view) {
        presenter.onCreateButtonClicked();
    }

    private void onStartClick(View view) {
        presenter.onStartButtonClicked();
    }

    private void onCaptureClick(View view) {
        presenter.onCaptureButtonClicked();
    }

    private void onOpenClick(View view) {
        presenter.onOpenButtonClicked();
    }

    /**
     * deleteButton takes clicks only while setNextFileEnabled(true) holds.
     */
    private void onDeleteClick(View view) {
        presenter.onDeleteButtonClicked();
    }

    /**
     * lockButton takes clicks only while setPreviousFileEnabled(true) holds.
     */
    private void onLockClick(View view) {
        presenter.onLockButtonClicked();
    }

    private void onSelectClick(View view) {
        presenter.onSelectButtonClicked();
    }

    private void onSelectionClick(View view) {
        presenter.onSelectionButtonClicked();
    }

    private void onFavoriteClick(View view) {
        presenter.onFavoriteButtonClicked();
    }

    private void onMenuClick(View view) {
        presenter.onMenuButtonClicked();
    }

    private void onShareClick(View view) {
        presenter.onShareButtonClicked();
    }

    private void onMoreClick(View view) {
        presenter.onMoreButtonClicked();
    }

    /**
     * Clicks come from minimapImage, whose selected state setDocumentNavigationEnabled sets.
     */
    private void onMinimapClick(View view) {
        presenter.onMinimapClicked();
    }

    private void onSheetClick(View view) {
        presenter.onSheetButtonClicked();
    }

    /**
     * modeButton is enabled by setPreviousEnabled, so no click arrives here while that flag is
     * false.
     */
    private void onModeClick(View view) {
        presenter.onModeButtonClicked();
    }

    /**
     * toggleButton is enabled by setNextEnabled and delivers clicks only while that flag is true.
     */
    private void onToggleClick(View view) {
        presenter.onToggleButtonClicked();
    }

}
