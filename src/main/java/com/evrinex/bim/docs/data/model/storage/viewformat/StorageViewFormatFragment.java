/*
 * Connects a single-choice list dialog to StorageViewFormatPresenter. onCreate runs injection and
 * creates the adapter, and the base class gets the adapter and the presenter through getAdapter
 * and getPresenter. Cancelling the dialog is passed on to the presenter, and errors are shown as
 * toasts.
 */
package com.evrinex.bim.docs.data.model.storage.viewformat;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import errors.ErrorInfo;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;
import ui.selectable.fragment.SelectableListAdapterImpl;
import ui.selectable.fragment.SingleSelectableListFragment;

/**
 * Dialog listing the storage view formats as a single-choice list, driven by
 * StorageViewFormatPresenter.
 */
public class StorageViewFormatFragment extends SingleSelectableListFragment<SelectableStorageViewFormat, StorageViewFormatMvpView>
        implements StorageViewFormatMvpView {

    private SelectableListAdapterImpl<SelectableStorageViewFormat> adapter;
    /**
     * This field is not assigned anywhere in this class, so onCancel and getPresenter depend on
     * the inject call in onCreate having set it.
     */
    StorageViewFormatPresenter presenter;

    @Override
    protected int getTitle() {
        return 0;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The base class handles the cancel first, and only then is the presenter told through
        // onStorageViewFormatCanceled.
        super.onCancel(dialog);
        presenter.onStorageViewFormatCanceled();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens right after super.onCreate, so the presenter is set before any later
        // lifecycle callback uses it.
        AppUtils2.getActivityComponent(getActivity()).inject(this);
        // The null check keeps an adapter that already exists, and whatever it holds, if onCreate
        // runs again on the same instance.
        if (adapter == null) {
            adapter = new SelectableListAdapterImpl<>(this, false, false);
        }
    }

    @Override
    public SelectableListAdapterImpl<SelectableStorageViewFormat> getAdapter() {
        return adapter;
    }

    @Override
    public SingleSelectionPresenter<SelectableStorageViewFormat, StorageViewFormatSubject, StorageViewFormatMvpView> getPresenter() {
        return presenter;
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Shows the error as a toast in the fragment's current context and does not notify the
        // presenter.
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
