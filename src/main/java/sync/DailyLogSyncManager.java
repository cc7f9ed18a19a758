/*
 * Runs queued daily-log actions against the regional API and mirrors the results into the local
 * database. sync picks a handler for each action type. Most handlers follow the same path: read
 * the local row through dao, send one or more remote requests, write the outcome back through db
 * or dao, and map everything back to the original ActionEntity. Failures go one of two ways. Some
 * go to SyncErrorHandler, which records a failed action of a given type. Others are logged and
 * replaced by Boolean.FALSE so the action still completes. The class holds no mutable state of its
 * own; multi-step chains such as the note attachment upload pass intermediate values through
 * single-element arrays captured by their lambdas.
 */
package sync;

import app.sync.ActionEventBus;
import app.sync.ActionSyncManager;
import app.sync.ProjectSelector;
import app.sync.SyncErrorHandler;

import app.assignee.AppContextProvider;
import errorreporting.SyncException;
import errorreporting.SyncListException;
import app.di7.ComponentRegistry;
import logging.Logger;
import app.network.NetworkStatus;
import app.network.RegionalApiProvider;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.network.SessionNetworkConfig;
import app.prefs.SettingsRepository;
import app.res.ResourceIds2;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.FileUtils;
import app.util.MimeTypes;
import app.util.ResourceRef;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.dailylog.CreateDailyLogActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.CreateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.DeleteDailyLogAttachmentsActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.DeleteDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogAttachmentsActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogByIdActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogListActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogWidgetActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogWidgetByDailyLogIdActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.SyncDailyLogsActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogLaborItemActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogNoteActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherActionData;
import com.evrinex.bim.docs.data.model.action.data.dailylog.UpdateDailyLogWeatherFromProviderActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.exception.ActionException;
import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.Relationship;
import com.evrinex.bim.docs.data.model.base.RelationshipList;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.DailyLogNoteAttachmentRequest;
import com.evrinex.bim.docs.data.model.dailylog.request.GetWeatherSamplesRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchDailyLogRequest;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchDailyLogRequestData;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchWeatherRequest;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchWeatherRequestData;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemData;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogLaborItemRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.request.UpdateDailyLogNoteRequestBody;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogLaborItemResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.CreateDailyLogResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogAllAttachmentsResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogIncludedItemRelationships;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogNoteAttachmentResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogNoteResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogWeatherResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogsResponse;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItem;
import com.evrinex.bim.docs.data.model.dailylog.response.IncludedItemType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetAttributes;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.oss.PutOssObjectResponse;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.SyncType;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.google.gson.Gson;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import rx.Observable;

/**
 * Every handler ends by mapping its result back to the incoming action, so callers learn that the
 * work settled but not what was fetched. The fetched data reaches callers only through the local
 * database.
 */
public class DailyLogSyncManager implements ActionSyncManager {

    /**
     * Every request calls getForgeServiceForRegion() again instead of caching the returned service
     * in this class.
     */
    private final RegionalForgeService api;
    /**
     * Used only for the four note-attachment endpoints (create, update, list and delete), all
     * reached through getApi().
     */
    private final RegionalApiProvider apiClient;
    /**
     * Used only to PUT the raw file bytes of a note attachment to the bucket and object named by
     * the attachment's URN.
     */
    private final RegionalOssClient syncHelper;
    /**
     * Handles generic entity writes (updateEntity, insertEntitiesRx, updateEntitySyncStatus) and
     * project and company lookups, and is handed to SyncErrorHandler for recording failures.
     */
    private final DatabaseHelper db;
    /**
     * Daily-log specific store; its observe* methods return streams, so each caller chooses
     * between first() for a single snapshot and switchMap to react to every emission.
     */
    private final DailyLogLocalStore dao;
    /**
     * Never called here directly; it is only passed on to SyncErrorHandler.handleSyncError.
     */
    private final NetworkStatus dataLayer;
    /**
     * Only its dailyLogPermission() stream is used, and only its first value, to decide whether a
     * missing daily log may be created.
     */
    private final ProjectSelector eventBus;
    /**
     * Receives succeed, fail and emit calls that report the outcome of attachment actions and of
     * daily log creation.
     */
    private final ActionEventBus analytics;
    /**
     * Its issue store receives the raw create response of a new daily log before that log is
     * fetched again with its widgets.
     */
    private final ComponentRegistry emitter;
    /**
     * Supplies feature flags (error-report filtering, capture date on attachments, incremental
     * list sync) and the base URL prepended to attachment paths.
     */
    private final SettingsRepository featureFlags;
    /**
     * Formats the current date that closes the time range of an incremental list sync.
     */
    private final DateUtils dateUtils;
    /**
     * Only resolves the date range separator string placed between the two ends of the sync range.
     */
    private final AppContextProvider sessionNetworkConfig;

    /**
     * Stores its collaborators and does no other work; no request or database access happens until
     * an Observable returned by sync is subscribed.
     */
    public DailyLogSyncManager(RegionalForgeService api, DatabaseHelper db, RegionalOssClient syncHelper,
                               NetworkStatus dataLayer, ProjectSelector eventBus, ActionEventBus analytics,
                               ComponentRegistry emitter, RegionalApiProvider apiClient, SettingsRepository featureFlags,
                               DailyLogLocalStore dao,
                               DateUtils dateUtils, AppContextProvider sessionNetworkConfig) {
        this.api = api;
        this.syncHelper = syncHelper;
        this.db = db;
        this.dao = dao;
        this.dataLayer = dataLayer;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.emitter = emitter;
        this.apiClient = apiClient;
        this.featureFlags = featureFlags;
        this.dateUtils = dateUtils;
        this.sessionNetworkConfig = sessionNetworkConfig;
    }

    @Override
    public Observable<ActionEntity> sync(final ActionEntity action) {
        Logger.debug("Invoking action: %s", action);
        // Each supported action type maps to exactly one handler. Any other type yields an error
        // Observable carrying UNKNOWN_ACTION, so the caller's error path handles it instead of a
        // completion.
        switch (action.getActionType()) {
            case SYNC_DAILY_LOGS:
                return SyncDailyLogs(action);
            case SYNC_DAILY_LOG_WIDGET:
                return SyncDailyLogWidget(action);
            case SYNC_DAILY_LOG_WIDGET_BY_DAILY_LOG_ID:
                return SyncWidgetsByDailyLogId(action);
            case UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER:
                return UpdateWeatherFromProvider(action);
            case UPDATE_DAILY_LOG_WEATHER:
                return UpdateWeather(action);
            case CREATE_DAILY_LOG_LABOR_ITEM:
                return CreateLaborItem(action);
            case UPDATE_DAILY_LOG_LABOR_ITEM:
                return UpdateLaborItem(action);
            case DELETE_DAILY_LOG_LABOR_ITEM:
                return DeleteLaborItem(action);
            case UPDATE_DAILY_LOG_NOTE:
                return UpdateDailyLogNote(action);
            case UPDATE_DAILY_LOG:
                return UpdateDailyLog(action);
            case CREATE_DAILY_LOG:
                return CreateDailyLog(action);
            case SYNC_DAILY_LOG_BY_ID:
                return SyncDailyLogById(action);
            case SYNC_DAILY_LOG_LIST:
                return SyncDailyLogList(action);
            case CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT:
                return CreateNoteAttachment(action);
            case DELETE_DAILY_LOG_ATTACHMENT:
                return DeleteAttachment(action);
            default:
                return Observable.error(new ActionException(ActionException.ExceptionType.UNKNOWN_ACTION));
        }
    }

    /**
     * Generic so each caller gets back an Observable typed like the entity it passed in. The
     * entity and the failure type decide how SyncErrorHandler records the failed action.
     */
    @NonNull
    private <T extends Syncable> Observable<T> handleSyncError(final ActionEntity action,
                                                               final T entity,
                                                               final Throwable throwable,
                                                               final DatabaseHelper.FailedActionType type) {
        return SyncErrorHandler.handleSyncError(db, dataLayer, throwable, entity, action, type);
    }

    /**
     * Synchronize the daily logs of a specific date, with or without their widgets.
     */
    private Observable<ActionEntity> SyncDailyLogs(final ActionEntity action) {
        SyncDailyLogsActionData actionData = action.extractActionDataFromAction(SyncDailyLogsActionData.class);
        String containerId = actionData.containerId();
        String date = actionData.date();
        boolean includeWidgets = actionData.includeWidgets();

        // With widgets, the fetch may create a missing log and turns every error into FALSE.
        // Without widgets, the plain list has no error handler, so a failure reaches the action's
        // subscriber.
        Observable<Boolean> result = includeWidgets
                ? fetchDailyLogsWithWidgets(containerId, date)
                : fetchDailyLogsRemoteList(containerId, date);

        // The Boolean only tells whether the fetch succeeded; it is dropped here and the action
        // itself is emitted either way.
        return result.map(success -> returnActionBool(action, success));
    }

    /**
     * Synchronize a widget of a daily log by the widget type and the captured date.
     */
    private Observable<ActionEntity> SyncDailyLogWidget(final ActionEntity action) {
        SyncDailyLogWidgetActionData actionData = action.extractActionDataFromAction(SyncDailyLogWidgetActionData.class);
        String containerId = actionData.containerId();
        DailyLogsWidgetType widgetType = actionData.getWidgetType();
        String date = actionData.date();

        // syncWidgetByType turns fetch errors into FALSE, so this action completes normally even
        // when the widget could not be fetched.
        return syncWidgetByType(widgetType, containerId, date)
                .map(success -> returnEntity(action, success));
    }

    /**
     * Synchronize a widget of a daily log by the widget type and the daily log id.
     */
    private Observable<ActionEntity> SyncWidgetsByDailyLogId(ActionEntity action) {
        SyncDailyLogWidgetByDailyLogIdActionData actionData = action.extractActionDataFromAction(SyncDailyLogWidgetByDailyLogIdActionData.class);
        String containerId = actionData.containerId();
        String dailyLogId = actionData.dailyLogId();

        // There is no first(), so switchMap reruns the check for each emission of the local row
        // and cancels any widget sync still running for the previous emission.
        return dao.observeDailyLogById(containerId, dailyLogId)
                .switchMap(dailyLog -> syncWeatherWidget(actionData, action, dailyLog));
    }

    /**
     * Only daily logs without pending local changes are synchronized.
     */
    private Observable<ActionEntity> syncWeatherWidget(SyncDailyLogWidgetByDailyLogIdActionData actionData, ActionEntity action,
                                                       DailyLogEntity dailyLog) {
        // A non-zero counter returns the action at once without any request, so a row with local
        // edits still waiting to upload is not replaced by server data here.
        if (AppUtils2.integerToInt(dailyLog.syncCounter()) == 0) {
            return syncWidgetByTypeAlt(actionData.getWidgetType(), actionData.containerId(), actionData.dailyLogId())
                    .map(success -> returnActionEntity2(action, success));
        } else {
            return Observable.just(action);
        }
    }

    private Observable<Boolean> syncWidgetByTypeAlt(DailyLogsWidgetType widgetType, String containerId, String dailyLogId) {
        // Unlike syncWidgetByType there is no onErrorResumeNext here, so a failed fetch or an
        // empty response reaches the caller as an error.
        return fetchWidgetByDailyLogId(containerId, dailyLogId, widgetType)
                .switchMap(widget -> markWidgetSyncedById(widget));
    }

    /**
     * The blocking first() makes the SYNC_ERROR status write finish on the calling thread before
     * the error is handed to SyncErrorHandler, so the row is marked even if the returned
     * Observable is never subscribed.
     */
    private Observable<DailyLogAttachmentEntity> handlePostAttachmentError(final Throwable exception,
                                                                           final String attachmentId,
                                                                           final ActionEntity action) {
        // mark local attachment with sync status error and return the error
        dao.updateAttachmentSyncStatus(attachmentId, SyncStatus.SYNC_ERROR)
                .toBlocking()
                .first();
        return SyncErrorHandler.propagateError(db, exception, attachmentId, action,
                DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_ATTACHMENT);
    }

