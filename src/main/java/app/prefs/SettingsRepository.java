/*
 * Stores and serves app settings, login state, analytics switches, migration markers and remotely
 * supplied feature flags, passing every read and write to one PreferencesDispatcher under PrefKey
 * constants from LegacyMigrationFlag, MigrationFlag and FeatureFlag. Writes go straight through
 * setBoolean, setString, setInt or setLong. Reads come back as RxJava 1 Observables, and the
 * synchronous getters block on toBlocking().first() until the dispatcher emits, so they stall the
 * calling thread. Most reads pass their own default to the dispatcher, so one key can be read with
 * different defaults; isFlagEnabled uses true while getFlagOrDefault takes the caller's. The
 * GeoRegionProvider is consulted only to pick a measurement unit when none is stored.
 */
package app.prefs;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.auth.TokenType;
import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormat;
import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.data.model.viewer.selectionmode.SelectionMode;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnit;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnit;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingItemType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.util.AppUtils2;

import org.jetbrains.annotations.NotNull;

import providers.AppPreferencesProvider;

import io.reactivex.ObservableSource;

import rx.Observable;

import app.assignee.GeoRegionProvider;

import app.capabilities.ViewerCapabilities;

import logging.Logger;

import app.settings2.FeatureFlag;
import app.settings2.LegacyMigrationFlag;
import app.settings2.MigrationFlag;
import app.settings2.PrefKey;

import interop.ObservableUtils;

import webgl.WebGlInfo;
import webgl.WebGlSupportStatus;

public class SettingsRepository implements AppPreferencesProvider {
    /**
     * Every read and write in the class goes through this dispatcher; the class never touches
     * storage directly.
     */
    private final PreferencesDispatcher prefs;
    /**
     * Read only inside getMeasurementUnitType, and only while no unit type string is stored.
     */
    private final GeoRegionProvider regionProvider;

    public SettingsRepository(
            PreferencesDispatcher prefsDispatcher,
            GeoRegionProvider regionProvider
    ) {
        this.prefs = prefsDispatcher;
        this.regionProvider = regionProvider;
    }

    public void clearPrefs() {
        // Delegates to the dispatcher's clear. Any key it removes is then read back through that
        // method's default, e.g. the session counter as 0, and the measurement unit is derived
        // from the region again.
        prefs.clear();
    }

    // region GENERIC

    public boolean hasKey(PrefKey key) {
        // Presence check only. A stored false or empty string still counts as present, whereas the
        // default-based getters cannot tell a stored default from a missing key.
        return prefs.contains(key);
    }

    /**
     * Removes the stored value for the given key.
     *
     * @param key preference key
     */
    public void clearValue(PrefKey key) {
        prefs.remove(key);
    }

    public void setFlag(PrefKey key, boolean value) {
        // Generic writer for any PrefKey group; the typed setters below make the same call with a
        // fixed key.
        prefs.setBoolean(key, value);
    }

    public void disableFlag(PrefKey key) {
        // Writes an explicit false instead of removing the key, so hasKey stays true and readers
        // with a true default, such as isFlagEnabled, also see false.
        prefs.setBoolean(key, false);
    }

    public boolean getFlagOrDefault(PrefKey flag, boolean defaultValue) {
        // The caller's default decides an unset key. Reading the same unset flag here with false
        // and through isFlagEnabled gives different answers.
        return prefs.observeBoolean(flag, defaultValue).toBlocking().first();
    }

    // endregion GENERIC

    // region LegacyMigrationFlag

    @NotNull
    public Observable<String> observeSelectedProjectIdAsString() {
        // ofType drops any emission that is not a String instance, null included. Subscribers
        // therefore never receive a null id, though they may receive nothing while no project is
        // stored.
        return observeSelectedProjectId().ofType(String.class);
    }

    public Observable<String> observeSelectedProjectId() {
        // No default is passed, so what arrives while no project is selected depends on the
        // dispatcher. Use the AsString variant to filter out non-String items.
        return prefs.observeString(LegacyMigrationFlag.SELECTED_PROJECT_ID);
    }

    public boolean hasSelectedProjectId() {
        // Lets callers test for a selection without blocking on an Observable.
        return prefs.contains(LegacyMigrationFlag.SELECTED_PROJECT_ID);
    }

    public String getSelectedProjectIdOrNull() {
        // Reads the dispatcher's value directly rather than through toBlocking, so it does not
        // wait on an emission.
        return prefs.getString(LegacyMigrationFlag.SELECTED_PROJECT_ID);
    }

    public void setSelectedProjectId(String projectId) {
        prefs.setString(LegacyMigrationFlag.SELECTED_PROJECT_ID, projectId);
    }

    public String getSelectedProjectScope() {
        // Unlike getSelectedProjectIdOrNull, this goes through toBlocking().first(), which throws
        // NoSuchElementException if the Observable completes without emitting.
        return prefs.observeString(LegacyMigrationFlag.SELECTED_PROJECT_SCOPE).toBlocking().first();
    }

    public void setSelectedProjectScope(String projectScope) {
        prefs.setString(LegacyMigrationFlag.SELECTED_PROJECT_SCOPE, projectScope);
    }

    public void setLoggedInUserId(@Nullable String userId) {
        // Accepts null and forwards it unchanged to setString; how a null is stored is up to the
        // dispatcher.
        prefs.setString(LegacyMigrationFlag.LOGGED_IN_USER_ID, userId);
    }

    public Observable<String> observeLoggedInUserId() {
        return prefs.observeString(LegacyMigrationFlag.LOGGED_IN_USER_ID);
    }

    public void setLoggedInUser(@Nullable String userName) {
        prefs.setString(LegacyMigrationFlag.LOGGED_IN_USER, userName);
    }

    public Observable<String> observeLoggedInUser() {
        return prefs.observeString(LegacyMigrationFlag.LOGGED_IN_USER);
    }

    public void setUserLoggedIn(boolean isLoggedIn) {
        // Paired with observeUserLoggedIn, which defaults to false, so a fresh install reads as
        // logged out until true is written here.
        prefs.setBoolean(LegacyMigrationFlag.IS_USER_LOGGED_IN, isLoggedIn);
    }

    public Observable<Boolean> observeUserLoggedIn() {
        return prefs.observeBoolean(LegacyMigrationFlag.IS_USER_LOGGED_IN, false);
    }

