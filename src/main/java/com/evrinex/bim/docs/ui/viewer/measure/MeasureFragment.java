/*
 * Hosts the viewer's measurement panel: it inflates the measurement list layout with a toolbar, a
 * horizontal list, a spinner and a bottom anchor, and carries out the UI commands MeasurePresenter
 * sends through MeasureView. The presenter is injected in onCreate, attached at the end of
 * onCreateView and detached in onDestroyView before the binding is dropped. Calibration UI lives
 * as a child fragment in the Ids.fragment_host container, while unit and precision choices open as
 * child dialogs tagged with their class names. Back presses go first to that child container and
 * then to the presenter.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import app.calibration.CalibrationFragment;
import app.ui.binding.MeasurementListBinding;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import errors.ErrorInfo;
import res.Ids;
import res.Strings;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

/**
 * Fragment to display the measure panel in the viewer.
 */
public class MeasureFragment extends BaseHostFragment implements MeasureView, BackPressHandler
{
	/**
	 * The presenter instance that coordinates the behavior of each instance of this view.
	 */
	MeasurePresenter presenter;

	private Toolbar toolbar;

	private RecyclerView recyclerView;

	private View loadingView;

	private MeasurementListBinding binding;

	private View anchorView;

	/**
	 * Instance of Snackbar to be used to show information to the user.
	 */
	protected Snackbar snackbar;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injection has to run here, before onCreateView, because onCreateView calls
		// presenter.attachView and would otherwise use a null presenter.
		getActivityComponent().inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState)
	{
		// The root is not attached to the container here because the fragment framework adds the
		// returned view itself.
		binding = MeasurementListBinding.inflate(inflater, container, false);
		// Binding must come first: setupToolbar, the adapter and the layout manager all use fields
		// that bindViews fills from the binding.
		bindViews();
		setTitleEnabled(true);
		setupToolbar();
		recyclerView.setAdapter(new MeasurementListAdapter());
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		// Attaching last means any callback triggered by attaching finds toolbar, loadingView and
		// anchorView already bound.
		presenter.attachView(this);
		return binding.getRoot();
	}

	private void bindViews()
	{
		toolbar = binding.toolbar;
		recyclerView = binding.recyclerView;
		anchorView = binding.coordinatorBottom;
		loadingView = binding.spinner;
	}

	@Override
	public void onDestroyView()
	{
		// The presenter's detachView cancels its unit and precision requests and clears the store,
		// and it runs while the binding is still set.
		presenter.detachView();
		binding = null;
		super.onDestroyView();
	}

	@Override
	public void addCalibrationFragment()
	{
		// Looking up the existing child first keeps a repeated CALIBRATION_IN_PANEL emission, such
		// as one caused by a tool switch, from adding a second calibration fragment.
		CalibrationFragment fragment = getChildFragment(CalibrationFragment.class);
		if (fragment == null)
		{
			fragment = new CalibrationFragment();
			showFragment(Ids.fragment_host, fragment);
		}
	}

	@Override
	public void showUnitDialog()
	{
		// The class name is the dialog tag; hideUnitDialog removes the child again by its class.
		new UnitSelectionDialog().show(getChildFragmentManager(),
				UnitSelectionDialog.class.getName());
	}

	@Override
	public void hideUnitDialog()
	{
		removeChildFragment(UnitSelectionDialog.class);
	}

	@Override
	public void showPrecisionDialog()
	{
		new PrecisionDialog().show(getChildFragmentManager(),
				PrecisionDialog.class.getName());
	}

	@Override
	public void hidePrecisionDialog()
	{
		removeChildFragment(PrecisionDialog.class);
	}

	@Override
	public void showCalibrationPanel()
	{
		// Removes the CalibrationFragment child; the presenter calls this together with
		// enableToolbarMenu when calibration leaves the panel.
		removeChildFragment(CalibrationFragment.class);
	}

	@Override
	public void enableToolbarMenu()
	{
		// Reverses disableToolbarMenu: the toolbar is shown again, the options menu is re-enabled
		// and the toolbar is set up once more.
		AppUtils2.setVisible(toolbar);
		setHasOptionsMenu(true);
		setupToolbar();
	}

	@Override
	public void setLoadingVisible(boolean visible)
	{
		AppUtils2.setVisibleOrGone(visible, loadingView);
	}

	@Override
	public void disableToolbarMenu()
	{
		// The toolbar and its menu stay hidden while the CalibrationFragment occupies the host
		// container.
		AppUtils2.setGone(toolbar);
		setHasOptionsMenu(false);
	}

	@Override
	protected Toolbar getToolbar()
	{
		return toolbar;
	}

	@Override
	protected String getToolbarTitle()
	{
		return getString(Strings.textbubble_title_measurement);
	}

	@Override
	public boolean handleBackPress(boolean isHostingFragment)
	{
		// Short-circuit order: if the child in Ids.fragment_host reports true, the presenter is
		// never asked; otherwise the presenter handles it, and it returns true in every phase.
		return AppUtils2.notifyChildFragmentById(this, Ids.fragment_host,
				isHostingFragment) || presenter.handleBackPress(isHostingFragment);
	}

	@Override
	public void showError(ErrorInfo error)
	{
		ErrorHandler.showErrorToast(getContext(), error);
	}

	@Override
	public void showInfoSnackbar(@StringRes int message)
	{
		// The reference is kept so dismissSnackbar can close it; both snackbar methods show a long
		// snackbar with no action, anchored to the bottom coordinator view.
		snackbar = ViewHelpers.showSnackbarNoAction(anchorView,
				message, Snackbar.LENGTH_LONG);
	}

	@Override
	public void showSnackbar(@StringRes int message)
	{
		snackbar = ViewHelpers.showSnackbarNoAction(anchorView,
				message, Snackbar.LENGTH_LONG);
	}

	@Override
	public void dismissSnackbar()
	{
		// The field stays null until the first snackbar is shown, so dismissing before that does
		// nothing.
		if (snackbar != null)
			snackbar.dismiss();
	}
}