    /**
     * Convenience method to sync a widget of a daily log by the widget type and the captured date.
     */
    private Observable<Boolean> syncWidgetByType(DailyLogsWidgetType widgetType, String containerId, String date) {
        // The widget is saved first and then flagged SYNCED. Any error, including the "No daily
        // log found" raised for an empty response, is logged and becomes FALSE.
        return fetchWidgetByDate(containerId, date, widgetType)
                .switchMap(widget -> markWidgetSynced(widget))
                .onErrorResumeNext(e -> handleWidgetFetchError(e));
    }

    /**
     * Convenience method to fetch the included items or resources of a specific type.
     */
    private String widgetIncludes(DailyLogsWidgetType widgetType) {
        // The include string decides which related records the list endpoint embeds. For LABOR it
        // requests both the widget and its items, which parseIncludedItems needs in order to link
        // the items to their widget. Any other type yields null.
        switch (widgetType) {
            case WEATHER:
                return "weatherLog";
            case LABOR:
                return "labor,labor.items";
            case NOTE:
                return "notes";
            default:
                Logger.debug("Unimplemented widget type: %s", widgetType);
                return null;
        }
    }

    private Observable<BaseDailyLogWidgetEntity> fetchWidgetByDate(String containerId, String date,
                                                                   DailyLogsWidgetType widgetType) {
        // The response is validated so that saveDailyLogWithWidgets can safely read the first
        // daily log. Only the first entity of the saved list is then treated as the widget to
        // mark.
        return api.getForgeServiceForRegion().listDailyLogsWithInclude(containerId, date, widgetIncludes(widgetType))
                .switchMap(response -> validateDailyLogsResponse(response))
                .switchMap(response -> saveDailyLogWidgets(containerId, response))
                .map(widgets -> firstWidgetOrNull(widgets));
    }

    private Observable<BaseDailyLogWidgetEntity> fetchWidgetByDailyLogId(String containerId, String dailyLogId,
                                                                         DailyLogsWidgetType widgetType) {
        // Same pipeline as fetchWidgetByDate, except the lookup is by daily log id instead of by
        // captured date.
        return api.getForgeServiceForRegion().listDailyLogsByIdAndInclude(containerId, dailyLogId, widgetIncludes(widgetType))
                .switchMap(response -> validateDailyLogsResponse(response))
                .switchMap(response -> saveDailyLogsAlt(containerId, response))
                .map(widgets -> firstWidgetByIdOrNull(widgets));
    }

    private Observable<Boolean> markWidgetSynced(BaseDailyLogWidgetEntity widget) {
        // Writes SYNCED together with the SYNCED counter value in one update and emits that
        // update's Boolean result.
        return db.updateEntitySyncStatus(widget, SyncStatus.SYNCED, SyncCounter.SYNCED.getValue());
    }

    private Observable<Boolean> markWidgetSyncedById(BaseDailyLogWidgetEntity widget) {
        return db.updateEntitySyncStatus(widget, SyncStatus.SYNCED, SyncCounter.SYNCED.getValue());
    }

    private Observable<Boolean> handleWidgetFetchError(Throwable exception) {
        // Logging depends on the filtration flag, but FALSE is returned whether or not the error
        // was logged.
        if (featureFlags.isBugsnagFiltrationEnabled()) {
            Logger.exception(exception, buildLogContext("GET"));
        }
        return Observable.just(Boolean.FALSE);
    }

    /**
     * Update the weather widget with the samples of the weather provider.
     */
    private Observable<ActionEntity> UpdateWeatherFromProvider(ActionEntity action) {
        UpdateDailyLogWeatherFromProviderActionData actionData = action.extractActionDataFromAction(UpdateDailyLogWeatherFromProviderActionData.class);
        String containerId = actionData.containerId();
        String dailyLogId = actionData.dailyLogId();
        String widgetId = actionData.widgetId();
        String date = actionData.date();
        String location = actionData.location();

        // There is no first(), so every emission of the local weather row starts a new provider
        // fetch and patch, and any run still in flight for an earlier emission is cancelled.
        return dao.observeWeatherWidgetById(containerId, dailyLogId, widgetId)
                .switchMap(weatherWidget -> patchWeatherSamples(containerId, date, location, widgetId, action, weatherWidget))
                .map(weatherWidget -> returnActionWeatherFromProvider(action, weatherWidget));
    }

    /**
     * Fetches the weather samples and patches the weather widget with them.
     */
    private Observable<WeatherWidgetEntity> patchWeatherSamples(String containerId, String date, String location,
                                                                String widgetId, ActionEntity action,
                                                                WeatherWidgetEntity weatherWidget) {
        // Samples are requested for the action's date and location. They are copied into the local
        // widget, and that merged widget is then sent to the server as a patch. A failure in
        // either request goes to the error handler.
        return api.getForgeServiceForRegion().getWeatherSamples(containerId, GetWeatherSamplesRequestBody.create(date, location))
                .map(response -> applyWeatherSamples(weatherWidget, response))
                .switchMap(updatedWidget -> patchWeatherWidget(containerId, widgetId, updatedWidget))
                .onErrorResumeNext(e -> handleWeatherFromProviderError(action, weatherWidget, e));
    }

    private WeatherWidgetEntity applyWeatherSamples(WeatherWidgetEntity weatherWidget, DailyLogWeatherResponse response) {
        // Only the attributes of the response's data object are used; the id and other fields stay
        // those of the local widget.
        return copyWeatherAttributes(weatherWidget, response.data().attrs());
    }

    private WeatherWidgetEntity copyWeatherAttributes(WeatherWidgetEntity weatherWidget, WeatherWidgetAttributes attributes) {
        // toBuilder keeps every field of the local widget and replaces only these nine weather
        // attributes. The result is a new widget; the original entity is left unchanged.
        return weatherWidget.toBuilder()
                .setAttrs(weatherWidget.attrs().toBuilder().setDescription(attributes.description())
                        .setHighestTemperature(attributes.highestTemperature())
                        .setHighestTemperatureTime(attributes.highestTemperatureTime())
                        .setLowestTemperature(attributes.lowestTemperature())
                        .setLowestTemperatureTime(attributes.lowestTemperatureTime())
                        .setVisibility(attributes.visibility())
                        .setHumidity(attributes.humidity())
                        .setWind(attributes.wind())
                        .setPrecipitation(attributes.precipitation()).build()).build();
    }

    private Observable<WeatherWidgetEntity> patchWeatherWidget(String containerId, String widgetId,
                                                               WeatherWidgetEntity weatherWidget) {
        // The URL path uses the widgetId from the action, while the request body carries
        // weatherWidget.id().
        return api.getForgeServiceForRegion().patchDailyLogWeather(containerId, widgetId, buildWeatherRequest(weatherWidget))
                .switchMap(response -> saveWeatherFromProvider(weatherWidget, response));
    }

    @NonNull
    private PatchWeatherRequest buildWeatherRequest(WeatherWidgetEntity weatherWidget) {
        // Each of the nine attributes copied by copyWeatherAttributes is set under its matching
        // key, so the patch sends exactly the provider values.
        PatchWeatherRequestData requestData = new PatchWeatherRequestData(weatherWidget.id());
        requestData.setAttribute(PatchWeatherRequestData.Key.DESCRIPTION, weatherWidget.attrs().description());
        requestData.setAttribute(PatchWeatherRequestData.Key.HIGHEST_TEMPERATURE, weatherWidget.attrs().highestTemperature());
        requestData.setAttribute(PatchWeatherRequestData.Key.HIGHEST_TEMPERATURE_TIME, weatherWidget.attrs().highestTemperatureTime());
        requestData.setAttribute(PatchWeatherRequestData.Key.LOWEST_TEMPERATURE, weatherWidget.attrs().lowestTemperature());
        requestData.setAttribute(PatchWeatherRequestData.Key.LOWEST_TEMPERATURE_TIME, weatherWidget.attrs().lowestTemperatureTime());
        requestData.setAttribute(PatchWeatherRequestData.Key.VISIBILITY, weatherWidget.attrs().visibility());
        requestData.setAttribute(PatchWeatherRequestData.Key.HUMIDITY, weatherWidget.attrs().humidity());
        requestData.setAttribute(PatchWeatherRequestData.Key.WIND, weatherWidget.attrs().wind());
        requestData.setAttribute(PatchWeatherRequestData.Key.PRECIPITATION, weatherWidget.attrs().precipitation());
        return new PatchWeatherRequest(requestData);
    }

    private Observable<WeatherWidgetEntity> saveWeatherFromProvider(WeatherWidgetEntity weatherWidget,
                                                                    DailyLogWeatherResponse response) {
        // The patch response is not applied; the widget built from the samples is what gets stored
        // locally.
        return db.updateEntity(weatherWidget).map(success -> returnWeatherFromProvider(weatherWidget, success));
    }

    private static WeatherWidgetEntity returnWeatherFromProvider(WeatherWidgetEntity weatherWidget, Boolean success) {
        return weatherWidget;
    }

    private Observable<WeatherWidgetEntity> handleWeatherFromProviderError(final ActionEntity action,
                                                                           final WeatherWidgetEntity weatherWidget,
                                                                           final Throwable exception) {
        // Unlike the error handler of UpdateWeather, this one always logs the error before
        // recording the failed widget sync.
        Logger.exception(exception, buildLogContext("POST"));
        return handleSyncError(action, weatherWidget, exception, DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET);
    }

    /**
     * Update the weather widget of a daily log with the given values.
     */
    private Observable<ActionEntity> UpdateWeather(ActionEntity action) {
        UpdateDailyLogWeatherActionData actionData = action.extractActionDataFromAction(UpdateDailyLogWeatherActionData.class);
        String containerId = actionData.containerId();
        String dailyLogId = actionData.dailyLogId();
        String widgetId = actionData.widgetId();
        PatchWeatherRequestData patchWeatherRequestData = actionData.requestData();

        // first() takes a single snapshot of the row, so later local changes do not restart the
        // patch the way they do in UpdateWeatherFromProvider.
        return dao.observeWeatherWidgetById(containerId, dailyLogId, widgetId)
                .first()
                .switchMap(weatherEntity -> patchWeatherRemote(containerId, patchWeatherRequestData, action, weatherEntity))
                .map(weatherEntity -> returnActionWeather(action, weatherEntity));
    }

    /**
     * Patches the weather widget in the remote server.
     */
    private Observable<WeatherWidgetEntity> patchWeatherRemote(String containerId, PatchWeatherRequestData patchWeatherRequestData,
                                                               ActionEntity action, WeatherWidgetEntity weatherEntity) {
        // The remote widget id comes from the request data built when the action was queued. The
        // widgetId from the action data is used only for the local lookup.
        return api.getForgeServiceForRegion().patchDailyLogWeather(containerId, patchWeatherRequestData.id(),
                        new PatchWeatherRequest(patchWeatherRequestData))
                .switchMap(response -> saveWeatherWidget(weatherEntity, response))
                .onErrorResumeNext(e -> handlePatchWeatherError(action, weatherEntity, e));
    }

    private Observable<WeatherWidgetEntity> saveWeatherWidget(WeatherWidgetEntity weatherEntity, DailyLogWeatherResponse response) {
        // The row written back is the widget as it was read before the patch; neither the response
        // nor the request values are merged into it.
        return db.updateEntity(weatherEntity).map(success -> returnWeatherWidget(weatherEntity, success));
    }

    private static WeatherWidgetEntity returnWeatherWidget(WeatherWidgetEntity weatherEntity, Boolean success) {
        return weatherEntity;
    }