    public void setShowedFirstOfflineFileViewMessage(boolean isShowed) {
        // One-time marker. It reads false until true is written, so the first offline-view message
        // counts as not yet shown.
        prefs.setBoolean(LegacyMigrationFlag.IS_SHOWED_FIRST_OFFLINE_FILE_VIEW_MESSAGE, isShowed);
    }

    public Boolean getShowedFirstOfflineFileViewMessage() {
        // Returns a boxed Boolean taken from a read with default false.
        return prefs.observeBoolean(LegacyMigrationFlag.IS_SHOWED_FIRST_OFFLINE_FILE_VIEW_MESSAGE, false).toBlocking().first();
    }

    public Observable<String> observeAnalyticsAppcenterApiKey() {
        // Reads a FeatureFlag key even though the method sits under the legacy region heading.
        return prefs.observeString(FeatureFlag.ANALYTICS_APPCENTER_API_KEY);
    }

    public Observable<Boolean> observeAnalyticsAppcenterEnabledByRemote() {
        // Defaults to true, so the remote switch counts as on until a false is stored.
        return prefs.observeBoolean(FeatureFlag.ANALYTICS_APPCENTER_ENABLED_BY_REMOTE, true);
    }

    public void setAnalyticsUserIdentified(boolean status) {
        prefs.setBoolean(LegacyMigrationFlag.ANALYTICS_IS_USER_IDENTIFIED, status);
    }

    public Observable<Boolean> observeAnalyticsIsUserIdentified() {
        // Defaults to false: a user counts as unidentified until setAnalyticsUserIdentified(true).
        return prefs.observeBoolean(LegacyMigrationFlag.ANALYTICS_IS_USER_IDENTIFIED, false);
    }

    public Observable<Boolean> observeAnalyticsUsageReportsEnabledByUser() {
        // Defaults to true, so usage reports count as enabled until the user turns them off.
        // shouldShowAnalyticsNotification depends on this read.
        return prefs.observeBoolean(LegacyMigrationFlag.ANALYTICS_USAGE_REPORTS_ENABLED_BY_USER, true);
    }

    public boolean isAnalyticsUsageReportsEnabledByUser() {
        return observeAnalyticsUsageReportsEnabledByUser().toBlocking().first();
    }

    public Observable<Boolean> observeCrashReportsEnabled() {
        // Defaults to true, so crash reports count as on while the key is unset.
        return prefs.observeBoolean(LegacyMigrationFlag.ANALYTICS_ENABLE_CRASH_REPORTS, true);
    }

    public int getAppSessionsCount() {
        // Reads 0 while the counter has never been written; incrementAppSessionsCount writes it.
        return prefs.observeInt(LegacyMigrationFlag.ANALYTICS_APP_SESSIONS_COUNTER, 0).toBlocking().first();
    }

    public int incrementAppSessionsCount() {
        // Read and write are two separate dispatcher calls. From a stored 2 it writes and returns
        // 3, the first count at which shouldShowAnalyticsNotification can return true.
        int newValue = getAppSessionsCount() + 1;
        prefs.setInt(LegacyMigrationFlag.ANALYTICS_APP_SESSIONS_COUNTER, newValue);
        return newValue;
    }

    public void setSessionExpired(boolean expired) {
        prefs.setBoolean(LegacyMigrationFlag.SESSION_EXPIRED, expired);
    }

    public Observable<Boolean> observeSessionExpired() {
        // Defaults to false: a session counts as valid until setSessionExpired(true).
        return prefs.observeBoolean(LegacyMigrationFlag.SESSION_EXPIRED, false);
    }

    public Observable<Boolean> observeSyncUseCellularData() {
        // Defaults to false, so sync over cellular data stays off until enabled.
        return prefs.observeBoolean(LegacyMigrationFlag.SYNC_USE_CELLULAR_DATA, false);
    }

    public Observable<Boolean> observeDownloadFolderEnabled() {
        // isDownloadFolderEnabled blocks on this same stream, so both share the false default.
        return prefs.observeBoolean(
                FeatureFlag.DOWNLOAD_FOLDER_ENABLED,
                false
        );
    }

    public MeasurementUnitType getMeasurementUnitType() {
        // The empty-string default sends both "never stored" and "stored empty" down the region
        // path below.
        final String currentType = prefs.observeStringWithDefault(
                LegacyMigrationFlag.VIEWER_MEASUREMENT_UNIT_TYPE,
                ""
        ).toBlocking().first();
        // First read after install, or after the key is removed: derive the unit from the region
        // and persist it, so later reads return the stored type even if the region changes.
        if (AppUtils2.isNullOrEmpty(currentType)) {
            final MeasurementUnitType typeByRegion = MeasurementUnitType.getMeasurementUnitByRegion(
                    regionProvider.getRegion()
            );
            // This write turns the getter into a one-time initializer. Without it, the region
            // lookup would run again on every call until some caller stored a unit.
            setViewerMeasurementUnitType(typeByRegion);
            return typeByRegion;
        } else {
            // Parses the string that setViewerMeasurementUnitType wrote.
            return MeasurementUnitType.fromString(currentType);
        }
    }

    public void setViewerMeasurementUnitType(final MeasurementUnitType type) {
        // Stores getUnitType().toString(); getMeasurementUnitType later passes this string to
        // MeasurementUnitType.fromString.
        prefs.setString(LegacyMigrationFlag.VIEWER_MEASUREMENT_UNIT_TYPE, type.getUnitType().toString());
    }

    public Integer getWeatherUnitsSetting() {
        // Blocking counterpart of observeWeatherUnitsSetting, so it shares that method's default.
        return observeWeatherUnitsSetting().toBlocking().first();
    }

    public Observable<Integer> observeWeatherUnitsSetting() {
        // The key comes from the setting type, so setWeatherSetting(UNITS, v) writes the value
        // read here. The default is MILES_AND_INCHES's numeric value, and ofType passes on only
        // Integer emissions.
        return prefs.observeInt(
                WeatherSettingItemType.UNITS.getSettingKey(),
                MeasurementUnit.MILES_AND_INCHES.getValue()).ofType(Integer.class);
    }

    public Integer getWeatherTemperatureSetting() {
        return observeWeatherTemperatureSetting().toBlocking().first();
    }

    public Observable<Integer> observeWeatherTemperatureSetting() {
        // Same pattern as the units setting, with FAHRENHEIT's numeric value as the default.
        return prefs.observeInt(
                WeatherSettingItemType.TEMPERATURE.getSettingKey(),
                TemperatureUnit.FAHRENHEIT.getValue()).ofType(Integer.class);
    }

