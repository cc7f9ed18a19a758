/*
 * Builds queued sync actions for daily logs. Each public factory method packs its arguments into a
 * type-specific action-data object, serializes it to a JSON string, and wraps it in an
 * ActionEntity tagged with an ActionType and an ActionPriority. Create, update and delete actions
 * get UPDATE priority, while every sync action gets IMMEDIATE_SYNC. A separate group of helpers
 * turns one weather attribute and its value into a PatchWeatherRequestData, whose type matches the
 * request parameter of updateDailyLogWeather. The class keeps no state, so the methods can be
 * called in any order.
 */
package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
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
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchDailyLogRequestData;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchWeatherRequestData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

/**
 * Has no fields and only static methods. Each factory method builds its action without reading any
 * shared state.
 */
public class DailyLogActionFactory {

    /**
     * The date is passed through as a string and is not parsed or checked here.
     */
    @NonNull
    public static ActionEntity createDailyLog(String projectId, String companyId, String dailyLogDate) {
        final String data = CreateDailyLogActionData.create(projectId, companyId, dailyLogDate).toJsonString();
        return ActionEntity.create(ActionType.CREATE_DAILY_LOG, data, ActionPriority.UPDATE);
    }

    /**
     * The quantity is a primitive int here, so a missing value cannot be passed as null.
     */
    @NonNull
    public static ActionEntity createDailyLogLaborItem(String projectId, String companyId, String dailyLogId,
                                                       String laborName, String laborTypeId, int quantity) {
        final ActionData data = CreateDailyLogLaborItemActionData.create(projectId, companyId,
                dailyLogId, laborName, laborTypeId, quantity);
        return ActionEntity.create(ActionType.CREATE_DAILY_LOG_LABOR_ITEM, data.toJsonString(), ActionPriority.UPDATE);
    }

    /**
     * The action-data constructor takes its arguments in a different order than this method:
     * companyId and dailyLogId come after parent. Because most of them are Strings, swapping two
     * of them would still compile, so keep the order when editing.
     */
    public static ActionEntity createDailyLogNoteAttachment(String projectId, String companyId, String dailyLogId,
                                                            String attachmentId, String providerId,
                                                            DailyLogAttachmentEntity parent, String gtFileVersionId) {
        final String data = new SyncDailyLogAttachmentsActionData(projectId, attachmentId, providerId, parent,
                companyId, dailyLogId, gtFileVersionId).toJsonString();
        return ActionEntity.create(ActionType.CREATE_DAILY_LOG_NOTE_ITEM_ATTACHMENT, data, ActionPriority.UPDATE);
    }

    /**
     * The delete payload carries only the project and the attachment id, with no company or daily
     * log id.
     */
    public static ActionEntity deleteDailyLogAttachments(String projectId, String attachmentId) {
        final String data = new DeleteDailyLogAttachmentsActionData(projectId, attachmentId).toJsonString();
        return ActionEntity.create(ActionType.DELETE_DAILY_LOG_ATTACHMENT, data, ActionPriority.UPDATE);
    }

    @NonNull
    public static ActionEntity deleteDailyLogLaborItem(String projectId, String companyId, String dailyLogId,
                                                       String itemId) {
        final ActionData data = DeleteDailyLogLaborItemActionData.create(projectId, companyId, dailyLogId, itemId);
        return ActionEntity.create(ActionType.DELETE_DAILY_LOG_LABOR_ITEM, data.toJsonString(), ActionPriority.UPDATE);
    }