    private Observable<WeatherWidgetEntity> handlePatchWeatherError(final ActionEntity action,
                                                                    final WeatherWidgetEntity weatherWidget,
                                                                    final Throwable exception) {
        // No logging happens here; the error only reaches SyncErrorHandler as a
        // DAILY_LOG_WEATHER_WIDGET failure.
        return handleSyncError(action, weatherWidget, exception, DatabaseHelper.FailedActionType.DAILY_LOG_WEATHER_WIDGET);
    }

    /**
     * Create labor item.
     */
    private Observable<ActionEntity> CreateLaborItem(final ActionEntity action) {
        CreateDailyLogLaborItemActionData actionData = action.extractActionDataFromAction(CreateDailyLogLaborItemActionData.class);
        String containerId = actionData.containerId();
        String dailyLogId = actionData.dailyLogId();
        String widgetId = actionData.widgetId();
        String itemId = actionData.itemId();
        String companyOxygenId = actionData.companyOxygenId();
        String companyName = actionData.companyName();
        int index = actionData.index();

        Observable<String> companyIdObservable;
        // A company name in the action takes precedence over the stored company id. The id from
        // the action is used only when the name is null or empty.
        if (!AppUtils2.isNullOrEmpty(companyName)) {
            // The project that owns this container scopes the company lookup. If no company
            // matches the name, getCompanyOxygenId yields null and the item is created without a
            // company id.
            companyIdObservable = db.getProjectByIssueContainer(containerId)
                    .first()
                    .switchMap(projectEntity -> fetchCompanyOxygenId(companyName, projectEntity))
                    .map(DailyLogSyncManager::getCompanyOxygenId);
        } else {
            companyIdObservable = Observable.just(companyOxygenId);
        }

        // switchMap waits for the resolved company id, whether it came from the lookup or from the
        // action, before any labor request is built.
        return companyIdObservable.switchMap(companyId -> createLaborItemRemote(containerId, dailyLogId, widgetId, itemId, index, action, companyId));
    }

    private Observable<CompanyEntity> fetchCompanyOxygenId(String companyName, ProjectEntity projectEntity) {
        return db.getCompanyByName(projectEntity.id(), companyName).first();
    }

    private static String getCompanyOxygenId(CompanyEntity companyEntity) {
        // A null company maps to a null id instead of failing the chain.
        return companyEntity != null ? companyEntity.oxygenId() : null;
    }

    /**
     * Create a labor item of the labor widget in the remote server.
     */
    private Observable<ActionEntity> createLaborItemRemote(String containerId, String dailyLogId, String widgetId,
                                                           String requestItemId, int index, ActionEntity action,
                                                           String companyId) {
        // The labor widget is read once. It is what gets written back after a successful create,
        // and what is handed to SyncErrorHandler on failure.
        return dao.observeLaborWidget(containerId, dailyLogId, widgetId)
                .first()
                .switchMap(laborWidget -> postLaborItem(requestItemId, containerId, dailyLogId, widgetId, index, companyId, action, laborWidget))
                .map(laborWidget -> returnActionCreatedLabor(action, laborWidget));
    }

    private Observable<LaborWidgetEntity> postLaborItem(String requestItemId, String containerId, String dailyLogId,
                                                        String widgetId, int index, String companyId, ActionEntity action,
                                                        LaborWidgetEntity laborWidget) {
        // The same boxed zero fills both numeric attributes of the new item, and the fifth
        // attribute is null; the item id and index come from the action.
        Integer zero = 0;
        CreateDailyLogLaborItemRequestBody requestBody = CreateDailyLogLaborItemRequestBody.create(LaborWidgetItemEntity.create(requestItemId,
                containerId, dailyLogId, widgetId, LaborWidgetItemAttributes.create(index, companyId, zero, zero, null)));

        // The create response is not applied to local data; success only triggers saving the
        // widget as it was read.
        return api.getForgeServiceForRegion().createDailyLogLaborItem(containerId, requestBody)
                .switchMap(response -> saveCreatedLaborWidget(laborWidget, response))
                .onErrorResumeNext(e -> handleCreateLaborItemError(action, laborWidget, e));
    }

    private Observable<LaborWidgetEntity> saveCreatedLaborWidget(LaborWidgetEntity laborWidget,
                                                                 CreateDailyLogLaborItemResponse response) {
        return db.updateEntity(laborWidget).map(success -> returnCreatedLaborEntity(laborWidget, success));
    }

    private static LaborWidgetEntity returnCreatedLaborEntity(LaborWidgetEntity laborWidget, Boolean success) {
        return laborWidget;
    }

    private Observable<LaborWidgetEntity> handleCreateLaborItemError(final ActionEntity action,
                                                                     final LaborWidgetEntity entity,
                                                                     final Throwable exception) {
        // A failed create is always logged as a POST and then recorded against the whole labor
        // widget, not the single item.
        Logger.exception(exception, buildLogContext("POST"));
        return handleSyncError(action, entity, exception, DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET);
    }

    private static ActionEntity returnActionCreatedLabor(ActionEntity action, LaborWidgetEntity laborWidget) {
        return action;
    }

    /**
     * Update labor item.
     */
    private Observable<ActionEntity> UpdateLaborItem(final ActionEntity action) {

        UpdateDailyLogLaborItemActionData actionData = action.extractActionDataFromAction(UpdateDailyLogLaborItemActionData.class);
        String containerId = actionData.containerId();
        String dailyLogId = actionData.dailyLogId();
        String widgetId = actionData.widgetId();
        String itemId = actionData.itemId();
        String companyOxygenId = actionData.companyOxygenId();
        String companyName = actionData.companyName();
        Integer workerCount = actionData.workersCount();
        Integer workHour = actionData.totalHours();
        String comment = actionData.comment();

        Observable<String> companyIdObservable;
        // Same name-over-id rule as in CreateLaborItem: the stored id is used only when no company
        // name is given.
        if (!AppUtils2.isNullOrEmpty(companyName)) {
            companyIdObservable = db.getProjectByIssueContainer(containerId)
                    .first()
                    .switchMap(projectEntity -> fetchProjectCompany(companyName, projectEntity))
                    .map(DailyLogSyncManager::companyOxygenId);
        } else {
            companyIdObservable = Observable.just(companyOxygenId);
        }

        // The worker count, total hours and comment are passed on unchanged; only the company id
        // may have been replaced by the lookup.
        return companyIdObservable.switchMap(companyId -> updateLaborItemAction(containerId, dailyLogId,
                    widgetId, itemId, workerCount, workHour, comment, action, companyId));
    }

    private Observable<CompanyEntity> fetchProjectCompany(String companyName, ProjectEntity projectEntity) {
        return db.getCompanyByName(projectEntity.id(), companyName).first();
    }

    private static String companyOxygenId(CompanyEntity companyEntity) {
        return companyEntity != null ? companyEntity.oxygenId() : null;
    }

    /**
     * Update a labor item of the labor widget in the remote server.
     */
    private Observable<ActionEntity> updateLaborItemAction(String containerId, String dailyLogId, String widgetId, String itemId,
                                                           Integer workerCount,
                                                           Integer workHour, String comment,
                                                           ActionEntity action, String companyId) {
        // The widget snapshot serves both as the row written back on success and as the entity
        // handed to SyncErrorHandler on failure.
        return dao.observeLaborWidget(containerId, dailyLogId, widgetId)
                .first()
                .switchMap(laborWidget -> patchLaborItem(itemId, companyId, workerCount, workHour, comment, containerId, action, laborWidget))
                .map(laborWidget -> returnActionUpdatedLabor(action, laborWidget));
    }

    private Observable<LaborWidgetEntity> patchLaborItem(String itemId, String companyId, Integer workerCount,
                                                         Integer workHour, String comment, String containerId,
                                                         ActionEntity action, LaborWidgetEntity laborWidget) {
        // Only this item's company, worker count, hours and comment are sent, keyed by the item id
        // that also appears in the URL path.
        UpdateDailyLogLaborItemRequestBody requestBody = UpdateDailyLogLaborItemRequestBody.create(UpdateDailyLogLaborItemData.create(itemId,
                UpdateDailyLogLaborItemAttributes.create(companyId, workerCount, workHour, comment)));

        return api.getForgeServiceForRegion().updateDailyLogLaborItem(containerId, itemId, requestBody)
                .switchMap(response -> saveUpdatedLaborWidget(laborWidget, response))
                .onErrorResumeNext(e -> handleUpdateLaborItemError(action, laborWidget, e));
    }

    private Observable<LaborWidgetEntity> saveUpdatedLaborWidget(LaborWidgetEntity laborWidget,
                                                                 CreateDailyLogLaborItemResponse response) {
        // The response type is the one used for creation. As in the create path, the response
        // content is ignored and the widget is written back as read.
        return db.updateEntity(laborWidget).map(success -> returnUpdatedLaborEntity(laborWidget, success));
    }

    private static LaborWidgetEntity returnUpdatedLaborEntity(LaborWidgetEntity laborWidget, Boolean success) {
        return laborWidget;
    }

    private Observable<LaborWidgetEntity> handleUpdateLaborItemError(final ActionEntity action,
                                                                     final LaborWidgetEntity entity,
                                                                     final Throwable exception) {
        // Logged as a PATCH, then recorded as a DAILY_LOG_LABOR_WIDGET failure against the whole
        // widget.
        Logger.exception(exception, buildLogContext("PATCH"));
        return handleSyncError(action, entity, exception, DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET);
    }

    private static ActionEntity returnActionUpdatedLabor(ActionEntity action, LaborWidgetEntity laborWidget) {
        return action;
    }

    /**
     * Delete labor item.
     */
    private Observable<ActionEntity> DeleteLaborItem(final ActionEntity action) {
        DeleteDailyLogLaborItemActionData actionData = action.extractActionDataFromAction(DeleteDailyLogLaborItemActionData.class);
        String containerId = actionData.containerId();
        String itemId = actionData.itemId();
        String dailyLogId = actionData.dailyLogId();
        String widgetId = actionData.widgetId();

        // first() reads the widget once; it is written back after the remote delete succeeds.
        return dao.observeLaborWidget(containerId, dailyLogId, widgetId).first()
                .switchMap(laborEntity -> removeLaborItemRemote(containerId, itemId, action, laborEntity))
                .map(laborEntity -> returnActionLabor(action, laborEntity));
    }

    /**
     * Updates the sync status of the labor widget once its item was deleted.
     */
    private Observable<LaborWidgetEntity> updateLaborWidget(LaborWidgetEntity laborWidgetEntity, Object labor) {
        // The delete result is ignored; the widget row is written back unchanged, which routes it
        // through db.updateEntity after the item is gone remotely.
        return db.updateEntity(laborWidgetEntity)
                .map(success -> returnLaborEntity(laborWidgetEntity, success));
    }

    private static LaborWidgetEntity returnLaborEntity(LaborWidgetEntity laborWidgetEntity, Boolean success) {
        return laborWidgetEntity;
    }

    /**
     * Delete a labor item in the remote server.
     */
    private Observable<LaborWidgetEntity> removeLaborItemRemote(String containerId, String itemId, final ActionEntity action,
                                                                LaborWidgetEntity laborEntity) {
        // Only the remote item is deleted here; any local item row is not removed by this chain.
        return api.getForgeServiceForRegion().deleteDailyLogLaborItem(containerId, itemId)
                .switchMap(result -> updateLaborWidget(laborEntity, result))
                .onErrorResumeNext(throwable -> handleDeleteLaborItemError(action, laborEntity, throwable));
    }

    /**
     * Handle a delete item error.
     */
    private Observable<LaborWidgetEntity> handleDeleteLaborItemError(final ActionEntity action,
                                                                     final LaborWidgetEntity entity,
                                                                     final Throwable exception) {
        // Logged as a DELETE and recorded as a DAILY_LOG_LABOR_WIDGET failure.
        Logger.exception(exception, buildLogContext("DELETE"));
        return handleSyncError(action, entity, exception, DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET);
    }

    private static ActionEntity returnActionLabor(ActionEntity action, LaborWidgetEntity laborWidget) {
        return action;
    }