    public void setWeatherSetting(WeatherSettingItemType settingType, int value) {
        // Single writer for both weather settings. The raw int is stored and returned unchanged by
        // the readers, so its meaning is whatever getValue of the matching unit enum assigns.
        prefs.setInt(settingType.getSettingKey(), value);
    }

    public Observable<String> observeStorageViewFormat() {
        // Emits the raw stored string with GRID's value as the default; getStorageViewFormat
        // converts the same read through findByValue.
        return prefs.observeStringWithDefault(
                LegacyMigrationFlag.STORAGE_VIEW_LAYOUT_LIST_GRID,
                StorageViewFormat.GRID.getValue()
        );
    }

    public StorageViewFormat getStorageViewFormat() {
        // Blocking read with the same GRID default as observeStorageViewFormat, converted to the
        // enum.
        return StorageViewFormat.findByValue(prefs.observeStringWithDefault(
                LegacyMigrationFlag.STORAGE_VIEW_LAYOUT_LIST_GRID,
                StorageViewFormat.GRID.getValue()
        ).toBlocking().first());
    }

    public void setStorageViewFormat(StorageViewFormat storageViewLayoutList) {
        // Stores getValue(), the form both readers above expect.
        prefs.setString(LegacyMigrationFlag.STORAGE_VIEW_LAYOUT_LIST_GRID, storageViewLayoutList.getValue());
    }

    public StorageAdapterItem.StorageSortType getStorageSortType() {
        // LAST_MODIFIED's value is the default. Any other stored string is passed to findByValue
        // unchanged, so its handling of unknown values decides the result.
        return StorageAdapterItem.StorageSortType.findByValue(
                prefs.observeStringWithDefault(
                        LegacyMigrationFlag.STORAGE_SORT_TYPE,
                        StorageAdapterItem.StorageSortType.LAST_MODIFIED.getValue()
                ).toBlocking().first()
        );
    }

    public Observable<StorageAdapterItem.StorageSortType> observeStorageSortType() {
        // Applies the same findByValue conversion as getStorageSortType to every emission, giving
        // a stream of sort types.
        return prefs.observeStringWithDefault(
                LegacyMigrationFlag.STORAGE_SORT_TYPE,
                StorageAdapterItem.StorageSortType.LAST_MODIFIED.getValue()
        ).map(StorageAdapterItem.StorageSortType::findByValue);
    }

    public void setStorageSortType(StorageAdapterItem.StorageSortType storageSortByName) {
        prefs.setString(LegacyMigrationFlag.STORAGE_SORT_TYPE, storageSortByName.getValue());
    }

    public Set<MainPageItem> getDisabledMainPageItems() {
        // Expects a comma-separated list of main-page ids; empty by default, which means nothing
        // is disabled.
        final String disabledPageIdsStr = prefs.observeStringWithDefault(FeatureFlag.DISABLED_MAIN_PAGE_IDS, "")
                .toBlocking()
                .first();
        // A null or empty string yields no ids. Otherwise the string is split on commas without
        // trimming, so "x, y" gives "x" and " y", and the second matches no id that lacks a
        // leading space.
        final String[] ids = !AppUtils2.isNullOrEmpty(disabledPageIdsStr)
                ? disabledPageIdsStr.split(",")
                : new String[0];
        // A set gives fast lookups in the loop below and collapses repeated ids.
        Set<String> allDisabledPageIds = new HashSet<>(Arrays.asList(ids));
        Set<MainPageItem> disabledMainPageItems = new HashSet<>();
        MainPageItem[] allMainPageItems = MainPageItem.values();
        // Walks the enum rather than the parsed ids, so stored ids that match no MainPageItem are
        // ignored. For "x,zz" where only x is an item's id, the result holds just that one item.
        for (MainPageItem item : allMainPageItems) {
            final String mainPageId = item.getMainPageId();
            if (allDisabledPageIds.contains(mainPageId)) {
                disabledMainPageItems.add(item);
            }
        }
        return disabledMainPageItems;
    }

    public Observable<String> observePreviousChecklistSyncTimestamp() {
        // Empty default, so an unsynced state reads as "" rather than as no emission.
        return prefs.observeStringWithDefault(LegacyMigrationFlag.PREVIOUS_CHECKLIST_SYNC_TIMESTAMP, "");
    }

    public void setPreviousChecklistSyncTimestamp(String previousChecklistSyncTimestamp) {
        prefs.setString(LegacyMigrationFlag.PREVIOUS_CHECKLIST_SYNC_TIMESTAMP, previousChecklistSyncTimestamp);
    }

    public int getDeprecatedAppVersion() {
        // Defaults to 0 while the key has never been written.
        return prefs.observeInt(LegacyMigrationFlag.DEPRECATED_APP_VERSION, 0).toBlocking().first();
    }

    public String getDailyLogCalendarFilterValue() {
        // Empty default; the stored filter string is returned unchanged.
        return prefs.observeStringWithDefault(LegacyMigrationFlag.DAILY_LOG_CALENDAR_FILTER_VALUE, "").toBlocking().first();
    }

    public void setDailyLogCalendarFilterValue(String filterValue) {
        prefs.setString(LegacyMigrationFlag.DAILY_LOG_CALENDAR_FILTER_VALUE, filterValue);
    }

    public Observable<String> observeSelectedMainPageId() {
        // Defaults to MainPageItem.getDefaultPageId() while no page has been chosen.
        return prefs.observeStringWithDefault(
                LegacyMigrationFlag.MAIN_PAGE_SELECTED_ID,
                MainPageItem.getDefaultPageId()
        );
    }

    public void setSelectedMainPageItem(MainPageItem mainPageItem) {
        // Stores getMainPageId(), the same id form that getDisabledMainPageItems matches against.
        prefs.setString(LegacyMigrationFlag.MAIN_PAGE_SELECTED_ID, mainPageItem.getMainPageId());
    }

    public Observable<String> observeLoginLearnMore() {
        return prefs.observeString(FeatureFlag.LOGIN_LEARN_MORE);
    }

    public Observable<String> observeBaseUrlForgeApi() {
        return prefs.observeString(FeatureFlag.BASE_URL_FORGE_API);
    }

    public Observable<String> observeAppInstallUniqueId() {
        // The empty default lets ensureAppInstallUniqueId detect a missing id without blocking on
        // a possibly empty stream.
        return prefs.observeStringWithDefault(FeatureFlag.APP_INSTALL_UNIQUE_ID, "");
    }

    public Observable<Boolean> observeLocations2dEnabled() {
        return prefs.observeBoolean(FeatureFlag.LOCATIONS_2D_ENABLED, false);
    }

