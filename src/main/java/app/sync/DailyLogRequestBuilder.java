package app.sync;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.request.PatchDailyLogRequestData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;

import java.io.File;

import app.util.DateUtils;
import app.util.FileUtils;

/**
 * Class for populating the attributes Daily Log request
 */

public class DailyLogRequestBuilder {
    private DateUtils dateUtils;

    public DailyLogRequestBuilder(DateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    /**
     * Helper method to create {@link DailyLogAttributes.Builder} to customize values for building
     * attributes.
     *
     * @param entity {@link DailyLogEntity} from where we get attributes values
     * @return attributes builder
     */
    private static DailyLogAttributes.Builder attributesBuilderOf(@Nullable DailyLogEntity entity) {
        // With no entity there is nothing to copy, so a blank builder is returned and every
        // attribute starts unset.
        return entity == null
                ? DailyLogAttributes.builder()
                : entity.attrs().toBuilder();
    }

    /**
     * Helper method to create {@link DailyLogEntity.Builder} to customize values for building
     * entity.
     *
     * @param entity       {@link DailyLogEntity} from where we get id, user urn, sync status etc
     * @param newAttrs     new attributes entity
     * @return entity builder
     */
    private DailyLogEntity.Builder entityBuilderOf(@Nullable DailyLogEntity entity,
                                                   DailyLogAttributes newAttrs) {
        // The given attributes replace whatever attrs the entity carried. Everything else starts
        // from the entity, or from a blank builder when it is null.
        return (entity == null ? DailyLogEntity.builder() : entity.toBuilder())
                .setAttrs(newAttrs);
    }

    public DailyLogAttachmentEntity createAttachment(
            NoteWidgetEntity note, File file, String id, String projectId) {
        // The local id is "NewId___" plus the current time in milliseconds, e.g. "NewId___1234".
        // Two attachments created in the same millisecond get the same id. The attachment starts
        // awaiting sync, marked as existing only locally, and is linked to the note and its daily
        // log.
        return new DailyLogAttachmentEntity(
                "NewId___" + System.currentTimeMillis(),
                id,
                note.dailyLogId(),
                FileUtils.fileToUrl(file),
                null,
                null,
                dateUtils.getNowString(),
                null,
                "",
                null,
                SyncCounter.AWAITING_SYNC.getValue(),
                note.id(),
                false,
                null,
                DeletedItemSync.Status.EXISTS_LOCALLY.value(),
                projectId
        );
    }

    /**
     * Of the request fields, only status and id are applied here. log must not be null, because
     * its sync status and counter are read at the end.
     */
    public DailyLogEntity patchDailyLog(DailyLogEntity log,
                                        PatchDailyLogRequestData patchRequest) {
        DailyLogAttributes.Builder attributes = attributesBuilderOf(log);

        // Status is written only when the request says it holds one, so a request without it keeps
        // the log's current status.
        if (patchRequest.isStatusExists()) {
            attributes.setStatusRaw(patchRequest.status());
        }

        DailyLogEntity.Builder dailyLogBuilder = entityBuilderOf(log, attributes.build());
        // take over the id from the request when it carries one
        if (patchRequest.id() != null) {
            dailyLogBuilder.setId(patchRequest.id());
        }

        // Sync status and counter are taken from log as they were, so the patch by itself does not
        // change them.
        return dailyLogBuilder.setSyncStatus(log.syncStatus()).setSyncCounter(log.syncCounter()).build();
    }

    /**
     * Each create*Request method sets exactly one field besides the daily log id.
     */
    public PatchDailyLogRequestData createDateRequest(String dailyLogId, String date) {
        PatchDailyLogRequestData patchRequest = new PatchDailyLogRequestData(dailyLogId);
        patchRequest.setDate(date);
        return patchRequest;
    }

    public PatchDailyLogRequestData createStatusRequest(
            String dailyLogId, DailyLogStatus status) {
        PatchDailyLogRequestData patchRequest = new PatchDailyLogRequestData(dailyLogId);
        patchRequest.setStatus(status.getValue());
        return patchRequest;
    }

    public PatchDailyLogRequestData createTitleRequest(String dailyLogId, String title) {
        PatchDailyLogRequestData patchRequest = new PatchDailyLogRequestData(dailyLogId);
        patchRequest.setTitle(title);
        return patchRequest;
    }
}