    /**
     * Delete daily log note attachment.
     */
    private Observable<ActionEntity> DeleteAttachment(final ActionEntity action) {
        DeleteDailyLogAttachmentsActionData actionData = action.extractActionDataFromAction(DeleteDailyLogAttachmentsActionData.class);
        String containerId = actionData.getContainerId();
        String localId = actionData.getAttachmentId();
        // The row is looked up by its local id, but from here on its id() is used for both the
        // status update and the remote delete.
        return dao.observeAttachmentByLocalId(localId).first()
                .switchMap(attachmentEntity -> deleteAttachmentWithStatus(containerId, action, attachmentEntity));
    }

    private Observable<ActionEntity> deleteAttachmentWithStatus(String containerId, ActionEntity action,
                                                                DailyLogAttachmentEntity attachmentEntity) {
        // The status is set to SYNC_IN_PROGRESS before the request, so the row carries that status
        // while the delete runs. Errors from the status write, the request or the status check all
        // reach handleDeleteAttachmentError.
        return dao.updateAttachmentSyncStatus(attachmentEntity.id(), SyncStatus.SYNC_IN_PROGRESS)
                .switchMap(success -> deleteAttachmentRemote(containerId, attachmentEntity, success))
                .map(response -> handleAttachmentDeleted(attachmentEntity, action, response))
                .onErrorResumeNext(throwable -> handleDeleteAttachmentError(attachmentEntity, action, throwable));
    }

    /**
     * Delete an attachment in the remote server.
     */
    private Observable<? extends Response<?>> deleteAttachmentRemote(String containerId,
                                                                      DailyLogAttachmentEntity attachmentEntity,
                                                                      Boolean success) {
        // The Boolean from the status write only sequences this call and is not checked.
        return apiClient.getApi().deleteDailyLogNoteAttachment(containerId, attachmentEntity.id());
    }

    /**
     * Delete the attachment locally once the remote deletion succeeded.
     */
    private ActionEntity handleAttachmentDeleted(DailyLogAttachmentEntity attachmentEntity, ActionEntity action, Response<?> response) {
        int statusCode = response.code();
        // Only status 200, as NanoHTTPD defines OK, counts as success. Any other code throws, and
        // the chain's onErrorResumeNext turns that into the error path.
        if (statusCode != NanoHTTPD.Response.Status.OK.getRequestStatus()) {
            Logger.error("Deletion of attachment %s failed", attachmentEntity.id());
            throw new IllegalStateException("Deletion of attachment failed");
        }
        Logger.debug("Attachment %s was deleted", attachmentEntity.id());
        // Success is reported before the local row is deleted.
        analytics.succeed(action);
        dao.deleteAttachment2(attachmentEntity.id());
        return action;
    }

    private Observable<ActionEntity> handleDeleteAttachmentError(DailyLogAttachmentEntity attachmentEntity,
                                                                 final ActionEntity action, Throwable exception) {
        // Logging depends on the filtration flag. The SYNC_ERROR marking and the failure report
        // below run either way.
        if (featureFlags.isBugsnagFiltrationEnabled()) {
            Logger.exception(exception, buildLogContext("DELETE"));
        }
        // handlePostAttachmentError blocks while it writes SYNC_ERROR, so the status is already
        // stored when this Observable is built.
        Observable<ActionEntity> result = handlePostAttachmentError(exception, attachmentEntity.id(), action)
                .map(attachment -> returnAction(action, attachment));
        // The failure is reported while the error path is assembled, before the returned
        // Observable is subscribed.
        analytics.fail(action);
        return result;
    }

    private static ActionEntity returnAction(ActionEntity action, DailyLogAttachmentEntity attachmentEntity) {
        return action;
    }

    /**
     * Update the note widget item in the remote server.
     */
    private Observable<ActionEntity> UpdateDailyLogNote(ActionEntity action) {
        UpdateDailyLogNoteActionData actionData = action.extractActionDataFromAction(UpdateDailyLogNoteActionData.class);
        String containerId = actionData.containerId();
        String dailyLogId = actionData.dailyLogId();
        String widgetId = actionData.widgetId();
        String content = actionData.content();

        // first() reads the note widget once; the new content comes only from the action data.
        return dao.observeNoteWidgetById(containerId, dailyLogId, widgetId)
                .first()
                .switchMap(noteWidget -> patchNoteWidget(containerId, widgetId, content, action, noteWidget))
                .map(noteWidget -> returnNoteEntity(action, noteWidget));
    }

    /**
     * Update the note widget item in the remote server.
     */
    private Observable<NoteWidgetEntity> patchNoteWidget(String containerId, String widgetId, String content,
                                                         ActionEntity action, NoteWidgetEntity noteWidget) {
        // The URL path uses the widgetId from the action. The body is the stored widget with its
        // content replaced.
        return api.getForgeServiceForRegion().updateDailyLogNote(containerId, widgetId, buildNoteRequest(noteWidget, content))
                .switchMap(response -> saveUpdatedNote(noteWidget, response))
                .onErrorResumeNext(e -> handleUpdateNoteError(action, noteWidget, e));
    }

    @NonNull
    private UpdateDailyLogNoteRequestBody buildNoteRequest(NoteWidgetEntity noteWidget, String content) {
        // Both builders copy the stored widget, so every field except content is sent as it is
        // stored locally.
        return UpdateDailyLogNoteRequestBody.create(noteWidget.toBuilder()
                .setAttrs(noteWidget.attrs().toBuilder().setContent(content).build()).build());
    }

    private Observable<NoteWidgetEntity> saveUpdatedNote(NoteWidgetEntity noteWidget, DailyLogNoteResponse response) {
        // The row written back is the widget as read, without the new content, and the response is
        // not applied.
        return db.updateEntity(noteWidget).map(success -> returnNoteWidget(noteWidget, success));
    }

    private static NoteWidgetEntity returnNoteWidget(NoteWidgetEntity noteWidget, Boolean success) {
        return noteWidget;
    }

    private Observable<NoteWidgetEntity> handleUpdateNoteError(final ActionEntity action,
                                                               final NoteWidgetEntity noteWidget,
                                                               final Throwable exception) {
        // Logged as a PATCH and recorded as a DAILY_LOG_NOTE_WIDGET failure.
        Logger.exception(exception, buildLogContext("PATCH"));
        return handleSyncError(action, noteWidget, exception, DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_WIDGET);
    }

    private static ActionEntity returnNoteEntity(ActionEntity action, NoteWidgetEntity note) {
        return action;
    }

    /**
     * Record errors
     */
    private String buildLogContext(String type) {
        // Produces a small JSON object for error logs. With type "GET" it holds service "DAILY
        // LOGS" and METHOD "GET", in whatever key order HashMap gives.
        HashMap<String, String> logContext = new HashMap<>();
        logContext.put("service", "DAILY LOGS");
        logContext.put("METHOD", type);
        return new Gson().toJson(logContext);
    }

    /**
     * Create note attachment in the remote server.
     */
    private Observable<ActionEntity> CreateNoteAttachment(ActionEntity action) {
        // Lambdas can only capture effectively final locals, so single-element arrays carry values
        // that later steps of the chain fill in and read.
        DailyLogAttachmentEntity[] fileNoteAttachment = new DailyLogAttachmentEntity[1];
        SyncDailyLogAttachmentsActionData actionData = action.extractActionDataFromAction(SyncDailyLogAttachmentsActionData.class);
        String containerId = actionData.getContainerId();
        String filePath = actionData.getFilePath();
        String localId = actionData.getLocalId();
        String noteItemId = actionData.getItemId();

        String[] fileMime = new String[1];
        File mFile = new File(filePath);

        // remote attachment id and uploaded file location, filled while the chain runs
        String[] dailyLogCreateData = new String[1];
        String[] downloadUrlWithParams = new String[1];
        // The attachment carried by the action is only a fallback; fetchAttachmentLocal replaces
        // it when a stored row exists.
        fileNoteAttachment[0] = actionData.getLocalAttachment();
        String capturedAt = actionData.getCapturedAt();
        // storeAttachmentIds parses the URN into this ref before uploadAttachmentFile reads its
        // owner and repo, so the order of the steps below is required.
        final ResourceRef resourceRef = new ResourceRef("");
        // The order matters. The attachment record must be created first because its response
        // supplies the remote id and the bucket URN. The bytes must be uploaded before the record
        // is patched to COMPLETED, and the local row is updated only after that.
        return dao.observeAttachmentByLocalId(localId)
                .first()
                .switchMap(attachmentEntity -> fetchAttachmentLocal(fileNoteAttachment, attachmentEntity))
                .switchMap(attachmentEntity -> markAttachmentInProgress(localId, attachmentEntity))
                .map(success -> recordFileKey(mFile, fileMime, success))
                .switchMap(success -> uploadAttachment(capturedAt, mFile, fileMime, noteItemId, containerId, success))
                .map(attachmentResponse -> storeAttachmentIds(dailyLogCreateData, resourceRef, attachmentResponse))
                .switchMap(success -> uploadAttachmentFile(mFile, resourceRef, success))
                .switchMap(ossResponse -> completeAttachmentUpload(downloadUrlWithParams, fileMime, containerId, dailyLogCreateData,
                        ossResponse))
                .switchMap(attachmentResponse -> updateAttachmentFromResponse(fileNoteAttachment, dailyLogCreateData, noteItemId,
                        downloadUrlWithParams, localId, attachmentResponse))
                .map(attachmentEntity -> deleteFileAndReturn(mFile, attachmentEntity))
                .map(attachmentEntity -> deleteAndReturn(action, attachmentEntity))
                .onErrorResumeNext(exception -> handleAttachmentError(noteItemId, action, fileNoteAttachment, exception))
                .map(attachmentEntity -> returnAttachmentEntity(action, attachmentEntity));
    }

    /**
     * Prefers the attachment stored locally over the one carried by the action.
     */
    private static Observable<DailyLogAttachmentEntity> fetchAttachmentLocal(DailyLogAttachmentEntity[] fileNoteAttachment,
                                                                             DailyLogAttachmentEntity attachmentEntity) {
        // A stored row wins over the action's copy, and it also replaces the array entry that the
        // later steps and the error handler read.
        if (attachmentEntity != null) {
            fileNoteAttachment[0] = attachmentEntity;
        }
        DailyLogAttachmentEntity attachment = fileNoteAttachment[0];
        // If neither a stored row nor an action copy exists, the chain fails before any status is
        // written or any request is sent.
        return attachment != null ? Observable.just(attachment)
                : Observable.error(new IllegalStateException("Attachment does not exist locally"));
    }

    private Observable<Boolean> markAttachmentInProgress(String localId, DailyLogAttachmentEntity attachmentEntity) {
        // The row is marked by its local id, because the remote id does not exist until the create
        // request returns.
        return dao.updateAttachmentSyncStatus(localId, SyncStatus.SYNC_IN_PROGRESS);
    }

    private static Boolean recordFileKey(File mFile, String[] fileMime, Boolean success) {
        // The MIME type comes only from the file name's extension, and it is stored for both the
        // create request and the completion patch.
        fileMime[0] = MimeTypes.extensionToMime(FileUtils.fileExtension(mFile.getName()));
        return success;
    }

    private Observable<DailyLogNoteAttachmentResponse> uploadAttachment(String capturedAt, File file, String[] fileMime,
                                                                        String noteItemId, String containerId,
                                                                        Boolean success) {
        // The capture date is sent only when the capture-on-date flag is on; otherwise the meta is
        // null.
        DailyLogNoteAttachmentRequest.Data.AttachmentMeta attachmentMeta = featureFlags.isDailyLogCaptureOnDateEnabled()
                ? new DailyLogNoteAttachmentRequest.Data.AttachmentMeta(capturedAt) : null;
        // The record is created with the file name, the optional meta, storage type "OSS", the
        // MIME type and a null status, and it is related to the note item identified by
        // noteItemId.
        DailyLogNoteAttachmentRequest attachmentRequest = new DailyLogNoteAttachmentRequest(new DailyLogNoteAttachmentRequest.Data(
                "notes_attachments",
                new DailyLogNoteAttachmentRequest.Data.Attributes(file.getName(), attachmentMeta, "OSS", fileMime[0], null),
                new DailyLogNoteAttachmentRequest.Data.Relationships(
                        new DailyLogNoteAttachmentRequest.Data.Relationships.Notes(
                                new DailyLogNoteAttachmentRequest.Data.Relationships.Notes.NoteData(
                                        "notes", noteItemId)))
        ));
        return apiClient.getApi().createDailyLogNoteAttachment(containerId, attachmentRequest);
    }