    /**
     * withSyncOfItem is a boxed Boolean and is handed to create unchanged, so a null is passed on
     * rather than replaced with false.
     */
    @NonNull
    public static ActionEntity syncDailyLogById(String projectId, String dailyLogId, Boolean withSyncOfItem) {
        final ActionData data = SyncDailyLogByIdActionData.create(projectId, dailyLogId, withSyncOfItem);
        return ActionEntity.create(ActionType.SYNC_DAILY_LOG_BY_ID, data.toJsonString(), ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * Sync actions like this one use IMMEDIATE_SYNC, not the UPDATE priority used for edits.
     */
    public static ActionEntity syncDailyLogList(String projectId, String dailyLogFilterViewDefinitionId) {
        final String data = SyncDailyLogListActionData.create(projectId, dailyLogFilterViewDefinitionId).toJsonString();
        return ActionEntity.create(ActionType.SYNC_DAILY_LOG_LIST, data, ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * viewType is dereferenced to get its view type, so passing null throws a NullPointerException
     * before any action is built.
     */
    @NonNull
    public static ActionEntity syncDailyLogWidget(String projectId, String dailyLogFilterViewDefinitionId,
                                                  DailyLogsWidgetType viewType) {
        final ActionData data = SyncDailyLogWidgetActionData.create(projectId, dailyLogFilterViewDefinitionId,
                viewType.getViewType());
        return ActionEntity.create(ActionType.SYNC_DAILY_LOG_WIDGET, data.toJsonString(), ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * Mirrors syncDailyLogWidget, but it targets one daily log by id instead of a filter view
     * definition.
     */
    @NonNull
    public static ActionEntity syncDailyLogWidgetByDailyLogId(String projectId, String dailyLogId,
                                                              DailyLogsWidgetType viewType) {
        final ActionData data = SyncDailyLogWidgetByDailyLogIdActionData.create(
                projectId,
                dailyLogId,
                viewType.getViewType()
        );
        return ActionEntity.create(ActionType.SYNC_DAILY_LOG_WIDGET_BY_DAILY_LOG_ID, data.toJsonString(),
                ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * withAttachments is boxed like withSyncOfItem and is passed to create as given.
     */
    @NonNull
    public static ActionEntity syncDailyLogs(String projectId, String companyId, Boolean withAttachments) {
        final ActionData data = SyncDailyLogsActionData.create(projectId, companyId, withAttachments);
        return ActionEntity.create(ActionType.SYNC_DAILY_LOGS, data.toJsonString(), ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * The patch is turned into JSON first, and that string becomes part of the action data, which
     * is then serialized again. A null requestData throws a NullPointerException at that first
     * call.
     */
    @NonNull
    public static ActionEntity updateDailyLog(String projectId, String dailyLogId,
                                              PatchDailyLogRequestData requestData) {
        final ActionData data = UpdateDailyLogActionData.create(projectId, dailyLogId, requestData.toJsonString());
        return ActionEntity.create(ActionType.UPDATE_DAILY_LOG, data.toJsonString(), ActionPriority.UPDATE);
    }

    /**
     * The numeric fields are boxed Integers, so callers can pass null for them. laborNote is also
     * carried along.
     */
    @NonNull
    public static ActionEntity updateDailyLogLaborItem(String projectId, String companyId, String dailyLogId,
                                                       String laborItemId, String laborName, Integer laborTypeId,
                                                       Integer quantity, String laborNote) {
        final ActionData data = UpdateDailyLogLaborItemActionData.create(projectId, companyId, dailyLogId,
                laborItemId, laborName, laborTypeId, quantity, laborNote);
        return ActionEntity.create(ActionType.UPDATE_DAILY_LOG_LABOR_ITEM, data.toJsonString(), ActionPriority.UPDATE);
    }

    /**
     * The note text goes into the action data as given, and the note is addressed by both
     * dailyLogId and noteId.
     */
    @NonNull
    public static ActionEntity updateDailyLogNote(String projectId, String dailyLogId, String noteId, String text) {
        final ActionData data = UpdateDailyLogNoteActionData.create(projectId, dailyLogId, noteId, text);
        return ActionEntity.create(ActionType.UPDATE_DAILY_LOG_NOTE, data.toJsonString(), ActionPriority.UPDATE);
    }

    /**
     * Unlike updateDailyLog, the request object itself goes to create, not its JSON string.
     */
    public static ActionEntity updateDailyLogWeather(String projectId, String companyId, String dailyLogId,
                                                     PatchWeatherRequestData requestData) {
        final ActionData data = UpdateDailyLogWeatherActionData.create(projectId, companyId, dailyLogId, requestData);
        return ActionEntity.create(ActionType.UPDATE_DAILY_LOG_WEATHER, data.toJsonString(), ActionPriority.UPDATE);
    }

    /**
     * Latitude and longitude travel as strings. Only the coordinates are stored in the action, not
     * any weather values.
     */
    public static ActionEntity updateDailyLogWeatherFromProvider(String projectId, String companyId,
                                                                 String dailyLogId, String latitude, String longitude) {
        final ActionData data = UpdateDailyLogWeatherFromProviderActionData.create(projectId, companyId,
                dailyLogId, latitude, longitude);
        return ActionEntity.create(ActionType.UPDATE_DAILY_LOG_WEATHER_FROM_PROVIDER, data.toJsonString(),
                ActionPriority.UPDATE);
    }

    /**
     * @return Request body with the patch, or null if the attribute is not supported.
     */
    @Nullable
    public static PatchWeatherRequestData createPatchWeatherRequest(String dailyLogId, NorriNix attribute, Object value) {
        // Switching on a null attribute throws a NullPointerException. The runtime type of value
        // must match the branch: DESCRIPTION and NOTE need a String, and the six measurement
        // attributes need a Double. For example, HUMIDITY with 45.0 gives a patch whose HUMIDITY
        // key holds 45.0, but an Integer 45 throws a ClassCastException at the cast.
        switch (attribute) {
            case DESCRIPTION:
            case NOTE:
                String text = (String) value;
                return createTextWeatherPatch(dailyLogId, attribute, text);
            case HIGHEST_TEMPERATURE:
            case LOWEST_TEMPERATURE:
            case WIND:
            case PRECIPITATION:
            case VISIBILITY:
            case HUMIDITY:
                Double numericValue = (Double) value;
                return createNumericWeatherPatch(dailyLogId, attribute, numericValue);
            default:
                // Any other attribute is logged at error level and falls out of the switch to the
                // null return below.
                logging.Logger.e("Unimplemented PatchWeatherRequestData for attribute: %s", attribute);
        }
        // Only reached from the default branch, because every listed case returns early.
        return null;
    }

    /**
     * Builds a fresh request for the given daily log and sets exactly one attribute, so each call
     * yields a single-field patch.
     */
    private static PatchWeatherRequestData createNumericWeatherPatch(String dailyLogId, NorriNix attribute,
                                                                     Double attrValue) {
        PatchWeatherRequestData requestData = new PatchWeatherRequestData(dailyLogId);
        // toPatchKey can return null, but every attribute that createPatchWeatherRequest routes
        // here has a mapping, so the key is non-null on that path.
        requestData.setAttribute(toPatchKey(attribute), attrValue);
        return requestData;
    }

    /**
     * Same as the numeric builder, except that the value stored under the key is a String.
     */
    private static PatchWeatherRequestData createTextWeatherPatch(String dailyLogId, NorriNix attribute, String value) {
        PatchWeatherRequestData requestData = new PatchWeatherRequestData(dailyLogId);
        // DESCRIPTION and NOTE, the only attributes sent here, both map to keys of the same name.
        requestData.setAttribute(toPatchKey(attribute), value);
        return requestData;
    }

    /**
     * Maps each attribute to the patch key of the same name. Adding a new attribute needs a case
     * here and a case in createPatchWeatherRequest, or the patch is either rejected or built with
     * a null key.
     */
    @Nullable
    private static PatchWeatherRequestData.Key toPatchKey(NorriNix attribute) {
        switch (attribute) {
            case DESCRIPTION:
                return PatchWeatherRequestData.Key.DESCRIPTION;
            case NOTE:
                return PatchWeatherRequestData.Key.NOTE;
            case HIGHEST_TEMPERATURE:
                return PatchWeatherRequestData.Key.HIGHEST_TEMPERATURE;
            case LOWEST_TEMPERATURE:
                return PatchWeatherRequestData.Key.LOWEST_TEMPERATURE;
            case WIND:
                return PatchWeatherRequestData.Key.WIND;
            case PRECIPITATION:
                return PatchWeatherRequestData.Key.PRECIPITATION;
            case VISIBILITY:
                return PatchWeatherRequestData.Key.VISIBILITY;
            case HUMIDITY:
                return PatchWeatherRequestData.Key.HUMIDITY;
            default:
                // Unmapped attributes are logged at debug level, not error level like in
                // createPatchWeatherRequest, and then fall through to the null return.
                logging.Logger.d("Patch key not found for attribute: %s", attribute);
        }
        return null;
    }
}
