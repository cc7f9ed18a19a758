/*
 * Presents the weather widget of a daily log. bindWidgetData keeps the entity only when the bound
 * widget is a WeatherWidgetEntity, and refreshItems builds a fresh map of attribute items from it
 * and redraws the view with the current selection. An edit goes through onAttrValueChanged: the
 * item for that key checks and normalizes the value, which is then saved as a string or a double
 * through saveWidget. Settings events run on a one-shot pattern. A selection event arms a
 * subscription, the chosen value is stored, and a closed event is posted back that triggers the
 * rebuild. The selected key, the submitted flag and the item map are shared by these paths, and
 * edits are skipped until a bind has built the map.
 */
package dailylogs.weather.presenter;

import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import norrinix.DescriptionAttr;
import norrinix.HighestTemperatureAttr;
import norrinix.HumidityAttr;
import norrinix.LocationAttr;
import norrinix.LowestTemperatureAttr;
import norrinix.NoteAttr;
import norrinix.PrecipitationAttr;
import norrinix.VisibilityAttr;
import norrinix.WeatherAttribute;
import norrinix.WindAttr;

import app.state.ConnectivityMonitor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitItem;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitItem;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsStore;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsStore.WeatherSettingsEvent;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingItemType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.presenters.DailyLogPresenter;

import app.util.AppUtils2;
import app.util.DateUtils;

import logging.AppLogger;

import rx.Observable;
import rx.Subscription;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import dailylog.ui.BaseWidgetPresenter;

import app.prefs.SettingsRepository;

/**
 * Presenter for the weather widget. It turns WeatherWidgetEntity fields into one display attribute
 * per NorriNix and saves single-attribute edits through widgetSource. It also reacts to
 * WeatherSettingsStore events: unit and temperature choices are written to featureFlags, then the
 * items are rebuilt so values redisplay in the new unit.
 */
