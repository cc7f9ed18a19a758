/*
 * Dialog listing measurement units for a single choice, built on the shared selectable-list
 * fragment. In onCreate it injects UnitSelectionPresenter from the activity's component and hands
 * the presenter and a list adapter to the base fragment. Cancelling the dialog tells the presenter
 * to close unit settings, which updates the measurement state.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import errors.ErrorInfo;
import units.UnitItem;
import units.UnitRequests;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;
import ui.selectable.fragment.SelectableListAdapterImpl;
import ui.selectable.fragment.SingleSelectableListFragment;

public class UnitSelectionDialog extends SingleSelectableListFragment<UnitItem, UnitSelectionView> implements UnitSelectionView {

    private SelectableListAdapterImpl<UnitItem> adapter;
    /**
     * Filled by the members injector in onCreate; package-private for that reason.
     */
    UnitSelectionPresenter presenter;

    @Override
    protected int getTitle() {
        return 0;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the base cancel handling, so a dismissal without a choice still moves the
        // measurement state on.
        presenter.closeUnitSettings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until this runs, getPresenter returns null.
        AppUtils2.getActivityComponent(getActivity()).inject(this);
        // An existing adapter is kept rather than replaced.
        if(adapter == null) {
            adapter = new SelectableListAdapterImpl<>(this, false, false);
        }
    }

    @Override
    public SelectableListAdapterImpl<UnitItem> getAdapter() {
        return adapter;
    }

    @Override
    public SingleSelectionPresenter<UnitItem, UnitRequests, UnitSelectionView> getPresenter() {
        return presenter;
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
