/*
 * Screen for calibrating measurements in the viewer, with a toolbar titled by the calibrate string
 * and work passed to a presenter. onCreate injects dependencies. onCreateView then binds views,
 * sets up the toolbar and attaches this fragment as the presenter's view, and onDestroyView
 * detaches it. The info dialog is shown in the child fragment manager, tagged with its class name,
 * and hideCalibrationDialog dismisses it by that class.
 */
package com.evrinex.bim.docs.ui.viewer.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;

import dialog.CalibrationInfoDialog;

import app.assignee2.ViewUtils;
import utils.MessageUtils;

import errors.ErrorInfo;
public class CalibrationFragment extends BaseFragment implements CalibrationView, BaseView {

    CalibrationPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected String getTitle() {
        return getString(R.string.measurement_calibrate);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public boolean applyCalibration(boolean isShown) {
        // The presenter decides the result; the flag is passed through unchanged.
        return presenter.applyCalibration(isShown);
    }

    @Override
    public void inject() {
        ViewUtils.inject(this);
    }

    @Override
    public void showCalibrationDialog() {
        CalibrationInfoDialog f = new CalibrationInfoDialog();
        f.show(getChildFragmentManager(), CalibrationInfoDialog.class.getName());
    }

    @Override
    public void hideCalibrationDialog() {
        dismissDialog(CalibrationInfoDialog.class);
    }

    @Override
    public void showMessage(ErrorInfo error) {
        MessageUtils.showMessage(getContext(), error);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is never assigned in this class, so it must be set before onCreateView calls
        // attachView; onCreate runs first in the lifecycle.
        getViewComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.calibration_fragment, container, false);
        // Binding fills mToolbar, which getToolbar returns, so it has to come before the toolbar
        // setup calls.
        ButterKnife.bind(this, v);

        setToolbarNavigationEnabled(true);
        setupToolbar();

        presenter.attachView(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base view teardown, pairing with attachView in onCreateView so the
        // presenter keeps no view between view lifecycles.
        presenter.detachView();
        super.onDestroyView();
    }
}