public class WeatherWidgetPresenter extends
        BaseWidgetPresenter<WeatherWidgetView> {
    /**
     * Holds the newest save. Each saveWidget call passes the previous one to unsubscribeQuietly
     * before replacing it, so only the latest edit's save is held here.
     */
    @Nullable
    private Subscription saveSubscription;
    /**
     * Recomputed from the log's status on every bind, then passed to showItems as isPublished.
     */
    private boolean published = false;
    @Nullable
    private Subscription fetchSubscription;
    /**
     * These two are one-shot subscriptions armed by the matching selection event. Each is replaced
     * when its event fires again.
     */
    @Nullable
    private Subscription unitsSubscription;
    @Nullable
    private Subscription temperatureSubscription;

    private final WeatherSettingsStore weatherSettingsStore;

    /**
     * The key the view is focused on, or null. The settings popup, setLoadingState and submit
     * clear it, and attachView reads it to restore the item.
     */
    private NorriNix selectedAttr;


    /**
     * Stays null until the first refreshItems. While it is null, getItem logs a warning and
     * returns null, and onAttrValueChanged drops the edit.
     */
    private Map<NorriNix, WeatherAttribute> items;

    /**
     * Holds isEditAllowed from the last bind and is passed to showItems. The items themselves take
     * their edit flag from isEditAllowed() in refreshItems.
     */
    private boolean editable;
    // Whether save/update was requested for the item being viewed
    private boolean submitted;

    /**
     * The last bound weather entity. A bind with any other entity type leaves it unchanged, and
     * saveWidget logs and does nothing while it is null.
     */
    @Nullable
    private WeatherWidgetEntity widgetEntity;

    private AppContextProvider userContextProvider;

    public WeatherWidgetPresenter(
            DailyLogRepository dailyLogRepository,
            DailyLogPresenter dailyLogPresenter,
            ConnectivityMonitor connectivityMonitor,
            SessionUserSync sessionUserSync,
            AssigneeListManager assigneeListManager,
            DateUtils dateUtilsWrapper,
            SettingsRepository featureFlags,
            WeatherSettingsStore weatherSettingsStore,
            AppContextProvider userContextProvider) {

        super(
                dailyLogRepository, dailyLogPresenter, connectivityMonitor,
                sessionUserSync, assigneeListManager, dateUtilsWrapper, featureFlags
        );
        this.weatherSettingsStore = weatherSettingsStore;
        this.userContextProvider = userContextProvider;
    }

    /***
     * Gets the widget type
     * @return the widget type
     */
    @Override
    protected DailyLogsWidgetType getWidgetType2() {
        return DailyLogsWidgetType.WEATHER;
    }

    /**
     * Binds widget data to presenter.
     *
     * @param baseWidgetItemData The widget data.
     * @param isEditAllowed      Whether editing of the widget is allowed.
     * @param entity             The daily log the widget belongs to
     */
    @Override
    protected void bindWidgetData(final BaseWidgetItemData baseWidgetItemData,
                                  final boolean isEditAllowed, final boolean showHeaderMenu, final DailyLogEntity entity) {
        // With no view attached the whole bind is dropped: the status, the entity and the items
        // are all left as they were.
        if (isViewAttached()) {
            published = entity.attrs().getStatus() == DailyLogStatus.PUBLISHED;
            final BaseDailyLogWidgetEntity baseWidgetEntity = baseWidgetItemData.getWidgetEntity();

            // Other entity types are ignored, so the previous entity and items stay in place.
            if (baseWidgetEntity instanceof WeatherWidgetEntity) {
                this.widgetEntity = (WeatherWidgetEntity) baseWidgetEntity;
                this.editable = isEditAllowed;
                refreshItems();
            }
        }
    }


    @Override
    public void attachView(WeatherWidgetView view) {
        super.attachView(view);
        // A new view of the widget is viewed afresh: its edits are saved until it is submitted.
        submitted = false;
        if (isViewAttached()) {
            // Restores the earlier selection without scrolling. With nothing selected, or no map
            // built yet, both the key and the item are null; HashMap.get(null) returns null when
            // there is no null key.
            getMvpView().showAttributeItem(selectedAttr, getItem(selectedAttr), false);

        }
        // Every attach adds another subscription to the settings event stream through
        // attachSubscription.
        subscribeSettings();
    }

    /**
     * Subscribes to the update on the IO/main transformer and ignores its result. The loading
     * indicator is cleared as soon as the subscription is made, without waiting for the observable
     * to finish.
     */
    private void saveWidget(Observable<WeatherWidgetEntity> widgetEntityObservable) {
        if (widgetEntity != null) {
            AppUtils2.unsubscribeQuietly(saveSubscription);
            saveSubscription = widgetEntityObservable
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe();
            attachSubscription(saveSubscription);

            if (isViewAttached()) {
                getMvpView().setLoading(false);
            }
        } else {
            AppLogger.e("weatherWidgetEntity is null");
        }
    }

    private void setSelectedAttr(@Nullable NorriNix attr) {
        selectedAttr = attr;
    }

    /**
     * Events arrive from subscribeSettings. Every event is ignored while no view is attached.
     */
    private void onSettingsEvent(
            WeatherSettingsEvent event) {
        if (isViewAttached()) {
            switch (event) {
                // Opening the popup drops the attribute selection, so no item stays focused behind
                // it.
                case WEATHER_SETTINGS_POPUP_SHOWN:
                    getMvpView().showSettingsPopup();
                    clearSelectedAttr();
                    break;
                // The subscription is armed before the view refreshes. The chosen unit arrives
                // later in applyUnits, which posts the CLOSED event handled below.
                case WEATHER_SETTINGS_MEASUREMENT_UNITS_SELECTED:
                    subscribeUnits();
                    getMvpView().refreshUnits();
                    break;
                case WEATHER_SETTINGS_TEMPERATURE_SELECTED:
                    subscribeTemperature();
                    getMvpView().refreshTemperature();
                    break;
                // applyUnits posts this event only after the setting has been written, so the
                // rebuild reads the stored choice. The temperature case below follows the same
                // order.
                case WEATHER_SETTINGS_MEASUREMENT_UNITS_CLOSED:
                    getMvpView().closeUnitsSettings();
                    refreshItems();
                    break;

                case WEATHER_SETTINGS_TEMPERATURE_CLOSED:
                    getMvpView().closeTemperatureSettings();
                    refreshItems();
                    break;
                default:
                    break;
            }
        }
    }

    private void clearSelectedAttr() {
        setSelectedAttr(null);
    }


    /**
     * Builds a new map with one item for each of nine keys, and every item gets the same edit
     * flag. Numeric fields become strings through doubleToString, and the highest and lowest
     * temperatures also carry their time strings.
     */
    private Map<NorriNix,WeatherAttribute> buildItems(WeatherWidgetEntity weatherWidgetEntity,
                                                         final boolean isEditAllowed) {
        final Map<NorriNix,WeatherAttribute> weatherItems = new HashMap<>();

        String description = weatherWidgetEntity.attrs().description();
        WeatherAttribute descriptionAttribute = new DescriptionAttr(description,isEditAllowed);
        weatherItems.put(NorriNix.DESCRIPTION,descriptionAttribute);

        String highTemp = AppUtils2.doubleToString(weatherWidgetEntity.attrs().highestTemperature());
        String highTempTime = weatherWidgetEntity.attrs().highestTemperatureTime();
        WeatherAttribute highestTemp = new HighestTemperatureAttr(highTemp,highTempTime,isEditAllowed);
        weatherItems.put(NorriNix.HIGHEST_TEMPERATURE,highestTemp);

        String lowTemp = AppUtils2.doubleToString(weatherWidgetEntity.attrs().lowestTemperature());
        String lowTempTime = weatherWidgetEntity.attrs().lowestTemperatureTime();
        WeatherAttribute lowestTemp = new LowestTemperatureAttr(lowTemp,lowTempTime,isEditAllowed);
        weatherItems.put(NorriNix.LOWEST_TEMPERATURE,lowestTemp);

        String windSpeed = AppUtils2.doubleToString(weatherWidgetEntity.attrs().wind());
        WeatherAttribute wind = new WindAttr(windSpeed,isEditAllowed);
        weatherItems.put(NorriNix.WIND,wind);

        String precip = AppUtils2.doubleToString(weatherWidgetEntity.attrs().precipitation());
        WeatherAttribute precipitation = new PrecipitationAttr(precip,isEditAllowed);
        weatherItems.put(NorriNix.PRECIPITATION,precipitation);

        String visibilit = AppUtils2.doubleToString(weatherWidgetEntity.attrs().visibility());
        WeatherAttribute visibility = new VisibilityAttr(visibilit,isEditAllowed);
        weatherItems.put(NorriNix.VISIBILITY,visibility);


        String humid = AppUtils2.doubleToString(weatherWidgetEntity.attrs().humidity());
        WeatherAttribute humidity = new HumidityAttr(humid,isEditAllowed);
        weatherItems.put(NorriNix.HUMIDITY,humidity);

        String note = weatherWidgetEntity.attrs().notes();
        WeatherAttribute noteAttr = new NoteAttr(note,isEditAllowed);
        weatherItems.put(NorriNix.NOTE,noteAttr);

        String location = weatherWidgetEntity.attrs().location();
        WeatherAttribute locationAttr = new LocationAttr(location,isEditAllowed);
        weatherItems.put(NorriNix.LOCATION,locationAttr);
        return weatherItems;
    }

    /**
     * Returns null in two cases: the map is not built yet, which is also logged, or the key has no
     * entry, and that includes a null key.
     */
    @Nullable
    private WeatherAttribute getItem(@Nullable final NorriNix attrItem) {
        if (items != null) {
            return items.get(attrItem);
        }
        AppLogger.warn("Weather item map is null");
        return null;
    }

    /**
     * Stores the chosen unit's integer value under UNITS, then posts the CLOSED event. That event
     * comes back through onSettingsEvent, which closes the dialog and rebuilds the items.
     */
    private void applyUnits(final MeasurementUnitItem item) {
        final int unitIntValue = item.getEntity().getValue();
        featureFlags.setWeatherSetting(WeatherSettingItemType.UNITS, unitIntValue);
        weatherSettingsStore.postEvent(WeatherSettingsEvent.WEATHER_SETTINGS_MEASUREMENT_UNITS_CLOSED);
    }

    /**
     * Same as applyUnits, but it stores the value under TEMPERATURE and posts the temperature
     * CLOSED event.
     */
    private void applyTemperature(final TemperatureUnitItem item) {
        final int unitIntValue = item.getEntity().getValue();
        featureFlags.setWeatherSetting(WeatherSettingItemType.TEMPERATURE, unitIntValue);
        weatherSettingsStore.postEvent(WeatherSettingsEvent.WEATHER_SETTINGS_TEMPERATURE_CLOSED);
    }

    private boolean hasSelectedAttr() {
        return selectedAttr != null;
    }

    private void subscribeUnits() {
        // Ends any earlier armed subscription first, so at most one units selection waits at a
        // time.
        AppUtils2.unsubscribeQuietly(unitsSubscription);
        // The subject holds the current choice and gives it on subscribe: skip(1) passes it over,
        // so only the choice made in the dialog is applied. throttleFirst drops repeat emissions
        // within 100 ms of an accepted one. take(1) then ends the stream, so each selection needs
        // a new subscribeUnits() call.
        unitsSubscription = weatherSettingsStore.getUnitsSubject().getSubject()
                .skip(1)
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoTransformer())
                .take(1)
                .subscribe(
                        this::applyUnits
                );
        attachSubscription(unitsSubscription);
    }

    /**
     * Uses the same one-shot pattern as subscribeUnits, applied to the temperature subject. The
     * current value is skipped, the first new one is applied, and then the stream ends.
     */
    private void subscribeTemperature() {
        AppUtils2.unsubscribeQuietly(temperatureSubscription);
        temperatureSubscription = weatherSettingsStore.getTemperatureSubject().getSubject()
                .skip(1)
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .compose(AppUtils2.getIoTransformer())
                .take(1)
                .subscribe(
                        this::applyTemperature
                );
        attachSubscription(temperatureSubscription);
    }

    private void subscribeSettings() {
        attachSubscription(
                weatherSettingsStore.getEvents()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(
                                this::onSettingsEvent
                        )
        );
    }

    /**
     * Returns at once when forceRefresh is true or the key is already selected. Otherwise it shows
     * the item scrolled into view and records the key, and the key is recorded even with no view
     * attached. Example: calling it twice with WIND scrolls only once.
     */
    public void selectAttr(NorriNix attr, boolean forceRefresh) {

        if (forceRefresh || attr == selectedAttr) {
            return;
        }
        if (isViewAttached()) {
            final WeatherAttribute item = getItem(attr);
            getMvpView().showAttributeItem(attr, item, true);
        }
        setSelectedAttr(attr);
    }

    public void onAttrValueChanged(final NorriNix attrItem, final String newValue) {

        if (isViewAttached()) {
            // The view is marked as editing before any check, so it reacts even when the edit is
            // then dropped.
            getMvpView().showEditing(attrItem);
        }

        // After submit, edits are still shown as editing but are not saved. The next attachView
        // resets the flag.
        if (submitted) {
            return;
        }

        if (items == null || items.get(attrItem) == null) {
            AppLogger.d("Could not load weather item");
            return;
        }
        final AppContextProvider appContextProvider = userContextProvider;
        final SettingsRepository flagProvider = featureFlags;
        // When isValueChanged returns false, nothing is saved and showValidationError receives the
        // item instead.
        if (items.get(attrItem).isValueChanged(flagProvider, appContextProvider.getContext(), newValue)) {
            // The normalized string is what gets saved, not the raw input.
            final String normalizedNewValue = items.get(attrItem).normalizeInput(flagProvider, appContextProvider.getContext(), newValue);
            // The key's input type picks the save path. Any type other than STRING or DOUBLE is
            // only logged.
            switch (attrItem.getAttributeInputType()) {
                case STRING:
                    saveStringAttr(attrItem, normalizedNewValue);
                    break;
                case DOUBLE:
                    saveDoubleAttr(attrItem, normalizedNewValue);
                    break;
                default:
                    AppLogger.e("unimplemented attribute input type");
                    break;
            }
        } else {
            if (isViewAttached()) {
                getMvpView().showValidationError(items.get(attrItem));
            }
        }
    }


    /**
     * Marks the widget as submitted and drops the selection. Back is then left to the widget's pane,
     * which goes back to the log.
     */
    public boolean submit() {
        submitted = true;
        if (hasSelectedAttr()) {
            clearSelectedAttr();
        }
        // Returns false whether or not a selection was cleared.
        return false;
    }


    /**
     * Null or empty input is saved as null. Any other input must parse as a double. Example:
     * "12.5" saves 12.5, "" saves null, and "abc" is only logged, with nothing saved.
     */
    public void saveDoubleAttr(NorriNix attr, String newValue) {
        try {
            final Double dblValue =
                    AppUtils2.isNullOrEmpty(newValue) ? null : Double.valueOf(Double.parseDouble(newValue));
            saveWidget(widgetSource.updateWeatherWidget(
                    widgetEntity.dailyLogId(), widgetEntity.id(), attr, dblValue));
        } catch (NumberFormatException e) {
            AppLogger.e("Unable to parse double: %s", newValue);
        }
    }


    public void setLoadingState(final boolean loading) {
        // The selection is cleared even when no view is attached.
        clearSelectedAttr();
        if (isViewAttached()) {
            getMvpView().setLoading(loading);
        }
    }


    /**
     * Replaces any running fetch with a new sync of the current entity, and ignores the result.
     */
    public void fetchWidget() {
        AppUtils2.unsubscribeQuietly(fetchSubscription);
        fetchSubscription = widgetSource.syncWeatherWidget(widgetEntity)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe();
        attachSubscription(fetchSubscription);
    }


    public void dismissAttrDialog() {
        if (isViewAttached()) {
            getMvpView().hideDialog();
        }
    }

    public void saveStringAttr(NorriNix attr, String newValue) {
        // The string is passed as is. Normalization has already happened in onAttrValueChanged
        // when the call comes from there.
        saveWidget(widgetSource.updateWeatherWidget(widgetEntity.dailyLogId(),
                widgetEntity.id(), attr, newValue));
    }

    /**
     * Serves as the base class's discard step. It saves the current entity with the weather
     * failed-action type.
     */
    @Override
    protected Observable<Boolean> discardAction() {
        return widgetSource.saveWidgetEntity(widgetEntity, DailyLogsWidgetType.WEATHER,
                DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET);
    }

    /**
     * Serves as the retry step. It reports whether the current entity is still pending under the
     * weather failed-action type.
     */
    @Override
    protected Observable<Boolean> retryAction() {
        return widgetSource.isWidgetPending(widgetEntity,
                DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET);
    }


    /**
     * Rebuilds the whole map on every call and then redraws it. It is called from bind and from
     * both settings-closed events, and it calls getMvpView without checking for an attached view.
     */
    public void refreshItems() {

        items = buildItems(widgetEntity, isEditAllowed());
        getMvpView().showItems(items, editable, selectedAttr, published);
    }

}
