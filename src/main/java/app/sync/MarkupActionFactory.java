/*
 * Turns markup edits into queueable ActionEntity objects and keeps no state. Each static method
 * builds one action data object, serialises it with toJsonString and wraps the JSON with an action
 * type and priority. Create, update and delete use UPDATE priority, a single sync uses
 * IMMEDIATE_SYNC, and a batch sync picks its priority from markAsSkippable.
 */
package app.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.CreateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupsActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;

/**
 * Factory for {@link ActionEntity} object related with markups. It generates the actions and
 * prepares the JSON data.
 */
public class MarkupActionFactory {

    /**
     * Generates {@link ActionEntity} object in order to create markup.
     *
     * @return Action for Create
     */
    public static ActionEntity createMarkupAction(String urn,
                                                  String filePath,
                                                  String markupType,
                                                  String dataMarkup,
                                                  String description,
                                                  Integer markupId,
                                                  String markupStatus,
                                                  String authorName,
                                                  String localId) {
        // localId is passed third, after filePath and before markupType, which is not the order of
        // this method's parameters. Most arguments are Strings, so reordering them still compiles
        // and silently moves values into the wrong JSON fields.
        String data = CreateMarkupActionData.create(
                urn,
                filePath,
                localId,
                markupType,
                dataMarkup,
                description,
                markupId,
                markupStatus,
                authorName).toJsonString();
        // Shares UPDATE priority with update and delete, so these three edits are queued at the
        // same level as one another.
        return ActionEntity.create(ActionType.CREATE_MARKUP, data, ActionPriority.UPDATE);
    }

    /**
     * Generates {@link ActionEntity} object in order to delete markup.
     *
     * @return Action for Delete
     */
    public static ActionEntity deleteMarkupAction(String urn, String filePath, String localId) {
        // Only the file identity and the local id go into the JSON. No markup content is needed to
        // describe the deletion.
        String data = DeleteMarkupActionData.create(urn, filePath, localId).toJsonString();
        return ActionEntity.create(ActionType.DELETE_MARKUP, data, ActionPriority.UPDATE);
    }

    /**
     * Generates {@link ActionEntity} object in order to sync markup.
     *
     * @return Action for Sync
     */
    public static ActionEntity syncMarkupAction(String urn, String filePath) {
        String data = SyncMarkupActionData.create(urn, filePath).toJsonString();
        // A single-markup sync always gets IMMEDIATE_SYNC, whatever the caller's context.
        return ActionEntity.create(ActionType.SYNC_MARKUP,
                data,
                ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * Generates {@link ActionEntity} object in order to sync multiple markups.
     *
     * @return Action for SyncMultiple
     */
    public static ActionEntity syncMarkupsAction(String urn,
                                                 String filePath,
                                                 Boolean markAsSkippable,
                                                 boolean isImmediateSync) {
        // isImmediateSync is only written into the JSON and has no effect on priority. For
        // example, markAsSkippable true with isImmediateSync true still gives SYNC priority.
        String data = SyncMarkupsActionData.create(urn, filePath, markAsSkippable, isImmediateSync).toJsonString();
        // markAsSkippable is unboxed here, so it must not be null. A null value throws
        // NullPointerException after the JSON has already been built.
        return ActionEntity.create(ActionType.SYNC_MARKUPS,
                data,
                markAsSkippable ? ActionPriority.SYNC : ActionPriority.IMMEDIATE_SYNC);
    }

    /**
     * Generate {@link ActionEntity} object in order to update markup.
     *
     * @return Action for Update
     */
    public static ActionEntity updateMarkupAction(String urn,
                                                  String filePath,
                                                  @Nullable Integer snapshotId,
                                                  String localId,
                                                  String markupUid,
                                                  Integer markupId,
                                                  String markupType,
                                                  String dataMarkUP,
                                                  String description,
                                                  String markupStatus,
                                                  String markupAuthor,
                                                  String markupLastModifiedBy) {
        // The argument order differs from the parameter list: localId, markupStatus, markupAuthor,
        // markupUid, markupId, markupType, dataMarkUP, snapshotId, description,
        // markupLastModifiedBy. snapshotId may be null and is passed through as it is.
        String data = UpdateMarkupActionData.create(
                urn,
                filePath,
                localId,
                markupStatus,
                markupAuthor,
                markupUid,
                markupId,
                markupType,
                dataMarkUP,
                snapshotId,
                description,
                markupLastModifiedBy).toJsonString();
        // Uses UPDATE priority, the same as create and delete.
        return ActionEntity.create(ActionType.UPDATE_MARKUP, data, ActionPriority.UPDATE);
    }
}
