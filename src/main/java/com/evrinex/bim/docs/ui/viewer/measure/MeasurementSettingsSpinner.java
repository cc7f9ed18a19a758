/*
 * Renders the measurement settings as a dropdown spinner and acts as the settings presenter's
 * view. The presenter is injected in each constructor, attached when the spinner joins a window
 * and detached when it leaves. The presenter pushes option lists through showOptions, which
 * installs a fresh adapter each time. Choosing an option calls back into the presenter. A
 * configuration change while the dropdown is open dismisses it and reopens it on the next layout,
 * without reporting a second opening.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import R.InjectedSpinner;
import com.evrinex.bim360.docs.R;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.List;

import errors.ErrorInfo;
public class MeasurementSettingsSpinner extends InjectedSpinner<SettingsOption> implements MeasurementSettingsView {

    /**
     * Set by the members injector through registerListener in each constructor; package-private so
     * the injector can assign it.
     */
    MeasurementSettingsPresenter presenter;
    /**
     * True from a configuration-change dismissal until the next layout reopens the dropdown.
     */
    private boolean reopenPending = false;

    public MeasurementSettingsSpinner(Context context) {
        super(context);
        registerListener();
    }

    private void applyTitleStyle() {
        // Hides the spinner's own title view; only the dropdown rows show text.
        AppUtils2.setGone(mTitle);
    }

    private void registerListener() {
        getComponent().inject(this);
    }

    /**
     * Each row shows the option's title resource and its current value label; the open flag is not
     * read here.
     */
    private static void bindItemView(View view, SettingsOption option, boolean isOpen) {
        TextView label = view.findViewById(android.R.id.text1);
        TextView value = view.findViewById(R.id.subtitle_text);
        label.setText(option.getOption().getTitleRes());
        value.setText(option.getLabel());
    }

    private void onItemSelected(SettingsOption item) {
        presenter.onOptionClicked(item.getOption());
    }

    @Override
    public void showOptions(List<SettingsOption> options) {
        // A new adapter on each emission replaces the old rows with the latest unit and precision
        // labels.
        CustomSpinnerAdapter<SettingsOption> adapter = new CustomSpinnerAdapter<>(
                R.layout.listitem_navigation, MeasurementSettingsSpinner::bindItemView);
        adapter.setItems(options);
        setOnItemSelectedListener(this::onItemSelected);
        setAdapter(adapter);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    protected boolean shouldShowSelection() {
        // Rows are not drawn as selected; a tap only triggers onOptionClicked.
        return false;
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        applyTitleStyle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
    }

    @Override
    protected void showPopup() {
        // Width, offset and right gravity are set on every show, before the base class displays
        // the popup.
        mPopup.setContentWidth((int) getResources().getDimension(R.dimen.spinner_dropdown_width));
        mPopup.setHorizontalOffset((int) getResources().getDimension(R.dimen.default_x_offset));
        mPopup.setDropDownGravity(Gravity.RIGHT);
        super.showPopup();
        // When onLayout calls this to reopen, reopenPending is still true, so the reopen is not
        // reported as a new opening.
        presenter.onDropdownToggled(!reopenPending);
    }

    @Override
    protected Drawable getDropDownListBackground() {
        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(getContext(),
                R.drawable.flyout_background_navigation);
        background.setColor(ContextCompat.getColor(getContext(), R.color.grayscale_05));
        return background;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only an open popup is dismissed and flagged; a closed one stays closed after the change.
        if (mPopup.isShowing()) {
            mPopup.dismiss();
            reopenPending = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (reopenPending) {
            // The flag is cleared only after showPopup returns, which keeps that call from
            // reporting an opening.
            showPopup();
            reopenPending = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches before the base class tears down, so the presenter stops publishing to this
        // view.
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    public MeasurementSettingsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }
}
