/*
 * Hosts the measurement screen: a hidden toolbar, a horizontal bottom bar of tools, a message bar,
 * a settings container, and child fragments for calibration and two dialogs. An injected presenter
 * drives the screen through the view methods. It is injected in onCreate, attached once the views
 * are bound in onCreateView, and detached in onDestroyView. The bottom-bar adapter attaches its
 * own presenter when setAdapter puts it on the RecyclerView.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.OptionsMenuHost;
import com.evrinex.bim.docs.ui.viewer.calibration.CalibrationFragment;
import com.evrinex.bim360.docs.R;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import utils.MessageUtils;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;
import errors.ErrorInfo;
public class MeasurementFragment extends BaseFragment implements IssueCommentView, OptionsMenuHost {

    @BindView(R.id.toolbar)
    Toolbar        mToolbar;
    @BindView(R.id.bottom_bar)
    RecyclerView   mBottomBar;
    @BindView(R.id.message_bar)
    View           mMessageBar;
    @BindView(R.id.spinner_container)
    View           mSettingsContainer;
    @Inject
    AssigneeView   presenter;
    /**
     * Holds the latest snackbar from showMessage or showStringMessage so dismissSnackbar can close
     * it. It is null until the first message.
     */
    protected Snackbar snackbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which calls presenter.attachView.
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.measurement_fragment, container, false);
        ButterKnife.bind(this, view);
        // The toolbar starts hidden. showToolbar later makes it visible and turns on the options
        // menu.
        setToolbarHidden(true);
        showToolbarContent();
        mBottomBar.setAdapter(new MeasurementBottomBarAdapter());
        mBottomBar.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Attached last, so the presenter sees a view whose fields are bound and whose bottom bar
        // already has its adapter.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public boolean toggleCalibration(boolean showWithFade) {
        // Returns true if either step returns true. Because of ||, presenter.onCalibrationToggled
        // runs only when setChildVisible returns false.
        return ViewUtils2.setChildVisible(
                this,
                R.id.calibration_container,
                showWithFade) || presenter.onCalibrationToggled(showWithFade);
    }

    @Override
    public void showCalibrationFragment() {
        // The lookup keeps a second CalibrationFragment from being added when show is called while
        // one is already present.
        if (findFragment(CalibrationFragment.class) == null) {
            addFragment(R.id.calibration_container, new CalibrationFragment());
        }
    }

    @Override
    public void hideCalibrationFragment() {
        removeFragment(CalibrationFragment.class);
    }

    @Override
    public void showSecondaryDialog() {
        SecondaryDialogFragment dialogFragment = new SecondaryDialogFragment();
        // Shown in the child fragment manager with the class name as its tag. Each call creates a
        // new dialog instance.
        dialogFragment.show(getChildFragmentManager(), SecondaryDialogFragment.class.getName());
    }

    @Override
    public void hideSecondaryDialog() {
        removeFragment(SecondaryDialogFragment.class);
    }

    @Override
    public void showPrimaryDialog() {
        PrimaryDialogFragment dialogFragment = new PrimaryDialogFragment();
        dialogFragment.show(getChildFragmentManager(), PrimaryDialogFragment.class.getName());
    }

    @Override
    public void hidePrimaryDialog() {
        removeFragment(PrimaryDialogFragment.class);
    }

    @Override
    public void showError(ErrorInfo error) {
        MessageUtils.showError(getContext(), error);
    }

    @Override
    public void showMessage(@StringRes int messageStringId) {
        // The snackbar is anchored to mMessageBar and replaces the stored reference, so
        // dismissSnackbar only closes the latest one.
        snackbar = ViewUtils.makeSnackbar(mMessageBar, messageStringId, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showStringMessage(@StringRes int messageStringId) {
        snackbar = ViewUtils.makeSnackbar(mMessageBar, messageStringId, Snackbar.LENGTH_LONG);
    }

    @Override
    public void setSettingsVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mSettingsContainer);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.measure);
    }

    @Override
    public void showToolbar() {
        ViewUtils2.show(mToolbar);
        setHasOptionsMenu(true);
        showToolbarContent();
    }

    @Override
    public void hideToolbar() {
        ViewUtils2.hide(mToolbar);
        // Hiding also turns off the options menu, mirroring showToolbar.
        setHasOptionsMenu(false);
    }

    @Override
    public void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