    private Boolean storeAttachmentIds(String[] dailyLogCreateData,
                                       ResourceRef resourceRef,
                                       final DailyLogNoteAttachmentResponse attachmentsResponse) {
        // The remote attachment id is kept for the completion patch and for the local row.
        dailyLogCreateData[0] = attachmentsResponse.getData().getId();
        // The URN whose type is "OSS" names the bucket and object that the next step uploads to;
        // if none matches, null is parsed.
        resourceRef.parse(findOssUrn(attachmentsResponse.getData().getAttributes().getUrns()));
        return Boolean.TRUE;
    }

    private String findOssUrn(List<DailyLogNoteAttachmentResponse.Data.Attributes.Urn> mUrns) {
        // Returns the first URN whose type equals "OSS" and null when none does; the comparison is
        // written so that a null type cannot throw.
        for (DailyLogNoteAttachmentResponse.Data.Attributes.Urn urn : mUrns) {
            if ("OSS".equals(urn.getType())) {
                return urn.getUrn();
            }
        }
        return null;
    }

    private Observable<PutOssObjectResponse> uploadAttachmentFile(File file, ResourceRef ossUrn, Boolean success) {
        // The whole file is read into memory before the upload, so memory use grows with the
        // attachment size.
        byte[] content = FileUtils.readFileBytes(file);
        // The bucket and object key come from the parsed URN's owner and repo.
        return syncHelper.putOssObject(ossUrn.getOwner(), ossUrn.getRepo(), SessionNetworkConfig.createTextBody(content));
    }

    private Observable<DailyLogNoteAttachmentResponse> completeAttachmentUpload(String[] downloadUrlWithParams,
                                                                                String[] fileMime, String containerId,
                                                                                String[] dailyLogCreateData,
                                                                                PutOssObjectResponse ossResponse) {
        // The upload's Location is kept as the attachment's URL for the local row.
        downloadUrlWithParams[0] = ossResponse.getLocation();
        // The second request sends only the MIME type and status "COMPLETED", without name, meta,
        // storage type or relationships.
        DailyLogNoteAttachmentRequest request = new DailyLogNoteAttachmentRequest(new DailyLogNoteAttachmentRequest.Data(
                "notes_attachments",
                new DailyLogNoteAttachmentRequest.Data.Attributes(null, null, null, fileMime[0], "COMPLETED"), null));
        // first() ensures a single response even if the service Observable emits more than once.
        return apiClient.getApi().updateDailyLogNoteAttachment(containerId, dailyLogCreateData[0], request).first();
    }

    private Observable<DailyLogAttachmentEntity> updateAttachmentFromResponse(DailyLogAttachmentEntity[] fileNoteAttachment,
                                                                              String[] dailyLogCreateData,
                                                                              String noteItemId,
                                                                              String[] downloadUrlWithParams,
                                                                              String localId,
                                                                              DailyLogNoteAttachmentResponse attachmentResponse) {
        String dailyLogId = fileNoteAttachment[0].getDailyLogId();
        // A row marked EXISTS_LOCALLY becomes EXISTING now that the server holds it. Any other
        // deletion status is looked up by its value and kept.
        DeletedItemSync.Status deletionStatus = Objects.equals(DeletedItemSync.Status.EXISTS_LOCALLY.value(),
                fileNoteAttachment[0].getDeletionStatus())
                ? DeletedItemSync.Status.EXISTING
                : DeletedItemSync.Status.findByValue(fileNoteAttachment[0].getDeletionStatus());
        DailyLogAttachmentEntity attachment = fileNoteAttachment[0];
        DailyLogNoteAttachmentResponse.Data.Attributes attributes = attachmentResponse.getData().getAttributes();
        // Name and audit fields come from the completion response, the id from the create
        // response, and the URL from the upload Location.
        attachment.setName(attributes.getName());
        attachment.setRemoteId(dailyLogCreateData[0]);
        attachment.setDailyLogId(dailyLogId);
        attachment.setItemId(noteItemId);
        attachment.setUrl(downloadUrlWithParams[0]);
        attachment.setCreatedAt(attributes.getCreatedAt());
        attachment.setCreatedBy(attributes.getCreatedBy());
        attachment.setUpdatedAt(attributes.getUpdatedAt());
        attachment.setUpdatedBy(attributes.getModifiedBy());
        attachment.setLocalId(localId);
        // The row is flagged SYNCED only here, after all three remote steps have succeeded.
        attachment.setSyncStat(SyncStatus.SYNCED.getValue());
        attachment.setDeletionStatus(deletionStatus.value());
        // The local id is passed separately so dao can find the row that was created before the
        // remote id existed.
        return dao.updateAttachment(attachment, localId);
    }

    private static DailyLogAttachmentEntity deleteFileAndReturn(File file, DailyLogAttachmentEntity attachmentEntity) {
        // The local copy of the file is removed only after the local row points at the uploaded
        // URL; the Boolean returned by delete is ignored.
        file.delete();
        return attachmentEntity;
    }

    private DailyLogAttachmentEntity deleteAndReturn(ActionEntity action, DailyLogAttachmentEntity attachmentEntity) {
        // Reports success and passes the entity through unchanged.
        analytics.succeed(action);
        return attachmentEntity;
    }

    private Observable<DailyLogAttachmentEntity> handleAttachmentError(String noteItemId, ActionEntity action,
                                                                       DailyLogAttachmentEntity[] fileNoteAttachment,
                                                                       Throwable exception) {
        // The error is wrapped together with the note item id and always logged as a POST.
        Logger.exception(new SyncException("Failed to create daily log note item attachment " + noteItemId + " ", exception),
                buildLogContext("POST"));
        // The array entry holds the stored row or the action's copy, whichever
        // fetchAttachmentLocal last set.
        Observable<DailyLogAttachmentEntity> result = handleSyncError(action, fileNoteAttachment[0], exception,
                DatabaseHelper.FailedActionType.DAILY_LOG_NOTE_ATTACHMENT);
        // The failure is reported when the error path is built, not when the returned Observable
        // emits.
        analytics.fail(action);
        return result;
    }

    private static ActionEntity returnAttachmentEntity(ActionEntity action, DailyLogAttachmentEntity attachmentEntity) {
        return action;
    }

    /**
     * Synchronize all the daily logs of the project page by page.
     */
    private Observable<ActionEntity> SyncDailyLogList(ActionEntity action) {
        // fromCallable turns a failure to extract the action data into an error, so it reaches
        // handleUpdateError like a failed page would.
        return Observable.fromCallable(() -> extractListAction(action))
                .map(actionData -> paginateDailyLogs(action, actionData))
                .onErrorResumeNext(exception -> handleUpdateError(action, exception));
    }

    private static SyncDailyLogListActionData extractListAction(ActionEntity action) throws Exception {
        return action.extractActionDataFromAction(SyncDailyLogListActionData.class);
    }

    private Observable<ActionEntity> handleUpdateError(ActionEntity action, Throwable throwable) {
        return handleListError(throwable, action);
    }

    private Observable<ActionEntity> handleListError(final Throwable exception, final ActionEntity action) {
        // Failures are recorded under the project daily log list sync type as a pagination failure
        // instead of against a single entity.
        return SyncErrorHandler.propagateError(db, exception, SyncType.PROJECT_DAILY_LOG_LIST.getValue(), action,
                DatabaseHelper.FailedActionType.PAGINATION_FAILURE);
    }

    /**
     * Pagination of daily log.
     */
    private ActionEntity paginateDailyLogs(final ActionEntity action, final SyncDailyLogListActionData actionData) {
        final String containerId = actionData.containerId();
        String lastSyncedTime = actionData.lastSyncedTime();

        // A missing or empty last-sync time falls back to the earliest representable instant, so
        // the range covers every daily log.
        if (lastSyncedTime == null || lastSyncedTime.isEmpty()) {
            // get daily logs in project up to now
            lastSyncedTime = "0001-01-01T00:00:00Z";
        }
        // The range is "<from><separator><now>". For an empty last-sync time it begins with
        // "0001-01-01T00:00:00Z", followed by the separator resource and today's date formatted by
        // dateUtils.
        String syncedSince = lastSyncedTime +
                sessionNetworkConfig.getString(ResourceIds2.date_range_separator) +
                dateUtils.formatDate(new Date());

        boolean hasNextPage = true;
        int page = 0;
        int limit = 10000;
        // Each page blocks the thread running this map until it has been fetched and saved. The
        // loop ends when a response reports no next page.
        while (hasNextPage) {
            BaseResponse response = fetchDailyLogsPage(containerId, limit, page, syncedSince)
                    .toBlocking()
                    .first();
            hasNextPage = response.hasNextPage();
            // The page argument grows by the limit each round, so successive requests pass 0, then
            // 10000, then 20000.
            page += limit;
        }

        return action;
    }

    /**
     * Fetch the daily logs by its pages.
     */
    private Observable<DailyLogsResponse> fetchDailyLogsPage(String containerId, int limit, int page, String syncedSince) {
        // The incremental-sync flag picks between listing only logs updated within syncedSince and
        // listing every log in sorted order.
        Observable<DailyLogsResponse> request = featureFlags.isDailyLogsIncrementalSyncEnabled()
                ? api.getForgeServiceForRegion().listDailyLogsUpdatedAfter(containerId, limit, page, syncedSince)
                : api.getForgeServiceForRegion().listDailyLogsSorted(containerId, limit, page);
        // Each failure goes through withTimeout, which waits 5 seconds and then re-raises it.
        // retry(3) then resubscribes up to three more times, for at most four attempts. Only the
        // final error is logged and passed on.
        return request.retryWhen(observable -> withTimeout(observable))
                .retry(3L)
                .doOnError(exception -> logDailyLogListError(exception))
                .switchMap(dailyLogsResponse -> saveDailyLogPage(containerId, dailyLogsResponse));
    }

    private static Observable withTimeout(Observable observable) {
        // The delay is applied to each error notification before it is turned back into an error,
        // which ends that attempt after 5 seconds.
        return observable.delay(5L, TimeUnit.SECONDS).flatMap(error -> Observable.error((Throwable) error));
    }

    /**
     * Log the error when the paging of daily logs fail.
     */
    private void logDailyLogListError(final Throwable exception) {
        // Wrapped in a list-sync exception so the message and the cause both reach the log.
        Logger.exception(new SyncListException("Failed to sync daily log list" + exception.getMessage(), exception),
                buildLogContext("GET"));
    }

    private Observable<DailyLogsResponse> saveDailyLogPage(String containerId, DailyLogsResponse response) {
        // The local logs are read once and used to filter the page through
        // EntityLists.excludeUnsynced. Each remaining log is copied as SYNCED, and the list is
        // saved. The original response is emitted so the loop can read hasNextPage.
        return dao.observeDailyLogs(containerId)
                .first()
                .map(localDailyLogs -> mergeDailyLogs(response, localDailyLogs))
                .switchMap(Observable::from)
                .flatMap(dailyLog -> copyAsSynced(containerId, dailyLog))
                .toList()
                .switchMap(dailyLogs -> saveDailyLogList(containerId, dailyLogs))
                .map(savedDailyLogs -> returnDailyLogsResponse(response, savedDailyLogs));
    }

