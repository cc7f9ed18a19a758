/*
 * Shows the measurement-unit choices as a single-select list dialog and hands list content and
 * click handling to the injected MeasurementUnitSelectionPresenter. The presenter is injected in
 * onCreate through the activity component, so it is null until then, and every later callback
 * relies on onCreate having run. Cancelling the dialog tells the presenter, which posts a closed
 * event on the shared WeatherSettingsStore.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;

import errors.ErrorInfo;
import ui.selectable.fragment.SelectableListAdapterImpl;
import ui.selectable.fragment.SingleSelectableListFragment;
import app.util.AppUtils2;
import app.util.ErrorHandler;

public class MeasurementUnitDialogFragment extends SingleSelectableListFragment<MeasurementUnitItem, SingleSelectableListMvpView<MeasurementUnitItem>>
    implements SingleSelectableListMvpView<MeasurementUnitItem> {

  /**
   * Package-private so the members injector can assign it; it is filled during onCreate.
   */
  MeasurementUnitSelectionPresenter presenter;

  private SelectableListAdapterImpl<MeasurementUnitItem> adapter;

  @Override
  protected int getTitle() {
    return 0;
  }

  @Override
  public SelectableListPresenter<MeasurementUnitItem, SingleSelectableListMvpView<MeasurementUnitItem>> getPresenter() {
    return presenter;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    presenter.onDialogClosed();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppUtils2.getActivityComponent(getActivity()).inject(this);
    // Keeps an adapter built on an earlier onCreate of this instance instead of replacing it.
    if (adapter == null) {
      adapter = new SelectableListAdapterImpl<>(this, false, false);
    }
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    ErrorHandler.showErrorToast(getContext(), errorInfo);
  }

  @Override
  public SelectableListAdapterImpl<MeasurementUnitItem> getAdapter() {
    return adapter;
  }
}
