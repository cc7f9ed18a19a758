/*
 * Backs the measurement-unit dialog. It builds one list item per MeasurementUnit constant with its
 * resolved label and serves that fixed list to the view. Its selected-item subject is the one held
 * by WeatherSettingsStore, so a click that changes the selection writes straight into the store's
 * shared state. It also pushes the chosen unit's label resource id onto the registry's upload
 * queue and reports dialog closing to the store.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectionPresenter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;

import java.util.ArrayList;
import java.util.List;

import app.assignee.AppContextProvider;
import app.di7.ComponentRegistry;

public class MeasurementUnitSelectionPresenter extends SingleSelectionPresenter<MeasurementUnitItem, BaseSubject<MeasurementUnitItem>, SingleSelectableListMvpView<MeasurementUnitItem>> {

  private final List<MeasurementUnitItem> items;

  private WeatherSettingsStore store;
  private final ComponentRegistry unitSubjectHolder;

  public MeasurementUnitSelectionPresenter(AppContextProvider resourcesProvider, WeatherSettingsStore store,
                                           ComponentRegistry unitSubjects){
    this.store = store;
    // Reuses the store's subject instead of a private one, so selections emitted here reach every
    // other holder of that subject.
    mItemSubject = this.store.getUnitsSubject();
    items = new ArrayList<>();
    MeasurementUnit[] units = MeasurementUnit.values();

    for (MeasurementUnit unit:units){
      items.add(new MeasurementUnitItem(unit, resourcesProvider.getString(unit.getLabelRes())));
    }

    unitSubjectHolder = unitSubjects;
  }

  @Override
  public void onItemClicked(MeasurementUnitItem item, Boolean isSelected) {
    // Does nothing when the base class reports that the clicked item should not replace the
    // current selection; otherwise it emits the item and then queues its label resource id.
    if (shouldChangeSelectedItem(item)) {
      mItemSubject.emit(item);

      MeasurementUnit itemAction = item.getEntity();
      this.unitSubjectHolder.getUploadQueue().emit(itemAction.getLabelRes());
    }
  }

  @Override
  protected rx.Observable<List<MeasurementUnitItem>> getSortedItemsList() {
    // Emits the same prebuilt list once, in enum declaration order: MILES_AND_INCHES first, then
    // KILOMETERS_AND_CENTIMETERS.
    return rx.Observable.just(items);
  }

  public void onDialogClosed() {
    store.postEvent(WeatherSettingsStore.WeatherSettingsEvent.WEATHER_SETTINGS_MEASUREMENT_UNITS_CLOSED);
  }
}