    public boolean isLocations2dEnabled() {
        // Blocking counterpart of observeLocations2dEnabled, default false.
        return observeLocations2dEnabled().toBlocking().first();
    }

    public void setTokenValue(TokenType tokenType, String value) {
        // Both the value key and the expiration key come from the TokenType, so each token type
        // has its own pair of entries.
        prefs.setString(tokenType.getPrefsKey(), value);
    }

    public Observable<String> observeTokenValue(TokenType tokenType) {
        // ofType passes on only String instances, so a null token value is not emitted.
        return prefs.observeString(tokenType.getPrefsKey()).ofType(String.class);
    }

    public void setTokenExpiration(TokenType tokenType, long newTimestamp) {
        // Stored as a long timestamp whose unit is set by the caller.
        prefs.setLong(tokenType.getPrefsExpirationKey(), newTimestamp);
    }

    public Observable<Long> observeTokenExpiration(TokenType tokenType) {
        // Reads 0L until setTokenExpiration has written this token type's key.
        return prefs.observeLong(tokenType.getPrefsExpirationKey(), 0L);
    }

    // endregion LegacyMigrationFlag

    // region MigrationFlag

    public Observable<Boolean> observeDefaultPrefsSplitMigrationComplete() {
        // Defaults to false, so the split migration counts as pending until
        // setDefaultPrefsSplitMigrationComplete(true).
        return prefs.observeBoolean(MigrationFlag.DEFAULT_PREFS_SPLIT_INTO_USER_AND_PERSISTENT_MIGRATION_COMPLETE, false);
    }

    public void setDefaultPrefsSplitMigrationComplete(boolean isComplete) {
        prefs.setBoolean(MigrationFlag.DEFAULT_PREFS_SPLIT_INTO_USER_AND_PERSISTENT_MIGRATION_COMPLETE, isComplete);
    }

    public boolean isSelectiveSyncNotificationShown() {
        // Defaults to true: an unset marker reads as already shown.
        return prefs.observeBoolean(MigrationFlag.SELECTIVE_SYNC_NOTIFICATION_SHOWN, true).toBlocking().first();
    }

    public void setSelectiveSyncNotificationShown(boolean isShown) {
        prefs.setBoolean(MigrationFlag.SELECTIVE_SYNC_NOTIFICATION_SHOWN, isShown);
    }

    public int getAppVersion() {
        // Defaults to 0 until setAppVersion writes a version.
        return prefs.observeInt(MigrationFlag.APP_VERSION, 0).toBlocking().first();
    }

    public void setAppVersion(int version) {
        prefs.setInt(MigrationFlag.APP_VERSION, version);
    }

    public void setDefaultPrefsFlag(MigrationFlag flag, boolean value) {
        // Writer limited to MigrationFlag keys, unlike setFlag, which accepts any PrefKey.
        prefs.setBoolean(flag, value);
    }

    public boolean isForceUpdateIssueFailure() {
        // Defaults to false; these two flags read as off unless a true is stored.
        return prefs.observeBoolean(MigrationFlag.FORCE_UPDATE_ISSUE_FAILURE, false).toBlocking().first();
    }

    public boolean isForceUploadIssueAttachmentFailure() {
        return prefs.observeBoolean(MigrationFlag.FORCE_UPLOAD_ISSUE_ATTACHMENT_FAILURE, false).toBlocking().first();
    }

    // endregion MigrationFlag

    // region FEATURE FLAGS

    public void ensureAppInstallUniqueId() {
        // Generates an id only while the stored value is null or empty, so after the first
        // successful write, repeat calls leave the existing id unchanged.
        if (AppUtils2.isNullOrEmpty(observeAppInstallUniqueId().toBlocking().first())) {
            String uuid = AppUtils2.generateRandomId();
            Logger.d("New app unique install id %s: ", uuid);
            prefs.setString(FeatureFlag.APP_INSTALL_UNIQUE_ID, uuid);
        }
    }

    public String getAboutUrl() {
        // Empty default, so callers must handle "" when no URL is configured.
        return prefs.observeStringWithDefault(FeatureFlag.ABOUT_URL, "").toBlocking().first();
    }

    public String getAnalyticsMixpanelApiKey() {
        return prefs.observeString(FeatureFlag.ANALYTICS_MIXPANEL_API_KEY).toBlocking().first();
    }

    public Observable<Boolean> observeAnalyticsMixpanelEnabledByRemote() {
        return prefs.observeBoolean(FeatureFlag.ANALYTICS_MIXPANEL_ENABLED_BY_REMOTE, true);
    }

    public String getAnalyticsGooglePlayDirectLink(String defaultValue) {
        // The caller supplies the fallback used while the key is unset.
        return prefs.observeStringWithDefault(FeatureFlag.ANALYTICS_GOOGLE_PLAY_DIRECT_LINK_PREFIX,
                defaultValue).toBlocking().first();
    }

    public String getAnalyticsLightstepApiKey() {
        // No default is given; this read and the two after it block until the dispatcher emits.
        return prefs.observeString(FeatureFlag.ANALYTICS_LIGHTSTEP_API_KEY).toBlocking().first();
    }

    public String getAnalyticsLightstepUrl() {
        return prefs.observeString(FeatureFlag.ANALYTICS_LIGHTSTEP_URL).toBlocking().first();
    }

    public boolean isAnalyticsLightstepEnabled() {
        return prefs.observeBoolean(FeatureFlag.ANALYTICS_LIGHTSTEP_ENABLED, false).toBlocking().first();
    }

    public String getAnalyticsEmployeeUsers() {
        return prefs.observeString(FeatureFlag.ANALYTICS_EMPLOYEE_USERS).toBlocking().first();
    }

    public boolean shouldShowAnalyticsNotification() {
        // Defaults to false, so the notification counts as not yet shown.
        boolean isNotificationDisplayed = prefs.observeBoolean(LegacyMigrationFlag.ANALYTICS_NOTIFICATION_DISPLAYED, false).toBlocking()
                .first();
        // All three conditions must hold. With reports enabled and the notice not yet shown, a
        // count of 2 gives false and 3 gives true; once markAnalyticsNotificationDisplayed runs,
        // the result stays false.
        return isAnalyticsUsageReportsEnabledByUser()
                && !isNotificationDisplayed
                && getAppSessionsCount() >= 3;
    }

