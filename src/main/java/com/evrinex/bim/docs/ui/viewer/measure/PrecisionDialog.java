/*
 * Single-choice list dialog for measurement precision, built on SingleSelectableListFragment with
 * PrecisionItem entries. Its presenter comes from the activity component and is typed by
 * MeasurePrecisionRequest. Cancelling the dialog tells the presenter to close the precision
 * settings.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import ui.selectable.fragment.SelectableListAdapterImpl;
import ui.selectable.fragment.SingleSelectableListFragment;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;

import errors.ErrorInfo;
import app.util.AppUtils2;
import app.util.ErrorHandler;
public class PrecisionDialog extends SingleSelectableListFragment<PrecisionItem,
		PrecisionDialogView> implements PrecisionDialogView
{
	/**
	 * Presenter for this view.
	 */
	MeasurementPrecisionPresenter presenter;

	/**
	 * Adapter to display the list of items.
	 */
	private SelectableListAdapterImpl<PrecisionItem> adapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injection runs after super.onCreate and before anything here reads the presenter.
		AppUtils2.getActivityComponent(getActivity()).inject(this);

		// The null check keeps an existing adapter if onCreate runs again on the same instance.
		if (adapter == null)
			adapter = new SelectableListAdapterImpl<>(this, false, false);
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		// Only cancelling the dialog reaches this method; a plain dismiss does not.
		presenter.closePrecisionSettings();
	}

	@Override
	protected int getTitle()
	{
		// No title resource
		return 0;
	}

	@Override
	public SelectableListAdapterImpl<PrecisionItem> getAdapter()
	{
		return adapter;
	}

	@Override
	public SingleSelectionPresenter<PrecisionItem, MeasurePrecisionRequest, PrecisionDialogView>
			getPresenter()
	{
		return presenter;
	}

	@Override
	public void showError(ErrorInfo error)
	{
		ErrorHandler.showErrorToast(getContext(), error);
	}
}