    private static List<DailyLogEntity> mergeDailyLogs(DailyLogsResponse dailyLogsResponse, List<DailyLogEntity> localDailyLogs) {
        return EntityLists.excludeUnsynced(dailyLogsResponse.dailyLogs(), localDailyLogs);
    }

    private Observable<DailyLogEntity> copyAsSynced(String containerId, DailyLogEntity dailyLog) {
        // Wrapped in an Observable only so the copy fits the flatMap; the copy itself is done
        // synchronously.
        return Observable.just(copyDailyLogWithState(containerId, dailyLog));
    }

    /**
     * Stores the synced time of the first daily log and saves the page.
     */
    private Observable<List<DailyLogEntity>> saveDailyLogList(String containerId, List<DailyLogEntity> dailyLogs) {
        String syncedAt;
        // The synced time is taken from the first log of the filtered page. An empty page, or a
        // first log without syncedAt, leaves the stored time unchanged.
        if (!AppUtils2.isEmptyCollection(dailyLogs)) {
            syncedAt = dailyLogs.get(0).attrs().syncedAt();
        } else {
            syncedAt = null;
        }
        if (syncedAt != null) {
            // This is written while the chain is assembled, before saveDailyLogs has stored the
            // page.
            dao.saveLastSyncedTime(containerId, syncedAt);
        }
        return dao.saveDailyLogs(dailyLogs);
    }

    private static DailyLogsResponse returnDailyLogsResponse(DailyLogsResponse response, List savedDailyLogs) {
        return response;
    }

    /**
     * Synchronize daily log by id in the remote server.
     */
    private Observable<ActionEntity> SyncDailyLogById(final ActionEntity action) {
        SyncDailyLogByIdActionData actionData = action.extractActionDataFromAction(SyncDailyLogByIdActionData.class);
        String containerId = actionData.containerId();
        String dailyLogId = actionData.dailyLogId();
        // There is no first(), so every emission of the local row repeats the check and the fetch,
        // and switchMap cancels a run still in flight.
        return dao.observeDailyLogById(actionData.containerId(), actionData.dailyLogId())
                .switchMap(dailyLog -> syncDailyLogByIdIfNeeded(containerId, dailyLogId, actionData, action, dailyLog));
    }

    /**
     * Only daily logs without pending local changes are synchronized.
     */
    private Observable<ActionEntity> syncDailyLogByIdIfNeeded(String containerId, String dailyLogId,
                                                              SyncDailyLogByIdActionData actionData, ActionEntity action,
                                                              DailyLogEntity dailyLog) {
        // As in syncWeatherWidget, a pending local change skips the sync and returns the action
        // unchanged.
        if (AppUtils2.integerToInt(dailyLog.syncCounter()) == 0) {
            // Note attachments are synced first. Their Boolean only sequences the daily log fetch,
            // so an attachment failure does not stop it.
            return fetchNoteWidgetsLocal(containerId, dailyLogId)
                    .switchMap(success -> syncDailyLogByIdWidgets(actionData, containerId, dailyLogId, action, success));
        } else {
            return Observable.just(action);
        }
    }

    private Observable<ActionEntity> syncDailyLogByIdWidgets(SyncDailyLogByIdActionData actionData, String containerId,
                                                             String dailyLogId, final ActionEntity action,
                                                             Boolean success) {
        // Both branches emit TRUE on success. Only the widget branch turns errors into FALSE; the
        // plain fetch lets them propagate.
        return (actionData.includeWidgets()
                ? fetchDailyLogByIdWithWidgets(containerId, dailyLogId)
                : fetchDailyLogById(containerId, dailyLogId))
                    .map(result -> returnEntityBool(action, result));
    }

    /**
     * Synchronize the attachments of the note widget of a daily log.
     */
    private Observable<Boolean> fetchNoteWidgetsLocal(String containerId, String dailyLogId) {
        // For each emission of the note widget stream, a newer emission cancels an attachment
        // fetch still in flight.
        return dao.observeNoteWidgets(containerId, dailyLogId)
                .switchMap(noteWidget -> syncNoteAttachments(containerId, dailyLogId, noteWidget));
    }

    private Observable<Boolean> syncNoteAttachments(String containerId, String dailyLogId, NoteWidgetEntity noteWidget) {
        // Without a note widget there is nothing to fetch, and TRUE lets the daily log sync
        // continue.
        if (noteWidget != null) {
            // Asks for at most 50 attachments of this note, and only those whose status is
            // "COMPLETED".
            return apiClient.getApi().getDailyLogNoteAttachments(containerId, 50, noteWidget.id(), "COMPLETED")
                    .map(response -> mapNoteAttachments(dailyLogId, containerId, noteWidget, response))
                    .switchMap(dao::saveAttachments)
                    .map(attachments -> returnTrue(attachments))
                    .onErrorResumeNext(e -> handleFetchError(e));
        }
        return Observable.just(Boolean.TRUE);
    }

    private List<DailyLogAttachmentEntity> mapNoteAttachments(String dailyLogId, String containerId,
                                                              NoteWidgetEntity noteWidget,
                                                              DailyLogAllAttachmentsResponse response) {
        return toAttachmentEntities(response, dailyLogId, containerId, noteWidget);
    }

    private List<DailyLogAttachmentEntity> toAttachmentEntities(DailyLogAllAttachmentsResponse response, String dailyLogId,
                                                                String containerId, BaseDailyLogWidgetEntity widget) {
        // The base URL is read once per response and prefixed to every attachment's bucket path.
        String baseUrl = featureFlags.getBaseUrlForgeApi();
        List<DailyLogAttachmentEntity> attachments = new ArrayList<>();
        for (DailyLogNoteAttachmentResponse.Data data : response.getData()) {
            // The path is built from the first "OSS" URN of each attachment.
            String ossPath = buildOssPath(findOssUrn(data.getAttributes().getUrns()));
            DailyLogNoteAttachmentResponse.Data.Attributes attributes = data.getAttributes();
            // The capture date is taken only when the server sent attachment meta; otherwise it is
            // null.
            String capturedAt = attributes.getAttachmentMeta() != null ? attributes.getAttachmentMeta().getCapturedAt() : null;
            // Each entity carries the server id, the container and daily log, the full URL, the
            // audit fields and name, SYNCED status and counter, the owning widget's id, and
            // EXISTING as its deletion status.
            attachments.add(new DailyLogAttachmentEntity(data.getId(), containerId, dailyLogId, baseUrl + ossPath,
                    attributes.getUpdatedAt(), attributes.getModifiedBy(), attributes.getCreatedAt(),
                    attributes.getCreatedBy(), attributes.getName(), SyncStatus.SYNCED.getValue(),
                    SyncCounter.SYNCED.getValue(), widget.id(), true, null, DeletedItemSync.Status.EXISTING.value(),
                    capturedAt));
        }
        return attachments;
    }

    private String buildOssPath(String ossUrn) {
        Object[] args = new Object[2];
        ResourceRef resourceRef = new ResourceRef(ossUrn);
        args[0] = resourceRef.getOwner();
        args[1] = resourceRef.getRepo();
        // The URN's owner and repo fill the two slots. An owner "b1" and repo "f.png" give
        // "/oss/v2/buckets/b1/objects/f.png".
        return String.format("/oss/v2/buckets/%1$s/objects/%2$s", args);
    }

    private static Boolean returnTrue(List attachments) {
        return Boolean.TRUE;
    }

    private Observable<Boolean> handleFetchError(Throwable t) {
        // Logs the error and emits FALSE instead of failing.
        Logger.exception(t, "%s", buildLogContext("GET"));
        return Observable.just(Boolean.FALSE);
    }

    private static ActionEntity returnEntityBool(ActionEntity entity, Boolean success) {
        return entity;
    }

    /**
     * Update the daily log in the remote server.
     */
    private Observable<ActionEntity> UpdateDailyLog(final ActionEntity action) {
        UpdateDailyLogActionData actionData = action.extractActionDataFromAction(UpdateDailyLogActionData.class);
        String containerId = actionData.containerId();
        String dailyLogId = actionData.dailyLogId();
        // The stored JSON is parsed when the handler runs, before the Observable is returned, so a
        // parse failure throws from this call and does not reach the error handler.
        PatchDailyLogRequestData requestData = PatchDailyLogRequestData.fromJson(actionData.data());
        PatchDailyLogRequest request = new PatchDailyLogRequest(requestData);

        // There is no first(), so every emission of the local row sends the same patch again and
        // cancels a patch still in flight.
        return dao.observeDailyLogById(containerId, dailyLogId)
                .switchMap(dailyLog -> patchDailyLog(containerId, dailyLogId, request, action, dailyLog))
                .map(dailyLog -> returnEntityDailyLog(action, dailyLog));
    }

    private Observable<DailyLogEntity> patchDailyLog(String containerId, String dailyLogId, PatchDailyLogRequest request,
                                                     ActionEntity action, DailyLogEntity dailyLog) {
        // The response replaces the local daily log. A failure is recorded against the local row
        // read above.
        return api.getForgeServiceForRegion().patchDailyLog(containerId, dailyLogId, request)
                .switchMap(response -> saveCreatedDailyLog(containerId, response))
                .onErrorResumeNext(exception -> handleDailyLogError(action, dailyLog, exception));
    }

    private Observable<DailyLogEntity> saveCreatedDailyLog(String containerId, CreateDailyLogResponse response) {
        // A null response saves nothing and emits null.
        if (response != null) {
            return dao.saveDailyLog(containerId, response.dailyLogs());
        }
        return Observable.just(null);
    }

    private Observable<DailyLogEntity> handleDailyLogError(ActionEntity action, DailyLogEntity entity, Throwable exception) {
        // Recorded as a DAILY_LOG failure without logging.
        return handleSyncError(action, entity, exception, DatabaseHelper.FailedActionType.DAILY_LOG);
    }

    private static ActionEntity returnEntityDailyLog(ActionEntity action, DailyLogEntity entity) {
        return action;
    }

    /**
     * Create a daily log
     */
    private Observable<ActionEntity> CreateDailyLog(final ActionEntity action) {
        CreateDailyLogActionData actionData = action.extractActionDataFromAction(CreateDailyLogActionData.class);
        String containerId = actionData.containerId();
        String date = actionData.date();
        String title = actionData.title();

        // The create response only supplies the new id. The log is then fetched again with all
        // four widget includes, and that first result is what gets stored. Every error is logged
        // and becomes FALSE.
        return createDailyLogRequest(date, containerId, title)
                .switchMap(dailyLogResponse -> createDailyLogRemote(containerId, dailyLogResponse))
                .switchMap(dailyLogsResponse -> firstDailyLog(dailyLogsResponse))
                .switchMap(dailyLogEntity -> saveDailyLogLocally(containerId, action, dailyLogEntity))
                .onErrorResumeNext(exception -> handlePostError(exception))
                .map(result -> returnActionEntity(action, result));
    }

    private Observable<CreateDailyLogResponse> createDailyLogRequest(String date, String containerId, String title) {
        // The id is left empty for the server to assign. The log is sent as SYNCED, and its last
        // flag, the one copyDailyLogWithState reads as widgetsDownloaded, is TRUE.
        return api.getForgeServiceForRegion()
                .createDailyLog(containerId,
                        CreateDailyLogRequestBody.create(DailyLogEntity.create("", containerId, DailyLogAttributes.create(date, title),
                                SyncStatus.SYNCED.getValue(), Integer.valueOf(SyncCounter.SYNCED.getValue()), Boolean.TRUE)));
    }

    /**
     * Publishes the created daily log and fetches it with all its widgets.
     */
    private Observable<DailyLogsResponse> createDailyLogRemote(String containerId, final CreateDailyLogResponse dailyLogResponse) {
        // The raw create response is published before the follow-up fetch, so it is published even
        // if that fetch fails.
        emitter.getIssueStore().emit(dailyLogResponse);
        return api.getForgeServiceForRegion().listDailyLogsWithIncludes(containerId, dailyLogResponse.dailyLogs().id(),
                "weatherLog,labor,labor.items,notes");
    }

