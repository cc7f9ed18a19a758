/*
 * Backs the temperature-unit dialog. It builds one list item per TemperatureUnit constant with its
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

public class TemperatureUnitSelectionPresenter extends SingleSelectionPresenter<TemperatureUnitItem, BaseSubject<TemperatureUnitItem>, SingleSelectableListMvpView<TemperatureUnitItem>> {

  private final List<TemperatureUnitItem> items;
  private final ComponentRegistry unitSubjectHolder;

  private WeatherSettingsStore store;

  public TemperatureUnitSelectionPresenter(AppContextProvider resourcesProvider, WeatherSettingsStore store,
                                           ComponentRegistry unitSubjects) {
    this.store = store;
    // Reuses the store's subject instead of a private one, so selections emitted here reach every
    // other holder of that subject.
    mItemSubject = this.store.getTemperatureSubject();
    items = new ArrayList<>();
    TemperatureUnit[] units = TemperatureUnit.values();

    for (TemperatureUnit unit : units) {
      items.add(new TemperatureUnitItem(unit, resourcesProvider.getString(unit.getLabelRes())));
    }

    unitSubjectHolder = unitSubjects;
  }

  @Override
  public void onItemClicked(TemperatureUnitItem item, Boolean isSelected) {
    // Does nothing when the base class reports that the clicked item should not replace the
    // current selection; otherwise it emits the item and then queues its label resource id.
    if (shouldChangeSelectedItem(item)) {
      mItemSubject.emit(item);

      TemperatureUnit itemAction = item.getEntity();
      unitSubjectHolder.getUploadQueue().emit(itemAction.getLabelRes());
    }
  }

  @Override
  protected rx.Observable<List<TemperatureUnitItem>> getSortedItemsList() {
    // Emits the same prebuilt list once, in enum declaration order: FAHRENHEIT first, then
    // CELSIUS.
    return rx.Observable.just(items);
  }

  public void onDialogClosed() {
    store.postEvent(WeatherSettingsStore.WeatherSettingsEvent.WEATHER_SETTINGS_TEMPERATURE_CLOSED);
  }
}