    public void markAnalyticsNotificationDisplayed() {
        // One-way marker: no method here writes it back to false.
        prefs.setBoolean(LegacyMigrationFlag.ANALYTICS_NOTIFICATION_DISPLAYED, true);
    }

    public boolean isViewer2dDwgColorToBlack() {
        return prefs.observeBoolean(LegacyMigrationFlag.VIEWER_2D_DWG_COLOR_TO_BLACK, false).toBlocking().first();
    }

    public void setViewerSelectionMode(SelectionMode selectionMode) {
        // Stores getSelectionModeName(); getViewerSelectionMode hands that string to
        // SelectionMode.Companion.fromString.
        prefs.setString(LegacyMigrationFlag.VIEWER_SELECTION_MODE, selectionMode.getSelectionModeName());
    }

    public SelectionMode getViewerSelectionMode() {
        // Empty default, so with nothing stored, fromString receives "" and its handling decides
        // the mode.
        final String selectionModeStr = prefs.observeStringWithDefault(LegacyMigrationFlag.VIEWER_SELECTION_MODE, "")
                .toBlocking()
                .first();
        return SelectionMode.Companion.fromString(selectionModeStr);
    }

    public void setChecklistSelectiveSyncTurnedOnLocally(boolean isTurnedOnLocally) {
        prefs.setBoolean(LegacyMigrationFlag.IS_CHECKLIST_SELECTIVE_SYNC_TURNED_ON_LOCALLY, isTurnedOnLocally);
    }

    public Observable<Boolean> observeChecklistSelectiveSyncTurnedOnLocally() {
        // Defaults to false, so local selective sync counts as off until it is turned on.
        return prefs.observeBoolean(LegacyMigrationFlag.IS_CHECKLIST_SELECTIVE_SYNC_TURNED_ON_LOCALLY, false);
    }

    // endregion FEATURE FLAGS

    // Reads the raw string value stored under any key.
    public String getFlagValue(PrefKey key) {
        // No default, and toBlocking().first() throws NoSuchElementException if the stream
        // completes without emitting.
        return prefs.observeString(key).toBlocking().first();
    }

    public boolean isFlagEnabled(PrefKey flag) {
        // Defaults to true, unlike most typed flag getters below, so an unset key counts as
        // enabled here.
        return prefs.observeBoolean(flag, true).toBlocking().first();
    }

    /**
     * Constant true; no preference is read.
     */
    public boolean isFeatureAlwaysOn() {return true;}

    public boolean isAlwaysEnabled() {return true;}

    /**
     * Returns true without reading any preference: no flag governs the file overflow menu.
     */
    public boolean isFileMenuEnabled() {return true;}

    /**
     * Returns true without reading any preference: no flag governs the viewer's recently viewed list.
     */
    public boolean isRecentlyViewedEnabled() {return true;}

    // region Feature flags<br>

    public boolean isRevit2022VectorPdfEnabled() {return prefs.observeBoolean(FeatureFlag.REVIT_2022_VECTOR_PDF_ENABLED, false).toBlocking().first();}

    /**
     * An integer flag despite the key name, defaulting to 0 while unset.
     */
    public int getChecklistCreationItemLimit() {return prefs.observeInt(FeatureFlag.CHECKLIST_CHECKLIST_CREATION_ITEM_LIMIT_ENABLED, 0).toBlocking().first();}

    public boolean isProjectListScreenEnabled() {return prefs.observeBoolean(FeatureFlag.PROJECT_LIST_SCREEN_ENABLED, false).toBlocking().first();}

    public boolean isChecklistSelectiveSyncEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_SELECTIVE_SYNC_ENABLED, false).toBlocking().first();}

    /**
     * One of the few feature flags here that default to true, so the offline viewer stays on
     * unless a false is stored.
     */
    public boolean isOfflineViewerEnabled() {return prefs.observeBoolean(FeatureFlag.OFFLINE_VIEWER_ENABLED, true).toBlocking().first();}

    public boolean isDailyLogMultipleEnabled() {return prefs.observeBoolean(FeatureFlag.DAILY_LOG_MULTIPLE_ENABLED, false).toBlocking().first();}

    /**
     * Stream form of isDailyLogMultipleEnabled, with the same key and false default.
     */
    public Observable<Boolean> observeDailyLogMultipleEnabled() {
        return prefs.observeBoolean(FeatureFlag.DAILY_LOG_MULTIPLE_ENABLED, false);
    }

    public boolean isDailyLogsFiltersEnabled() {return prefs.observeBoolean(FeatureFlag.DAILY_LOGS_FILTERS_ENABLED, false).toBlocking().first();}

    public boolean isDailyLogReopenEnabled() {return prefs.observeBoolean(FeatureFlag.DAILY_LOG_REOPEN_ENABLED, false).toBlocking().first();}

    public boolean isDailyLogAttachmentsEnabled() {return prefs.observeBoolean(FeatureFlag.DAILY_LOG_ATTACHMENTS_ENABLED, false).toBlocking().first();}

    public boolean isDailyLogCaptureOnDateEnabled() {return prefs.observeBoolean(FeatureFlag.DAILY_LOG_CAPTURE_ON_DATE_ENABLED, false).toBlocking().first();}

    public boolean isDailyLogRoleEnabled() {return prefs.observeBoolean(FeatureFlag.DAILY_LOG_ROLE_ENABLED, false).toBlocking().first();}

    public boolean isRequiredCustomAttributesChecklistIssuesEnabled() {return prefs.observeBoolean(FeatureFlag.REQUIRED_CUSTOM_ATTRIBUTES_CHECKLIST_ISSUES_ENABLED, false).toBlocking().first();}

    public boolean isIssuesDocumentAttachmentEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUES_DOCUMENT_ATTACHMENT_ENABLED, false).toBlocking().first();}

    public boolean isIssuesOwnerFilterEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUES_OWNER_FILTER_ENABLED, false).toBlocking().first();}

    /**
     * Defaults to true, like the offline viewer flag.
     */
    public boolean isMetadataSyncEnabled() {return prefs.observeBoolean(FeatureFlag.METADATA_SYNC_ENABLED, true).toBlocking().first();}

    public boolean isMeasurementEnabled() {return prefs.observeBoolean(FeatureFlag.MEASUREMENT_ENABLED, false).toBlocking().first();}

    /**
     * Defaults to 8 and, in the next getter, 16. Both are returned as plain ints, with any unit
     * applied by callers.
     */
    public int getRedirectionShortTimeout() {return prefs.observeInt(FeatureFlag.REDIRECTION_SHORT_TIMEOUT, 8).toBlocking().first();}

    public int getRedirectionLongTimeout() {return prefs.observeInt(FeatureFlag.REDIRECTION_LONG_TIMEOUT, 16).toBlocking().first();}

    public boolean shouldAddHeaderCloudOsV3() {return prefs.observeBoolean(FeatureFlag.SHOULD_ADD_HEADER_CLOUDOS_V3, false).toBlocking().first();}

    public boolean isScreenCaptureEnabled() {return prefs.observeBoolean(FeatureFlag.SCREEN_CAPTURE_ENABLED, false).toBlocking().first();}

    /**
     * These three mandatory-update strings each take the caller's fallback, used while the remote
     * value is unset.
     */
    public String getMandatoryUpdateButton(String defaultValue) {return prefs.observeStringWithDefault(FeatureFlag.MANDATORY_UPDATE_BUTTON, defaultValue).toBlocking().first();}

    public String getMandatoryUpdateText(String defaultValue) {return prefs.observeStringWithDefault(FeatureFlag.MANDATORY_UPDATE_TEXT, defaultValue).toBlocking().first();}

    public String getMandatoryUpdateTitle(String defaultValue) {return prefs.observeStringWithDefault(FeatureFlag.MANDATORY_UPDATE_TITLE, defaultValue).toBlocking().first();}

    public boolean isChecklistLinkDocsFromLocalDriveEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_LINK_DOCS_FROM_LOCAL_DRIVE_ENABLED, false).toBlocking().first();}

    /**
     * Defaults to true, so the button counts as removed unless a false is stored.
     */
    public boolean isRemoveCreateAccountButton() {return prefs.observeBoolean(FeatureFlag.REMOVE_CREATE_ACCOUNT_BUTTON, true).toBlocking().first();}

    public boolean isSerializedIssuesActionsEnabled() {return prefs.observeBoolean(FeatureFlag.SERIALIZED_ISSUES_ACTIONS_ENABLED, false).toBlocking().first();}

    /**
     * Returned as a stream so subscribers can react if the force-update flag changes; default
     * false.
     */
    public Observable<Boolean> observeForceUpdate() {return prefs.observeBoolean(FeatureFlag.FORCE_UPDATE, false);}

    public boolean isChecklistSignatureItemsEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_SIGNATURE_ITEMS_ENABLED, false).toBlocking().first();}

    public boolean isChecklistTemplatesOssSyncEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_TEMPLATES_OSS_SYNC_ENABLED, false).toBlocking().first();}

    public boolean isProjectManagementEntitlementEnabled() {return prefs.observeBoolean(FeatureFlag.PROJECT_MANAGEMENT_ENTITLEMENT_ENABLED, false).toBlocking().first();}

    /**
     * Defaults to true.
     */
    public boolean isPartsAndPropertiesOnlineEnabled() {return prefs.observeBoolean(FeatureFlag.PARTS_AND_PROPERTIES_ONLINE_ENABLED, true).toBlocking().first();}

    public boolean isChecklistErrorMessagingEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_ERROR_MESSAGING_ENABLED, false).toBlocking().first();}

    public boolean isCustomRootCauseEnabled() {return prefs.observeBoolean(FeatureFlag.CUSTOM_ROOT_CAUSE_ENABLED, false).toBlocking().first();}

    public boolean isCreateMarkupEnabled() {return prefs.observeBoolean(FeatureFlag.CREATE_MARKUP_ENABLED, false).toBlocking().first();}

    public boolean isPinFromIssueViewEnabled() {return prefs.observeBoolean(FeatureFlag.PIN_FROM_ISSUE_VIEW_ENABLED, false).toBlocking().first();}

    /**
     * Reads CHECKLIST_OFFLINE_CREATION_ENABLED through observeChecklistOfflineCreationEnabled, so
     * it always matches isChecklistOfflineCreationEnabled.
     */
    public boolean isOfflineCreationAllowed() {return observeChecklistOfflineCreationEnabled().toBlocking().first();}

    public boolean isChecklistSyncProgressUiEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_SYNC_PROGRESS_UI_ENABLED, false).toBlocking().first();}

    public boolean isChecklistDefaultAssigneeEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_DEFAULT_ASSIGNEE_ENABLED, false).toBlocking().first();}

    public boolean isRequiredAttributesEnabled() {return prefs.observeBoolean(FeatureFlag.REQUIRED_ATTRIBUTES_ENABLED, false).toBlocking().first();}

    public boolean isTrackIssueCreationPushpinAttributesEnabled() {return prefs.observeBoolean(FeatureFlag.TRACK_ISSUE_CREATION_PUSHPIN_ATTRIBUTES_ENABLED, false).toBlocking().first();}

    public boolean isChecklistItemNoteEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_ITEM_NOTE_ENABLED, false).toBlocking().first();}

    public boolean isChecklistRecoverUnsyncedSignatures() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_RECOVER_UNSYNCED_SIGNATURES, false).toBlocking().first();}

    public boolean isChecklistIssueV2Enabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_ISSUE_V2_ENABLED, false).toBlocking().first();}

    public boolean isFieldInEmeaEnabled() {return prefs.observeBoolean(FeatureFlag.FIELD_IN_EMEA_ENABLED, false).toBlocking().first();}

    public boolean isFetchingFilesWithoutPaginationEnabled() {return prefs.observeBoolean(FeatureFlag.FETCHING_FILES_WITHOUT_PAGINATION_ENABLED, false).toBlocking().first();}

    public boolean isFieldIssuesInViewerEnabled() {return prefs.observeBoolean(FeatureFlag.FIELD_ISSUES_IN_VIEWER_ENABLED, false).toBlocking().first();}

    public boolean isLbsEnabled() {return prefs.observeBoolean(FeatureFlag.LBS_ENABLED, false).toBlocking().first();}

    public boolean isLbsV2Enabled() {return prefs.observeBoolean(FeatureFlag.LBS_V2_ENABLED, false).toBlocking().first();}

    public boolean isLargeChecklistsEnabled() {return prefs.observeBoolean(FeatureFlag.LARGE_CHECKLISTS_ENABLED, false).toBlocking().first();}

    public boolean isAddPhotosEnabled() {return prefs.observeBoolean(FeatureFlag.ADD_PHOTOS_ENABLED, false).toBlocking().first();}

    public boolean isSubmittalsEnabled() {return prefs.observeBoolean(FeatureFlag.SUBMITTALS_ENABLED, false).toBlocking().first();}

    @Override
    public boolean isRfiNumberingEnabled() {return prefs.observeBoolean(FeatureFlag.RFI_NUMBERING_ENABLED, false).toBlocking().first();}

    public boolean isTargetUrnForMarkupsEnabled() {return prefs.observeBoolean(FeatureFlag.IS_TARGET_URN_FOR_MARKUPS_ENABLED, false).toBlocking().first();}

    public boolean isChecklistItemAttachmentEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_ITEM_ATTACHMENT_ENABLED, false).toBlocking().first();}

    public boolean isChromeTabsLoginEnabled() {return prefs.observeBoolean(FeatureFlag.CHROME_TABS_LOGIN_ENABLED, false).toBlocking().first();}

    public boolean isProjectMetadataSyncEnabled() {return prefs.observeBoolean(FeatureFlag.PROJECT_METADATA_SYNC_ENABLED, false).toBlocking().first();}

    public boolean isProjectMetadataSyncProjectScreenEnabled() {return prefs.observeBoolean(FeatureFlag.PROJECT_METADATA_SYNC_PROJECT_SCREEN_ENABLED, false).toBlocking().first();}

    public boolean isShowLocationsEnabled() {return prefs.observeBoolean(FeatureFlag.SHOW_LOCATIONS_ENABLED, false).toBlocking().first();}

    public boolean isRemoveCurrentlyOfflineCheck() {return prefs.observeBoolean(FeatureFlag.REMOVE_CURRENTLY_OFFLINE_CHECK, false).toBlocking().first();}

    public boolean isIssuesCreatedByFilterEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUES_CREATED_BY_FILTER_ENABLED, false).toBlocking().first();}

    public boolean isRestrictedAssigneeIssueV2Enabled() {return prefs.observeBoolean(FeatureFlag.RESTRICTED_ASSIGNEE_ISSUE_V2_ENABLED, false).toBlocking().first();}

    public boolean isIssueAttachmentsV2Enabled() {return prefs.observeBoolean(FeatureFlag.ISSUE_ATTACHMENTS_V2_ENABLED, false).toBlocking().first();}

    /**
     * Blocking read of observeSubmittalsFiltersEnabled, default false.
     */
    public boolean isSubmittalsFiltersEnabled() {return observeSubmittalsFiltersEnabled().toBlocking().first();}

    public Observable<Boolean> observeSubmittalsFiltersEnabled() {
        return prefs.observeBoolean(FeatureFlag.SUBMITTALS_FILTERS_ENABLED, false);
    }

    public boolean isNotSyncedIssuesSetToQueue() {return prefs.observeBoolean(FeatureFlag.NOT_SYNCED_ISSUES_SET_TO_QUEUE, false).toBlocking().first();}

    public boolean isSignedDsEnabled() {return prefs.observeBoolean(FeatureFlag.SIGNED_DS_ENABLED, false).toBlocking().first();}

    public boolean isSignedOssEnabled() {return prefs.observeBoolean(FeatureFlag.SIGNED_OSS_ENABLED, false).toBlocking().first();}

    public boolean isIssueValidationEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUE_VALIDATION_ENABLED, false).toBlocking().first();}

    /**
     * Reads the same key with the same default as isAutoIssueCreationEnabled, so the two always
     * agree.
     */
    public boolean isIssueAutoCreationEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUE_AUTO_CREATION_ENABLED, false).toBlocking().first();}

    public boolean isAutoIssueCreationEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUE_AUTO_CREATION_ENABLED, false).toBlocking().first();}

    public boolean isIssueTemplatesEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUE_TEMPLATES_ENABLED, false).toBlocking().first();}

    public boolean isSwipeToChangeDocumentEnabled() {return prefs.observeBoolean(FeatureFlag.SWIPE_TO_CHANGE_DOCUMENT_ENABLED, false).toBlocking().first();}

    public boolean isGetIssuesPerProjectLimit15Enabled() {return prefs.observeBoolean(FeatureFlag.GET_ISSUES_PER_PROJECT_LIMIT_15_ENABLED, false).toBlocking().first();}

    public boolean isDisplayTakenOnPhotosEnabled() {return prefs.observeBoolean(FeatureFlag.DISPLAY_TAKEN_ON_PHOTOS_ENABLED, false).toBlocking().first();}

    public boolean isSyncScreenEnabled() {return prefs.observeBoolean(FeatureFlag.SYNC_SCREEN_ENABLED, false).toBlocking().first();}

    public boolean isDeletePhotoAttachmentsEnabled() {return prefs.observeBoolean(FeatureFlag.DELETE_PHOTO_ATTACHMENTS_ENABLED, false).toBlocking().first();}

    public boolean isFixMarkupPositionByOriginalResEnabled() {return prefs.observeBoolean(FeatureFlag.FIX_MARKUP_POSITION_BY_ORIGINAL_RES_ENABLED, false).toBlocking().first();}

    public boolean isSyncActiveChecklistsEnabled() {return prefs.observeBoolean(FeatureFlag.SYNC_ACTIVE_CHECKLISTS_ENABLED, false).toBlocking().first();}

    public boolean isShowFailedIssueListEnabled() {return prefs.observeBoolean(FeatureFlag.SHOW_FAILED_ISSUE_LIST_ENABLED, false).toBlocking().first();}

    public boolean isRotationBugFixSelectiveSyncEnabled() {return prefs.observeBoolean(FeatureFlag.ROTAION_BUG_FIX_SELECTIVE_SYNC_ENABLED, false).toBlocking().first();}

    public boolean isRebuildProjectStructureEnabled() {return prefs.observeBoolean(FeatureFlag.REBUILD_PROJECT_STRUCTURE_ENABLED, false).toBlocking().first();}

    public boolean isKeepRootFolderNamesEnabled() {return prefs.observeBoolean(FeatureFlag.KEEP_ROOT_FOLDER_NAMES_ENABLED, false).toBlocking().first();}

    public boolean isViewerVisibilityMenuEnabled() {return prefs.observeBoolean(FeatureFlag.VIEWER_VISIBILITY_MENU_ENABLED, false).toBlocking().first();}

    public boolean isQuickFiltersEnabled() {return prefs.observeBoolean(FeatureFlag.QUICK_FILTERS_ENABLED, false).toBlocking().first();}

    public boolean isDailyLogsIncrementalSyncEnabled() {return prefs.observeBoolean(FeatureFlag.DAILYLOGS_SYNC_INCREMENTAL_SYNC_ENABLED, false).toBlocking().first();}

    public boolean isDocumentsSearchEnabled() {return prefs.observeBoolean(FeatureFlag.DOCUMENTS_SEARCH_ENABLED, false).toBlocking().first();}

    public boolean isSvfConsumptionV3Enabled() {return prefs.observeBoolean(FeatureFlag.SVF_CONSUMPTION_V3_ENABLED, false).toBlocking().first();}

    /**
     * Shares the stream and false default of observeDownloadFolderEnabled.
     */
    public boolean isDownloadFolderEnabled() {return observeDownloadFolderEnabled().toBlocking().first();}

    public boolean isChecklistAddDocumentEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_ADD_DOCUMENT_ENABLED, false).toBlocking().first();}

    public boolean isChecklistOfflineCreationEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_OFFLINE_CREATION_ENABLED, false).toBlocking().first();}

    public boolean isChecklistSelectiveSyncBetaTagEnabled() {return prefs.observeBoolean(FeatureFlag.CHECKLIST_SELECTIVE_SYNC_BETA_TAG_ENABLED, false).toBlocking().first();}

    /**
     * Same key and default as isChecklistOfflineCreationEnabled, exposed as a stream for
     * isOfflineCreationAllowed and subscribers.
     */
    public Observable<Boolean> observeChecklistOfflineCreationEnabled() {
        return prefs.observeBoolean(FeatureFlag.CHECKLIST_OFFLINE_CREATION_ENABLED, false);
    }

    public boolean isBugsnagFiltrationEnabled() {return prefs.observeBoolean(FeatureFlag.BUGSNAG_FILTRATION_ENABLED, false).toBlocking().first();}

    @Override
    public boolean isIssueCustomAttributeEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUE_CUSTOM_ATTRIBUTE_ENABLED, false).toBlocking().first();}

    @Override
    public boolean isIssueSubTypesEnabled() {return prefs.observeBoolean(FeatureFlag.ISSUE_SUB_TYPES_ENABLED, false).toBlocking().first();}

    @Override
    public boolean isFiltersEnabled() {return observeFiltersEnabled().toBlocking().first();}

    public Observable<Boolean> observeFiltersEnabled() {
        return prefs.observeBoolean(FeatureFlag.FILTERS_ENABLED, false);
    }

    public boolean isFilterBySubLocationEnabled() {return prefs.observeBoolean(FeatureFlag.FILTER_BY_SUB_LOCATION_ENABLED, false).toBlocking().first();}

    /**
     * Blocks until combineLatest has a value from both sources, then returns the first combined
     * WebGlInfo.
     */
    public WebGlInfo getWebGlSupportStatus() {
        return observeWebGlSupportStatus().toBlocking().first();
    }

    public Observable<WebGlInfo> observeWebGlSupportStatus() {
        // combineLatest emits only after both sources have emitted, then again whenever either
        // changes. Unset keys read as WebGlSupportStatus.Unknown's value and -1 for the last
        // checked OS version.
        return rx.Observable.combineLatest(
                prefs.observeInt(FeatureFlag.WEB_GL_SUPPORTED_STATUS, WebGlSupportStatus.Unknown.value),
                prefs.observeInt(FeatureFlag.WEB_GL_LAST_CHECK_OS_VERSION, -1),
                WebGlInfo::new);
    }

    /**
     * The viewer counts as supported unless the last WebGL check found it NotSupported. No stored
     * key records a dismissal of the unsupported notice, so noticeDismissed reads false.
     */
    public Observable<ViewerCapabilities> observeViewerCapabilities() {
        return observeWebGlSupportStatus()
                .map(info -> new ViewerCapabilities(info.getStatus() != WebGlSupportStatus.NotSupported, false));
    }

    public String getPrivacyStatementUrl() {
        // No default; blocks until the dispatcher emits.
        return prefs.observeString(FeatureFlag.PRIVACY_STATEMENT_URL).toBlocking().first();
    }

    public String getDynatraceBeaconUrl() {
        // Empty defaults here and in the next three getters, so an unconfigured value reads as "".
        return prefs.observeStringWithDefault(FeatureFlag.DYNATRACE_BEACON_URL, "").toBlocking().first();
    }

    public String getDynatraceApplicationId() {
        return prefs.observeStringWithDefault(FeatureFlag.DYNATRACE_APPLICATION_ID, "").toBlocking().first();
    }

    public String getDatadogClientId() {
        return prefs.observeStringWithDefault(FeatureFlag.DATADOG_CLIENT_ID, "").toBlocking().first();
    }

    public String getDatadogApplicationId() {
        return prefs.observeStringWithDefault(FeatureFlag.DATADOG_APPLICATION_ID, "").toBlocking().first();
    }

    public Observable<Boolean> observeAnalyticsBugsnagEnabledByRemote() {
        // Defaults to true, like the other remote analytics switches.
        return prefs.observeBoolean(FeatureFlag.ANALYTICS_BUGSNAG_ENABLED_BY_REMOTE, true);
    }

    public Observable<String> observeAnalyticsBugsnagApiKey() {
        return prefs.observeString(FeatureFlag.ANALYTICS_BUGSNAG_API_KEY);
    }

    public String getBaseUrlForgeApi() {
        // Blocking read of observeBaseUrlForgeApi, which has no default.
        return observeBaseUrlForgeApi().toBlocking().first();
    }

    @Override
    @NotNull
    public ObservableSource<Boolean> getFiltersEnabledSingle() {
        // Wraps the RxJava 1 stream of observeFiltersEnabled via ObservableUtils to meet the
        // interface's io.reactivex return type.
        return ObservableUtils.toObservableSource(observeFiltersEnabled());
    }

    public String getWhatsNewUrl() {
        return prefs.observeStringWithDefault(FeatureFlag.WHATS_NEW_URL, "").toBlocking().first();
    }

    public int getSelectiveSyncChecklistsDownloadThreshold() {
        // Defaults to 0 while no threshold has been received.
        return prefs.observeInt(FeatureFlag.SELECTIVE_SYNC_CHECKLISTS_DOWNLOAD_THRESHOLD, 0).toBlocking().first();
    }

    /**
     * Reads the same key and default as isSyncActiveChecklistsEnabled, but through the observe
     * method below.
     */
    public boolean isSyncActiveChecklistsEnabledNow() {
        return observeSyncActiveChecklistsEnabled().toBlocking().first();
    }

    public Observable<Boolean> observeSyncActiveChecklistsEnabled() {
        return prefs.observeBoolean(FeatureFlag.SYNC_ACTIVE_CHECKLISTS_ENABLED, false);
    }

    // end region
}