    private static Observable<DailyLogEntity> firstDailyLog(DailyLogsResponse response) {
        // get(0) throws on an empty list, and that exception ends in handlePostError.
        return Observable.just(response.dailyLogs().get(0));
    }

    private Observable<Boolean> saveDailyLogLocally(String containerId, ActionEntity action, DailyLogEntity dailyLog) {
        return saveDailyLogEntity(containerId, dailyLog)
                .map(success -> reportDailyLogCreated(action, dailyLog, success));
    }

    @NonNull
    private Observable<Boolean> saveDailyLogEntity(final String containerId,
                                                   final DailyLogEntity entity) {
        Logger.debug("Response parsed, saving daily log to DB");
        // The fetched log is stored as SYNCED under this container.
        DailyLogEntity entityToUpdate = copyDailyLogWithState(containerId, entity);
        // A created daily log has no local row yet, so it is upserted.
        return dao.saveDailyLogs(java.util.Collections.singletonList(entityToUpdate)).map(saved -> Boolean.TRUE);
    }

    @NonNull
    private DailyLogEntity copyDailyLogWithState(final String containerId, final DailyLogEntity mDailyLogEntity) {
        // Id, attributes and widgetsDownloaded come from the given entity; the container, sync
        // status and counter are forced.
        return DailyLogEntity.create(mDailyLogEntity.id(), containerId,
                mDailyLogEntity.attrs(), SyncStatus.SYNCED.getValue(), Integer.valueOf(SyncCounter.SYNCED.getValue()),
                mDailyLogEntity.widgetsDownloaded());
    }

    private Boolean reportDailyLogCreated(ActionEntity action, DailyLogEntity dailyLog, Boolean success) {
        // The success event carries the new daily log's id, so listeners can find the created row.
        analytics.emit(ActionEventBus.createEvent(action, ActionEventBus.ActionStatus2.SUCCESS).withExtra("id", dailyLog.id()));
        return Boolean.TRUE;
    }

    private Observable<Boolean> handlePostError(Throwable exception) {
        // Errors are only logged; they are not recorded through SyncErrorHandler, and the action
        // still completes.
        Logger.exception(exception, "%s", buildLogContext("POST"));
        return Observable.just(Boolean.FALSE);
    }

    private static ActionEntity returnActionEntity(final ActionEntity action, final Boolean result) {
        return action;
    }

    /**
     * Fetch the daily logs of a date with all their widgets. Users that can edit get a daily log created when none
     * exists for the date.
     */
    private Observable<Boolean> fetchDailyLogsWithWidgets(String containerId, String date) {
        // zip waits for both the first permission value and the list response before any decision
        // is made.
        return Observable.zip(eventBus.dailyLogPermission().first(),
                        api.getForgeServiceForRegion().listDailyLogsWithInclude(containerId, date, "weatherLog,labor,labor.items,notes"),
                        Pair::new)
                .switchMap(pair -> resolveDailyLogResponse(date, containerId, pair))
                .switchMap(response -> validateDailyLogsResponse(response))
                .switchMap(response -> saveDailyLogListResponse(containerId, response))
                .map(list -> returnTrueFromList(list))
                .onErrorResumeNext(e -> handleSyncWidgetsError(e));
    }

    private Observable<? extends DailyLogsResponse> resolveDailyLogResponse(String date, String containerId,
                                                                            Pair<DailyLogPermissionLevel, DailyLogsResponse> pair) {
        DailyLogPermissionLevel permissionLevel = pair.first;
        DailyLogsResponse response = pair.second;
        // Without Edit permission the response passes through unchanged. An empty list then fails
        // validation and ends as FALSE.
        if (permissionLevel != DailyLogPermissionLevel.Edit) {
            return Observable.just(response);
        }
        return createDailyLogIfMissing(date, containerId, response);
    }

    @NonNull
    private Observable<? extends DailyLogsResponse> createDailyLogIfMissing(String date, String containerId,
                                                                            DailyLogsResponse response) {
        // Creation happens only when no log exists for the date, so repeated syncs do not create
        // duplicates for a date that already has one.
        if (response.dailyLogs().size() > 0) {
            return Observable.just(response);
        }
        return createDailyLogForDate(date, containerId)
                .switchMap(created -> createDailyLogFetch(containerId, date, created));
    }

    private Observable<CreateDailyLogResponse> createDailyLogForDate(String date, String containerId) {
        // Unlike CreateDailyLog, the log is created with only the date, and widgetsDownloaded is
        // FALSE.
        return api.getForgeServiceForRegion()
                .createDailyLog(containerId,
                        CreateDailyLogRequestBody.create(DailyLogEntity.create("", containerId, DailyLogAttributes.create(date),
                                SyncStatus.SYNCED.getValue(), Integer.valueOf(SyncCounter.SYNCED.getValue()), Boolean.FALSE)));
    }

    /**
     * Fetching the daily logs from remote server.
     */
    private Observable<DailyLogsResponse> createDailyLogFetch(String containerId, String date, CreateDailyLogResponse response) {
        // The create response is ignored; listing by date again brings back the new log together
        // with its widget includes.
        return api.getForgeServiceForRegion().listDailyLogsWithInclude(containerId, date, "weatherLog,labor,labor.items,notes");
    }

    @NonNull
    private Observable<DailyLogsResponse> validateDailyLogsResponse(DailyLogsResponse response) {
        Logger.debug("Daily logs response validation check");
        // Failing on an empty list guarantees the savers that follow can read dailyLogs().get(0).
        if (response.dailyLogs().size() == 0) {
            return Observable.error(new Exception("No daily log found"));
        }
        return Observable.just(response);
    }

    private static Boolean returnTrueFromList(List labor) {
        return Boolean.TRUE;
    }

    private Observable<Boolean> handleSyncWidgetsError(final Throwable exception) {
        if (featureFlags.isBugsnagFiltrationEnabled()) {
            Logger.exception(exception, buildLogContext("GET"));
        } else {
            Logger.exception(exception, "Error syncing widgets: %s", exception.getMessage());
        }
        // The error is logged in one of two formats depending on the flag, and FALSE is emitted
        // either way.
        return Observable.just(Boolean.FALSE);
    }

    /**
     * Get the daily logs of a date without their widgets.
     */
    @NonNull
    private Observable<Boolean> fetchDailyLogsRemoteList(String containerId, String date) {
        // There is no error handler, so a failed request or save reaches the caller. The logs are
        // inserted as the server returned them, without being copied as SYNCED.
        return api.getForgeServiceForRegion().listDailyLogs(containerId, date)
                .switchMap(dailyLogsResponse -> saveFetchedDailyLogs(containerId, dailyLogsResponse))
                .map(list -> returnTrueFromDailyLogs(list));
    }

    private Observable<List<DailyLogEntity>> saveFetchedDailyLogs(String containerId, DailyLogsResponse response) {
        return db.insertEntitiesRx(response.dailyLogs(), containerId);
    }

    private static Boolean returnTrueFromDailyLogs(List list) {
        return Boolean.TRUE;
    }

    /**
     * Synchronize the daily log by its id with all its widgets.
     */
    private Observable<Boolean> fetchDailyLogByIdWithWidgets(String containerId, String dailyLogId) {
        // Same include set as CreateDailyLog, so the log and all of its widget kinds are refreshed
        // together.
        return api.getForgeServiceForRegion().listDailyLogsWithIncludes(containerId, dailyLogId, "weatherLog,labor,labor.items,notes")
                .switchMap(response -> validateDailyLogsResponse(response))
                .switchMap(response -> saveDailyLogsFromResponse(containerId, response))
                .map(list -> returnTrueList(list))
                .onErrorResumeNext(e -> handleWidgetSyncError(e));
    }

    private static Boolean returnTrueList(List labor) {
        return Boolean.TRUE;
    }

    private Observable<Boolean> handleWidgetSyncError(Throwable error) {
        if (featureFlags.isBugsnagFiltrationEnabled()) {
            Logger.exception(error, buildLogContext("GET"));
        } else {
            Logger.exception(error, "Error syncing widgets: %s", error.getMessage());
        }
        return Observable.just(Boolean.FALSE);
    }

    /**
     * Synchronize the daily log by its id without its widgets.
     */
    @NonNull
    private Observable<Boolean> fetchDailyLogById(String containerId, String dailyLogId) {
        // Inserts the logs from the response directly, with no validation or widget parsing.
        // Errors propagate to the caller.
        return api.getForgeServiceForRegion().listDailyLogsById(containerId, dailyLogId)
                .switchMap(response -> saveFetchedDailyLog(containerId, response))
                .map(list -> returnBool(list));
    }

    private Observable<List<DailyLogEntity>> saveFetchedDailyLog(String containerId, DailyLogsResponse response) {
        return db.insertEntitiesRx(response.dailyLogs(), containerId);
    }

    private static Boolean returnBool(List list) {
        return Boolean.TRUE;
    }

    private Observable<? extends List<DbEntity>> saveDailyLogWidgets(String containerId, DailyLogsResponse response) {
        // Both names delegate to the same saver, so the date and id widget paths store
        // identically.
        return saveDailyLogWithWidgets(containerId, response);
    }

    private Observable<? extends List<DbEntity>> saveDailyLogsAlt(String containerId, DailyLogsResponse response) {
        return saveDailyLogWithWidgets(containerId, response);
    }

    private static BaseDailyLogWidgetEntity firstWidgetOrNull(List<DbEntity> data) {
        // Returns null for an empty list. The cast assumes the first saved entity is a widget.
        return !data.isEmpty() ? (BaseDailyLogWidgetEntity) data.get(0) : null;
    }

    private static BaseDailyLogWidgetEntity firstWidgetByIdOrNull(List<DbEntity> data) {
        return !data.isEmpty() ? (BaseDailyLogWidgetEntity) data.get(0) : null;
    }

    /**
     * Parse the widgets of a daily log and save them to the local database.
     */
    @NotNull
    private Observable<? extends List<DbEntity>> saveDailyLogWithWidgets(String containerId, DailyLogsResponse response) {
        // The list holds only widgets and labor items; the daily log row itself is not saved by
        // this path.
        List<DbEntity> objects = new ArrayList<>();
        Logger.debug("Response parsed, saving daily log to DB");
        DailyLogEntity mLoggedData = response.dailyLogs().get(0);

        Logger.debug("Parsing widgets from the included items of the response");
        parseIncludedItems(objects, mLoggedData, response);

        Logger.debug("Saving daily log widgets to DB");
        // Once the widgets are inserted, local labor items missing from this response are pruned.
        // The inserted list is what gets emitted.
        return db.insertEntitiesRx(objects, containerId)
                .switchMap(saved -> syncWidgetsFromList(containerId, mLoggedData, objects, saved));
    }

    private Observable<List<DbEntity>> syncWidgetsFromList(String containerId, DailyLogEntity dailyLog, List<DbEntity> objects,
                                                           List<DbEntity> saved) {
        return syncLaborItemsForWidget(containerId, dailyLog.id(), objects)
                .map(items -> returnSavedList(saved, items));
    }

    private static List<DbEntity> returnSavedList(List<DbEntity> saved, List<DbEntity> items) {
        return saved;
    }

    /**
     * Save the daily log and its widgets.
     */
    private Observable<List<DbEntity>> saveDailyLogListResponse(String containerId, DailyLogsResponse dailyLogsResponse) {
        // The daily log row is stored as SYNCED with widgetsDownloaded TRUE and goes first in the
        // list, ahead of its widgets.
        final List<DbEntity> list = new ArrayList<>();
        Logger.debug("Response parsed, saving daily log to DB");
        DailyLogEntity mDailyLogData = dailyLogsResponse.dailyLogs().get(0);
        DailyLogEntity entityToSave = DailyLogEntity.create(mDailyLogData.id(), containerId,
                mDailyLogData.attrs(), SyncStatus.SYNCED.getValue(), Integer.valueOf(SyncCounter.SYNCED.getValue()), Boolean.TRUE);
        list.add(entityToSave);
        Logger.debug("Parsing widgets from the included items of the response");
        parseIncludedItems(list, entityToSave, dailyLogsResponse);

        Logger.debug("Saving daily log widgets to DB");
        // There is no first(), so each change to the local widgets reruns the prune, the filter
        // and the insert.
        return dao.observeAllWidgets(containerId, entityToSave.id())
                .switchMap(dailyLogWidgets -> syncWidgetsForDailyLog(containerId, entityToSave, list, mDailyLogData, dailyLogWidgets));
    }

