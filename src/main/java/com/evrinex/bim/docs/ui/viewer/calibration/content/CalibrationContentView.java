/*
 * Compound view for entering a calibration value, and the CalibrationView that an injected
 * CalibrationPresenter drives. Input flows out of the view: each text change and each toggle,
 * confirm or reset click is forwarded to the presenter. State flows back in through the setters: a
 * validity flag for the confirm button, the unit label, the input text and the keyboard type. The
 * presenter is attached when the view joins a window and detached when it leaves. onMeasure
 * rearranges the rows based on screen class.
 */
package com.evrinex.bim.docs.ui.viewer.calibration.content;

import app.ui.binding.FormBinding;
import app.viewer.calibration.CalibrationPresenter;
import app.viewer.calibration.CalibrationView;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;

import app.util.AppUtils;
import app.util.ViewHelpers;

import errors.ErrorInfo;

import logging.Logger;

import app.ids.DimenIds;
import app.res.LayoutIds;

import tracing.TraceSection;

public class CalibrationContentView extends LinearLayout implements CalibrationView {

    /**
     * Package-private so the generated members injector can assign it. It must be set before
     * onAttachedToWindow uses it, which initialize ensures by injecting first.
     */
    CalibrationPresenter presenter;

    /**
     * Used only by bindViews during construction. The cached view fields stay usable after
     * onDetachedFromWindow sets this to null.
     */
    private FormBinding binding;
    private LinearLayout contentRow;
    private View footerRow;
    private View headerRow;
    private View confirmButton;
    private View resetButton;
    private View toggleButton;
    private TextView labelText;
    private EditText inputField;
    private View spacer;

    public CalibrationContentView(Context context) {
        super(context);
        initialize();
    }

    public CalibrationContentView(
            Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CalibrationContentView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The presenter is given this view only while it is in a window.
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached before the binding is released and before the superclass tears
        // down.
        presenter.detachView();
        binding = null;
        super.onDetachedFromWindow();
    }

    /**
     * Called when the layout is measured. We use this to determine if the screen should be
     * displayed as landscape or portrait.
     *
     * @param widthMeasureSpec  The width
     * @param heightMeasureSpec The height
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final boolean isLarge = AppUtils.isLargeScreen(getContext());
        final boolean isTablet = AppUtils.isTablet(getContext());
        // "Landscape" here comes from screen class, not rotation. A tablet or large screen counts
        // as landscape even when upright, and a phone turned sideways does not.
        final boolean isLandscape = isLarge || isTablet;
        // the spacer is only shown when the screen is horizontal
        AppUtils.setVisibleOrGone(isLandscape, spacer);
        // set orientation using a flag true if screen is horizontal
        contentRow.setOrientation(isLandscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Apply the toggle width and the row paddings
        final ViewGroup.LayoutParams inputRowLayoutParams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(DimenIds.calibration_toggle_width),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A new LinearLayout.LayoutParams replaces the toggle's XML params, so any margins or
        // weight set in the layout are dropped. The width comes from a dimension and the height
        // matches the parent.
        toggleButton.setLayoutParams(inputRowLayoutParams);
        final int footerTopPadding =
                getResources().getDimensionPixelSize(DimenIds.calibration_footer_padding_top);
        final int footerBottomPadding =
                getResources().getDimensionPixelSize(DimenIds.calibration_footer_padding_bottom);
        // Only the top and bottom padding are replaced; the left and right padding are read back
        // so they stay as they were.
        footerRow.setPadding(footerRow.getPaddingLeft(),
                footerTopPadding,
                footerRow.getPaddingRight(),
                footerBottomPadding);
        final int headerTopPadding =
                getResources().getDimensionPixelSize(DimenIds.calibration_header_padding_top);
        final int headerBottomPadding =
                getResources().getDimensionPixelSize(DimenIds.calibration_header_padding_bottom);
        headerRow.setPadding(headerRow.getPaddingLeft(),
                headerTopPadding,
                headerRow.getPaddingRight(),
                headerBottomPadding);
    }

    @Override
    public void setCalibrationValid(Boolean isValid) {
        // The Boolean is unboxed for setEnabled, so a null value throws.
        confirmButton.setEnabled(isValid);
    }

    @Override
    public void setCalibrationUnitType(MeasurementUnitType unitType) {
        // The label shows the unit's value() text.
        labelText.setText(unitType.value());
    }

    @Override
    public void setCalibrationUnitTypeInput(String value) {
        // setText fires the TextWatcher below, so the presenter also gets onInputChanged for the
        // value it pushed itself.
        inputField.setText(value);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only logged; nothing is shown to the user.
        Logger.error(errorInfo, "Error occurred");
    }

    /**
     * sets the keyboard type for editing text to text/number
     *
     * @param textEnabled true if the keyboard should display letters and numbers
     */
    @Override
    public void setTextualKeyboard(boolean textEnabled) {
        // Text mode pairs the visible-password variation with no-suggestions, which gives a letter
        // keyboard without autocorrect. Number mode allows a sign and a decimal point, so "-2.5"
        // can be typed.
        inputField.setInputType(textEnabled
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL
        );
        // The keyboard is requested after the input type changes, so it opens in the new mode.
        ViewHelpers.showKeyboard(inputField, true);
    }

    private void initialize() {
        // Injection runs before any listener is registered, so every callback below finds the
        // presenter already set.
        AppUtils.getActivityComponent(getContext()).inject(this);
        // The layout is inflated into this view, and the binding is made on the returned root,
        // which is this view.
        binding = FormBinding.bind(inflate(getContext(), LayoutIds.view_calibration_content, this));
        bindViews();
        toggleButton.setOnClickListener(
                (View v) -> tracedToggleClick(CalibrationContentView.this, v));
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full current text is sent after every edit, whether it was typed or set by
                // the presenter.
                presenter.onInputChanged(s.toString());
            }
        });
        confirmButton
                .setOnClickListener(
                        (View v) -> tracedConfirmClick(CalibrationContentView.this, v));
        resetButton
                .setOnClickListener(
                        (View v) -> tracedResetClick(CalibrationContentView.this, v));
    }

    private void bindViews() {
        // Content
        contentRow = binding.contentRow;
        // Panel
        footerRow = binding.footerRow;
        headerRow = binding.headerRow;
        // Buttons
        confirmButton = binding.confirmButton;
        resetButton = binding.resetButton;
        // Input
        toggleButton = binding.toggleButton;
        labelText = binding.labelText;
        inputField = binding.inputField;

        // Spacer
        spacer = binding.spacer;
    }

    // Each click handler runs inside a trace section that is always closed.
    private static void tracedToggleClick(CalibrationContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onToggleClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedConfirmClick(CalibrationContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onConfirmClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    private static void tracedResetClick(CalibrationContentView view, View clicked) {
        TraceSection.begin(clicked);
        try {
            view.onResetClick(clicked);
        } finally {
            TraceSection.end();
        }
    }

    /**
     * Called when the toggle unit button is clicked. Delegates to the presenter.
     *
     * @param view The view that was clicked
     */
    private void onToggleClick(View view) {
        presenter.onUnitTypeSelectionClicked();
    }

    /**
     * Called when the confirm button is clicked. Delegates to the presenter.
     *
     * @param view The view that was clicked
     */
    private void onConfirmClick(View view) {
        presenter.onValidValueSelected();
    }

    /**
     * Called when the close button is clicked. Delegates to the presenter.
     *
     * @param view The view that was clicked
     */
    private void onResetClick(View view) {
        // This is wired to resetButton in initialize.
        presenter.onCloseClicked();
    }
}
