/*
 * Hosts the calibration screen as a toolbar-only layout driven by CalibrationPresenter. Dagger
 * injects the presenter in onCreate. onCreateView inflates the binding, sets up the toolbar and
 * attaches the presenter, and onDestroyView detaches it before dropping the binding. The presenter
 * switches the screen through the CalibrationView methods: hide the keyboard, show
 * UnitSelectionDialog as a child fragment, or remove that dialog again. Back presses go to the
 * presenter, which always consumes them.
 */
package app.calibration;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.res.StringResourceIds;
import app.ui.binding.ToolbarAppBarBinding;

import com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionDialog;

import app.util.ErrorHandler;
import app.util.ViewHelpers;

import errors.ErrorInfo;
public class CalibrationFragment extends BaseHostFragment implements CalibrationView, BackPressHandler {
    /**
     * Package-private so CalibrationFragmentInjector can assign it; null until onCreate has run.
     */
    CalibrationPresenter presenter;
    private ToolbarAppBarBinding binding;
    private Toolbar toolbar;

    private void initToolbar() {
        toolbar = binding.toolbar;
    }

    @Override
    public boolean handleBackPress(final boolean fromOnBackPressed) {
        return presenter.handleBackPress(fromOnBackPressed);
    }


    @Override
    protected String getToolbarTitle() {
        return getString(StringResourceIds.Kf);
    }

    @Override
    public void showUnitTypeSelection() {
        ViewHelpers.hideFragmentKeyboard(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void showUnitTypeDialog() {
        new UnitSelectionDialog().show(getChildFragmentManager(), UnitSelectionDialog.class.getName());
    }

    @Override
    public void showCalibrationPanel() {
        removeChildFragment(UnitSelectionDialog.class);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls presenter.attachView.
        getActivityComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = ToolbarAppBarBinding.inflate(inflater, container, false);
        // Fills the field that getToolbar returns; until this runs, getToolbar yields null.
        initToolbar();
        setTitleEnabled(true);
        setupToolbar();


        presenter.attachView(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        binding = null;

        super.onDestroyView();
    }

    @Override
    public void showError(final ErrorInfo error) {
        ErrorHandler.showErrorToast(getContext(), error);
    }

}