    private Observable<List<DbEntity>> saveWidgetList(String containerId, List<DbEntity> list) {
        return db.insertEntitiesRx(list, containerId);
    }

    private List<DbEntity> filterWidgetsForPublish(DailyLogEntity mDailyRepresentation, List<DbEntity> objects,
                                                   List<BaseDailyLogWidgetEntity> localWidgets, List<DbEntity> present) {
        // For a log whose status is not PUBLISHED, the server entities are filtered against the
        // ids of the local widgets. A published log saves them as the server sent them.
        return mDailyRepresentation.attrs().getStatus() != DailyLogStatus.PUBLISHED
                ? excludeUnsyncedOrKeep(objects, localWidgets) : objects;
    }

    private Observable<List<DbEntity>> syncWidgetsForDailyLog(String containerId, DailyLogEntity entityToSave,
                                                              List<DbEntity> objects, DailyLogEntity mRepresentation,
                                                              List<BaseDailyLogWidgetEntity> localWidgets) {
        // Labor items are pruned before the publish-dependent filter picks what to insert.
        return syncLaborItemsForWidget(containerId, entityToSave.id(), objects)
                .map(labor -> filterWidgetsForPublish(mRepresentation, objects, localWidgets, labor))
                .switchMap(labor -> saveWidgetList(containerId, labor));
    }

    /**
     * Save the daily log and its widgets.
     */
    private Observable<List<DbEntity>> saveDailyLogsFromResponse(String containerId, DailyLogsResponse responses) {
        List<DbEntity> objects = new ArrayList<>();
        Logger.debug("Response parsed, saving daily log to DB");
        DailyLogEntity mLogData = responses.dailyLogs().get(0);
        // Built the same way as in saveDailyLogListResponse: SYNCED, the SYNCED counter, and
        // widgetsDownloaded TRUE.
        DailyLogEntity mRepresentation = DailyLogEntity.create(mLogData.id(), containerId,
                mLogData.attrs(), SyncStatus.SYNCED.getValue(), Integer.valueOf(SyncCounter.SYNCED.getValue()), Boolean.TRUE);
        objects.add(mRepresentation);
        Logger.debug("Parsing widgets from the included items of the response");
        parseIncludedItems(objects, mRepresentation, responses);

        Logger.debug("Saving daily log widgets to DB");
        // Reruns on every change to the local widget stream, in the same way as
        // saveDailyLogListResponse.
        return dao.observeAllWidgets(containerId, mRepresentation.id())
                .switchMap(list -> syncLaborWidgets(containerId, mRepresentation, objects, mLogData, list));
    }

    private List<DbEntity> filterLaborWidgets(DailyLogEntity entRep, List<DbEntity> objects,
                                              List<BaseDailyLogWidgetEntity> localWidgets, List<DbEntity> laborItems) {
        // Same rule as filterWidgetsForPublish: a non-published log is filtered against the local
        // widget ids.
        return entRep.attrs().getStatus() != DailyLogStatus.PUBLISHED
                ? excludeUnsyncedOrKeep(objects, localWidgets) : objects;
    }

    private Observable<List<DbEntity>> saveWidgets(String containerId, List<DbEntity> labor) {
        return db.insertEntitiesRx(labor, containerId);
    }

    private Observable<List<DbEntity>> syncLaborWidgets(String containerId, DailyLogEntity mRepresentation,
                                                        List<DbEntity> objects, DailyLogEntity entRep,
                                                        List<BaseDailyLogWidgetEntity> localWidgets) {
        // Same order as syncWidgetsForDailyLog: prune, then filter, then insert.
        return syncLaborItemsForWidget(containerId, mRepresentation.id(), objects)
                .map(labor -> filterLaborWidgets(entRep, objects, localWidgets, labor))
                .switchMap(labor -> saveWidgets(containerId, labor));
    }

    @NonNull
    private List<DbEntity> excludeUnsyncedOrKeep(List<DbEntity> objects, List<BaseDailyLogWidgetEntity> localWidgets) {
        // The local widgets are reduced to their ids, and EntityLists.exclude filters the server
        // entities by those ids.
        return EntityLists.exclude(objects, EntityLists.ids(localWidgets));
    }

    /**
     * Deletes the local labor items of the first labor widget that are no longer part of the given entities.
     */
    private Observable<List<DbEntity>> syncLaborItemsForWidget(String containerId, String dailyLogId, List<DbEntity> labor) {
        // Only the first labor widget in the list is considered. The ids of every labor item in
        // the list count as present on the server.
        for (DbEntity entity : labor) {
            if (entity instanceof LaborWidgetEntity) {
                LaborWidgetEntity laborWidget = (LaborWidgetEntity) entity;
                Set<String> ids = new HashSet<>();
                for (DbEntity item : labor) {
                    if (item instanceof LaborWidgetItemEntity) {
                        ids.add(((LaborWidgetItemEntity) item).id());
                    }
                }
                return fetchNewLaborItems(containerId, dailyLogId, laborWidget.id(), ids)
                        .map(success -> returnLaborList(labor, success));
            }
        }
        // A list without a labor widget leaves the local labor items untouched.
        return Observable.just(labor);
    }

    private static List<DbEntity> returnLaborList(List<DbEntity> labor, Boolean success) {
        return labor;
    }

    private Observable<Boolean> fetchNewLaborItems(String containerId, String dailyLogId, String widgetId, Set<String> ids) {
        // Local labor items are compared with the server's item ids, and any that are not among
        // them are deleted under this widget.
        return dao.observeLaborItems(containerId, dailyLogId)
                .map(present -> findNewLaborItemIds(ids, present))
                .switchMap(removedIds -> syncLaborItems(containerId, dailyLogId, widgetId, removedIds));
    }

    /**
     * Collects the local ids that the server did not return. With server ids {a, b} and local
     * items a, b, c, the result is [c].
     */
    private static List<String> findNewLaborItemIds(Set<String> ids, List<LaborWidgetItemEntity> present) {
        List<String> result = new ArrayList<>();
        for (LaborWidgetItemEntity laborItem : present) {
            if (!ids.contains(laborItem.id())) {
                result.add(laborItem.id());
            }
        }
        return result;
    }

    private Observable<Boolean> syncLaborItems(String containerId, String dailyLogId, String widgetId, List<String> removedIds) {
        // Skips the delete call when nothing is missing.
        return !removedIds.isEmpty() ? dao.deleteLaborItems(containerId, dailyLogId, widgetId, removedIds)
                : Observable.just(Boolean.TRUE);
    }

    /**
     * Creates the widget entities of a daily log from the included items of the response.
     */
    private void parseIncludedItems(List<DbEntity> list, DailyLogEntity dailyLog, DailyLogsResponse response) {
        List<IncludedItem> includedItems = response.includedItems();
        // A response without included items adds nothing, and the list is left as it was.
        if (includedItems != null) {
            Gson gson = AppUtils2.getAutoValueGson();
            // labor item id -> id of the labor widget that references it
            Map<String, String> laborItemWidgetIds = new HashMap<>();
            Map<String, LaborWidgetItemAttributes> laborItemAttributes = new HashMap<>();
            String dailyLogId = dailyLog.id();
            String containerId = dailyLog.containerId();
            for (IncludedItem item : includedItems) {
                IncludedItemType type = item.getType();
                // Items whose type is not recognised come back with a null type and are skipped
                // without a log entry.
                if (type != null) {
                    switch (type) {
                        case WEATHER: {
                            Logger.debug("Parsing and creating Weather widget");
                            WeatherWidgetAttributes attributes = gson.fromJson(item.attributes(), WeatherWidgetAttributes.class);
                            list.add(WeatherWidgetEntity.create(item.id(), containerId, dailyLogId, attributes, SyncStatus.SYNCED,
                                    Integer.valueOf(SyncCounter.SYNCED.getValue())));
                            break;
                        }
                        case LABOR: {
                            Logger.debug("Parsing and creating Labor widget");
                            LaborWidgetAttributes attributes = gson.fromJson(item.attributes(), LaborWidgetAttributes.class);
                            LaborWidgetEntity laborWidget = LaborWidgetEntity.create(item.id(), containerId, dailyLogId,
                                    attributes, SyncStatus.SYNCED, Integer.valueOf(SyncCounter.SYNCED.getValue()));
                            DailyLogIncludedItemRelationships relationships = item.relationships();
                            if (relationships != null) {
                                RelationshipList items = relationships.items();
                                if (items != null) {
                                    List<Relationship> itemRelationships = items.data();
                                    if (itemRelationships != null) {
                                        for (Relationship relationship : itemRelationships) {
                                            // Only relationships whose server type name maps to
                                            // LABOR_ITEM are linked to this widget.
                                            if (IncludedItemType.findByServerName(relationship.typeRaw())
                                                    == IncludedItemType.LABOR_ITEM) {
                                                laborItemWidgetIds.put(relationship.id(), laborWidget.id());
                                            }
                                        }
                                    }
                                }
                            }
                            list.add(laborWidget);
                            break;
                        }
                        case LABOR_ITEM: {
                            Logger.debug("Parsing Labor widget Item attributes");
                            LaborWidgetItemAttributes attributes = gson.fromJson(item.attributes(), LaborWidgetItemAttributes.class);
                            laborItemAttributes.put(item.id(), attributes);
                            break;
                        }
                        case NOTE: {
                            Logger.debug("Parsing and creating Note widget");
                            NoteWidgetAttributes attributes = gson.fromJson(item.attributes(), NoteWidgetAttributes.class);
                            list.add(NoteWidgetEntity.create(item.id(), containerId, dailyLogId, attributes, SyncStatus.SYNCED,
                                    Integer.valueOf(SyncCounter.SYNCED.getValue())));
                            break;
                        }
                        default:
                            // Recognised types other than the four handled here are logged and
                            // skipped.
                            Logger.error("Unsupported widget type: %s", type.getServerName());
                            break;
                    }
                }
            }
            for (Map.Entry<String, LaborWidgetItemAttributes> entry : laborItemAttributes.entrySet()) {
                String itemId = entry.getKey();
                LaborWidgetItemAttributes attributes = entry.getValue();
                String widgetId = laborItemWidgetIds.get(itemId);
                // Only items linked from a labor widget become entities. With widget W linking i1
                // and i2, the included items i1, i2 and i3 yield entities for i1 and i2 under W,
                // and i3 is dropped. The items are added in HashMap order.
                if (widgetId != null) {
                    Logger.debug("Creating Labor widget Item");
                    list.add(LaborWidgetItemEntity.create(itemId, containerId, dailyLogId, widgetId, attributes));
                }
            }
        }
    }

    /**
     * These adapters drop the intermediate result and emit the original action, so every handler
     * ends with the same element type.
     */
    private static ActionEntity returnEntity(ActionEntity action, Boolean success) {
        return action;
    }

    private static ActionEntity returnActionEntity2(ActionEntity action, Boolean success) {
        return action;
    }

    private static ActionEntity returnActionBool(ActionEntity action, Boolean success) {
        return action;
    }

    private static ActionEntity returnActionWeather(ActionEntity action, WeatherWidgetEntity weatherWidget) {
        return action;
    }

    private static ActionEntity returnActionWeatherFromProvider(ActionEntity action, WeatherWidgetEntity weatherWidget) {
        return action;
    }
}
