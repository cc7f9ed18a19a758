/*
 * Builds the request payloads used to edit checklists and their signatures, and folds such
 * payloads back into local entities. Each small request builder creates one
 * EditChecklistRequestData or EditChecklistSignatureBatchRequestData carrying a single change.
 * applyChecklistEdit and applySignatureEdit copy only the fields a payload flags as present onto a
 * builder taken from the existing entity, or onto an empty one. The attachment factories create
 * unsynced attachment entities whose ids are a fixed prefix plus a random UUID. Static helpers
 * cover answer toggling, assignee columns for ContentValues, JSON conversion and a disk-usage
 * check, and the injected clock is the only instance state.
 */
package app.sync;

import android.content.ContentValues;
import android.os.Environment;
import android.os.StatFs;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.FileUtils;
import app.util.ResourceRef;

import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssigneeType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentMeta;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttributesStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentUrl;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistRequestData;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistFormalSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistFormalSignatureRequestData;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchRequest;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchRequestData;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureRequestData;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignaturesRequestData;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.List;
import java.util.UUID;
import logging.AppLogger;

public class ChecklistRequests {

    /**
     * Supplies the createdAt strings stamped on new attachments; no other method reads it.
     */
    private DateUtils clock;

    public ChecklistRequests(
            DateUtils clock
    ) {
        this.clock = clock;
    }

    /**
     * Add new attributes to signature entity
     */
    private ChecklistSignatureEntity.Builder withAttributes(
            ChecklistSignatureEntity checklistSignatureEntity,
            ChecklistSignatureAttributes checklistSignatureAttributes) {

        // Starts from a copy-builder of the existing entity so its other fields survive, or from
        // an empty builder when the entity is null, and then replaces only the attributes.
        final ChecklistSignatureEntity.Builder builder = (checklistSignatureEntity == null)
                ? ChecklistSignatureEntity.builder()
                : checklistSignatureEntity.toBuilder();

        return builder.setAttrs(checklistSignatureAttributes);
    }

    /**
     * Get formal signature builder
     */
    private static ChecklistFormalSignatureAttributes.Builder formalSignatureBuilder(
            ChecklistSignatureEntity checklistSignatureEntity) {

        // With an entity present this reads attrs().formalSignature(), so the returned builder
        // starts from the entity's current formal signature values rather than from empty ones.
        return (checklistSignatureEntity == null)
                ? ChecklistFormalSignatureAttributes.builder()
                : checklistSignatureEntity.attrs().formalSignature().toBuilder();
    }

    /**
     * Get signature attributes builder
     */
    private static ChecklistSignatureAttributes.Builder signatureAttributesBuilder(
            ChecklistSignatureEntity checklistSignatureEntity) {

        // Same pattern for the outer signature attributes: a null entity gives an empty builder,
        // otherwise the builder is seeded from the current attrs().
        return (checklistSignatureEntity == null)
                ? ChecklistSignatureAttributes.builder()
                : checklistSignatureEntity.attrs().toBuilder();
    }

    /**
     * Check pph for storage if it's almost full (90%)
     *
     * @return true if storage is almost full
     */
    public static boolean isStorageAlmostFull() {
        int percentFull;
        // Percentage of used space at or above which the method reports almost full.
        int minimumFreeStorage = 90;
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long available = stat.getAvailableBytes();
        long total = stat.getTotalBytes();
        // Used bytes are held as a float so the division below is not integer division, which
        // would yield 0 for any partition that is not completely full.
        float used = total - available;
        // The cast truncates. With 100 GB total and 8 GB available, used is 92 and percentFull is
        // 92, so the result is true. With 10.5 GB available the ratio is 89.5, which truncates to
        // 89 and gives false. A total of 0 makes 0/0 NaN, which casts to 0 and returns false.
        percentFull = (int) ((used / total) * 100);
        return percentFull >= minimumFreeStorage;
    }

    /**
     * Convert list of string to json array
     */
    public static JsonElement listToJson(List<String> values) {
        // An empty list takes a separate path through Gson instead of producing an empty JSON
        // array.
        if(values.size() == 0) {
            return new Gson().fromJson("",JsonElement.class);
        }
        // Parses the list's toString text rather than serializing each element, so a list holding
        // a and b reaches Gson as the text [a, b].
        return new Gson().fromJson(
                String.valueOf(values)
                ,JsonElement.class
        );
    }

    /**
     * Put assignee related values into given content values
     * @param values content values to put the values into
     * @param checklistAssignee to save
     * @param isInherited whether assignee is inherited
     */
    public static void putAssignee(ContentValues values, ChecklistAssignee checklistAssignee, boolean isInherited) {
        String assigneeOxygenId = null;
        String assigneeName = null;
        Integer assigneeType = null;

        // A null assignee leaves all three values null, so the columns below are written as nulls
        // while the inherited flag is still written.
        if (checklistAssignee != null) {
            assigneeOxygenId = checklistAssignee.oxygenId();
            assigneeName = checklistAssignee.name();
            ChecklistAssigneeType checklistAssigneeType = checklistAssignee.type();
            // An assignee without a type stores a null type id instead of failing.
            assigneeType = checklistAssigneeType != null ? checklistAssigneeType.id() : null;
        }

        // All four keys are put on every call whatever the input, so the ContentValues always
        // overwrite each assignee column.
        values.put("assignee_oxygen_id", assigneeOxygenId);
        values.put("assignee_name", assigneeName);
        values.put("assignee_type_id", assigneeType);
        values.put("assignee_is_inherited", isInherited);
    }


    /**
     * Get checklist attribute builder
     */
    private static ChecklistAttributes.Builder checklistAttributesBuilder(ChecklistEntity checklistEntity) {
        // A null entity gives empty checklist attributes; otherwise the builder is seeded from the
        // current attrs(), so fields that applyChecklistEdit does not touch are kept.
        return (checklistEntity == null)
                ? ChecklistAttributes.builder()
                : checklistEntity.attrs().toBuilder();
    }

    /**
     * Get checklist entity builder
     */
    private ChecklistEntity.Builder checklistEntityBuilder(ChecklistEntity checklistEntity, ChecklistAttributes attrs) {
        // Copies the whole entity when present, so the id and other top-level fields survive, then
        // swaps in the rebuilt attributes.
        return ((checklistEntity == null) ? ChecklistEntity.builder() : checklistEntity.toBuilder()).setAttrs(attrs);
    }

    /**
     * Json Element to String with no "" or [""]
     */
    public static String jsonToString (JsonElement element) {
        if(element != null) {
            // Primitives are unwrapped with getAsString, so the JSON string "abc" becomes abc
            // without quotes. Arrays and objects keep their JSON text, so ["x"] stays ["x"]. A
            // null element returns null.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        return null;
    }

    /**
     * get the answer value as a json element based on the response type
     */
    public static JsonElement getAnswerValue(ChecklistSectionItemEntity item, SectionItemPossibleAnswer possibleAnswer,
                                     boolean isChecked) {

        final SectionItemResponseType.ResponseType responseType = item.responseType();
        // Only the two list response types produce a value; every other type is logged at debug
        // level and returns null.
        switch (responseType) {
            case LIST_SINGLE:
                // isChecked is passed as singleAnswerValue's isEmpty flag, so a true isChecked
                // yields null and a false one yields the answer id as a JSON string.
                return singleAnswerValue(possibleAnswer.id(), isChecked);
            case LIST_MULTIPLE:
                // The multiple-answer case goes through toggleMultiAnswer, which edits the item's
                // answer id list and returns the whole resulting selection.
                return toggleMultiAnswer(item, possibleAnswer, isChecked);
            default:
                AppLogger.Logger.d("Can't get checklist item answer response from type %s: ",responseType);
                return null;
        }
    }

    /**
     * get Number of checked data from item's attributes arrays
     * @param item checklist item
     * @return count of selected answers
     */
    public static int countSelected(ChecklistSectionItemEntity item) {
        SectionItemResponseType.ResponseType responseType = item.responseType();
        switch(responseType) {
            case LIST_MULTIPLE:
                // Counts the stored answer ids as the list size, so duplicates are counted too.
                return item.attrs().getAnswersIds().size();
            case LIST_SINGLE:
                // A single-answer item counts as 1 only when its answer string is neither null nor
                // empty.
                return !AppUtils2.isNullOrEmpty(item.attrs().getAnswer()) ? 1 : 0;
        }
        // Any other response type is logged at error level and reported as 0 selected.
        AppLogger.Logger.e("No need to handle selected count for response type %s", responseType);
        return 0;
    }

    /**
     * ToggleMultiAnswer based on checked removes or adds the answer id in the item's answer ids
     * @return json array object with all new possible answers selected
     */
    public static JsonArray toggleMultiAnswer(ChecklistSectionItemEntity item, SectionItemPossibleAnswer possibleAnswer, boolean checked) {
        // Works on the list returned by the item's attributes, and the changes made to it are what
        // gets serialized below.
        List<String> selected = item.attrs().getAnswersIds();
        // A true checked removes the possible answer's id and a false one appends it. remove drops
        // only the first match and add does not check for an existing copy, so with ids [a, b] and
        // answer c with checked false, the result is [a, b, c].
        if(checked) {
            selected.remove(possibleAnswer.id());
        } else {
            selected.add(possibleAnswer.id());
        }
        /*
         * 1 . convert selected ids into json array to return
         */
        JsonArray newAnswers = new JsonArray();
        // Copies the ids in list order into a new JsonArray, so an empty selection yields an empty
        // array rather than null.
        for(String id : selected) {
            newAnswers.add(id);
        }
        return newAnswers;
    }

    /**
     * get singleAnswer possible answer id
     */
    public static JsonPrimitive singleAnswerValue(String newAnswerId, boolean isEmpty) {
        // Returns the id wrapped as a JSON string when isEmpty is false and null otherwise; the id
        // itself is not checked here.
        if(!isEmpty) {
            return new JsonPrimitive(newAnswerId);
        }
        else return null;
    }

    /**
     * Check if formal signature is not empty
     * @return true if still not empty
     */
    public boolean isFormalSignatureExist2(String checklistId, EditChecklistSignatureBatchRequestData data) {
        // Looks the signature up by the checklistId argument within the request's update part and
        // delegates the check to it. update() and the lookup must both return non-null, or this
        // throws.
        return data.update()
                .getSignatureDataById(checklistId)
                .isFormalSignatureExist();
    }

    /**
     * New checklist item attachment entity
     */
    public ChecklistItemAttachmentEntity newAttachment(ChecklistSectionItemEntity item, File file, String fileName, String fileHandle) {
        final String urlString = FileUtils.fileToUrl(file);
        // The entity starts as NOT_SYNCED, AWAITING_SYNC, with both tree counters at 0 and the
        // EXISTS_LOCALLY deletion status. The fileHandle becomes the attachment meta and the file
        // URL fills both URL values. The fileName argument is stored as createdBy, and the mime
        // type field gets the extension of the file's own name.
        return ChecklistItemAttachmentEntity.builder()
                .setId("NewId___" + UUID.randomUUID().toString())
                .setItemId(item.id())
                .setChecklistId(item.checklistId())
                .setDeletionStatus(DeletedItemSync.Status.EXISTS_LOCALLY.value())
                .setSyncStatus(SyncStatus.NOT_SYNCED.getValue())
                .setSyncCounter(SyncCounter.AWAITING_SYNC.getValue())
                .setTreeSyncCounter(0)
                .setTreeErrorCounter(0)
                .setIsRemoved(false)
                .setIsDocument(false)
                .setAttrs(ChecklistItemAttachmentAttributes.builder()
                        .setCreatedAt(clock.getNowString())
                        .setAttachmentMeta(ChecklistAttachmentMeta.create(fileHandle))
                        .setUrl(ChecklistItemAttachmentUrl.create(urlString, urlString))
                        .setCreatedBy(fileName)
                        .setMimeType(FileUtils.fileExtension(file.getName()))
                        .setName(file.getName())
                        .build()
                ).build();
    }

    /**
     * New checklist item attachment entity
     */
    public ChecklistItemAttachmentEntity newLocalAttachment(ChecklistSectionItemEntity item, File file) {
        final String urlString = FileUtils.fileToUrl(file);
        // The same generated id fills both tmpLocalId and id.
        final String newId = "NewId___" + UUID.randomUUID().toString();
        // Unlike newAttachment, this marks the entity as a document and sets the item's container
        // id. It sets no sync status, sync counters, attachment meta or createdBy.
        return ChecklistItemAttachmentEntity.builder()
                .setTmpLocalId(newId)
                .setId(newId)
                .setItemId(item.id())
                .setContainerId(item.containerId())
                .setChecklistId(item.checklistId())
                .setDeletionStatus(DeletedItemSync.Status.EXISTS_LOCALLY.value())
                .setIsRemoved(false)
                .setIsDocument(true)
                .setAttrs(ChecklistItemAttachmentAttributes.builder()
                        .setCreatedAt(clock.getNowString())
                        .setUrl(ChecklistItemAttachmentUrl.create(urlString, urlString))
                        .setMimeType(FileUtils.fileExtension(file.getName()))
                        .setName(file.getName())
                        .build()
                ).build();
    }

    /**
     * Apply changes to local entity based on provided data
     * @param checklistEntity local checklist
     * @param data to populate in the entity
     * @return new checklist entity with the values updated based on json data
     */
    public ChecklistEntity applyChecklistEdit(ChecklistEntity checklistEntity,
                                              EditChecklistRequestData data) {

        // Starts from the current attributes and overrides only the fields whose exists flag is
        // set in the request. A field absent from the request keeps its stored value, while a
        // flagged field replaces it even with null.
        final ChecklistAttributes.Builder attrsBuilder = checklistAttributesBuilder(checklistEntity);

        //modify local entity based on data from request.
        if (data.isTitleExist()) {
            attrsBuilder.setTitle(data.title());
        }
        if (data.isScheduleDateExists()) {
            attrsBuilder.setScheduledDate(data.scheduleDate());
        }
        if (data.isAssignedToExists()) {
            attrsBuilder.setAssignees(data.assignees());
        }
        if (data.isLbsLocationIdExists()) {
            attrsBuilder.setLbsLocationId(data.lbsLocationId());
        }
        if (data.isStatusExists()) {
            attrsBuilder.setStatus(data.status());
        }

        // Attributes are built before the entity so the entity builder receives the merged result;
        // a null checklistEntity yields a fresh entity holding only these attributes.
        final ChecklistEntity.Builder builder = checklistEntityBuilder(checklistEntity, attrsBuilder.build());

        // Use the request's id when it provides one.
        if (data.id() != null) {
            // Without an id in the request, the entity keeps its existing id, or has none for a
            // new entity.
            builder.setId(data.id());
        }

        return builder.build();
    }

    /**
     * Apply changes to local entity based on provided data
     * @param checklistSignatureEntity local signature entity
     * @return new single signature entity with the values updated based on json data
     */
    public ChecklistSignatureEntity applySignatureEdit(ChecklistSignatureEntity checklistSignatureEntity,
                                                       EditChecklistSignatureBatchRequestData data) {

        // Both builders are seeded from the current entity, so fields not in the request keep
        // their stored values.
        final ChecklistSignatureAttributes.Builder attrsBuilder = signatureAttributesBuilder(checklistSignatureEntity);
        final ChecklistFormalSignatureAttributes.Builder formalSignatureBuilder = formalSignatureBuilder(checklistSignatureEntity);
        // The entity's own id selects which signature in the batch applies, so
        // checklistSignatureEntity must be non-null here even though the helper builders accept
        // null.
        final String itemId = checklistSignatureEntity.id();
        final EditChecklistSignaturesRequestData requestData = data.update();

        // A request with no update part, or with no entry for this id, leaves every field
        // untouched, so the result is equivalent to the input entity.
        final EditChecklistSignatureRequestData singleSignatureRequestData =
                requestData != null ? requestData.getSignatureDataById(itemId) : null;
        final EditChecklistFormalSignatureRequestData formalSignatureRequestData =
                singleSignatureRequestData != null ? singleSignatureRequestData.formalSignature() : null;

        // Each field is copied only when the request flags it as present, the same merge rule as
        // in applyChecklistEdit.
        if (singleSignatureRequestData != null && singleSignatureRequestData.isRequiredNameExist()) {
            attrsBuilder.setRequiredName(singleSignatureRequestData.requiredName());
        }

        if (singleSignatureRequestData != null && singleSignatureRequestData.isRequiredCompanyExist()) {
            attrsBuilder.setRequiredCompany(singleSignatureRequestData.requiredCompany());
        }

        if (formalSignatureRequestData != null && formalSignatureRequestData.isSignedNameExist()) {
            formalSignatureBuilder.setSignedName(formalSignatureRequestData.signedName());
        }

        if (formalSignatureRequestData != null && formalSignatureRequestData.isSignedCompanyExist()) {
            formalSignatureBuilder.setSignedCompany(formalSignatureRequestData.signedCompany());
        }

        if (formalSignatureRequestData != null && formalSignatureRequestData.isSignedAtExist()) {
            formalSignatureBuilder.setSignedAt(formalSignatureRequestData.signedAt());
        }

        // A graphic flag also recomputes isSigned, which is true only when a graphic is given and
        // its content is non-empty. A null graphic or empty content is still stored as given, and
        // the signature is marked unsigned.
        if (formalSignatureRequestData != null && formalSignatureRequestData.isGraphicExist()) {
            final SignatureGraphic signatureGraphicRequestData = formalSignatureRequestData.graphicContent();
            final boolean isSigned = signatureGraphicRequestData != null
                    && !AppUtils2.isNullOrEmpty(signatureGraphicRequestData.content());
            formalSignatureBuilder.setGraphic(signatureGraphicRequestData);
            attrsBuilder.setIsSigned(isSigned);
        }

        // The formal signature is nested into the attributes before they replace the entity's
        // attributes, so all edits land in one new entity.
        final ChecklistSignatureEntity.Builder builder =
                withAttributes(checklistSignatureEntity, attrsBuilder.setFormalSignature(formalSignatureBuilder.build()).build());

        // Sets the id to the entity's own id, which the copy-builder already carried.
        builder.setId(itemId);

        return builder.build();
    }

    /**
     * Build the OSS object path for the given bucket key
     */
    public String bucketObjectPath(String bucketKey) {
        // ResourceRef splits the bucket key: its owner part fills the bucket slot and its repo
        // part the object slot, so owner b1 and repo k1 give /oss/v2/buckets/b1/objects/k1.
        final ResourceRef resource = new ResourceRef(bucketKey);
        final String path = String.format(
                "/oss/v2/buckets/%1$s/objects/%2$s", resource.getOwner(), resource.getRepo());
        return path;
    }

    /**
     * Create an edit checklist and set the assignee
     *
     * @return {@link EditChecklistRequestData}
     */
    public EditChecklistRequestData assigneeRequest(String checklistId, AssigneeEntity assignee) {
        EditChecklistRequestData data = new EditChecklistRequestData(checklistId);
        // A null assignee passes null for the id, user type and name alike, rather than skipping
        // the setAssignee call.
        data.setAssignee(assignee != null ? assignee.oxygenId() : null, assignee != null ? assignee.getUserType() : null,
                assignee != null ? assignee.nameRaw() : null);
        return data;
    }

    /**
     * Edit checklist request and set attachment
     *
     * @return request body
     */
    public EditChecklistRequestData attachmentRequest(final String checklistId, final String urn, int instance) {
        // Wraps one attachment change, identified by urn and instance number, in a request
        // addressed to the checklist.
        EditChecklistRequestData data = new EditChecklistRequestData(checklistId);
        data.setAttachment(urn, instance);
        return data;
    }

    /**
     * Create signature request body
     *
     * @return {@link EditChecklistSignatureBatchRequestData} with {@link EditChecklistSignaturesRequestData}
     */
    public EditChecklistSignatureBatchRequestData emptySignatureRequest(String signatureId, String checklistId, String instancdId) {
        // Builds a batch holding one signature entry whose formal graphic is set to null.
        // checklistId must parse as an int, or Integer.valueOf throws NumberFormatException.
        final EditChecklistSignatureBatchRequestData data = new EditChecklistSignatureBatchRequestData();
        data.setInstanceId(Integer.valueOf(checklistId));
        // Here the relationship is built from signatureId, while checklistId becomes the instance
        // id of both the batch and the entry.
        data.createRelationshipData(signatureId);

        final EditChecklistFormalSignatureRequestData formal = new EditChecklistFormalSignatureRequestData();
        formal.setGraphic(null);
        final EditChecklistSignatureRequestData singleSignature = new EditChecklistSignatureRequestData();
        // The instancdId argument becomes the entry's id, and each call attaches a new random
        // correlation id.
        singleSignature.setId(instancdId);
        singleSignature.setCorrelationId(UUID.randomUUID().toString());
        singleSignature.setInstanceId(Integer.valueOf(checklistId));
        singleSignature.setFormalSignatureRequestData(formal);

        final EditChecklistSignaturesRequestData checklistSignatures = new EditChecklistSignaturesRequestData();
        checklistSignatures.addSignatureData(singleSignature);
        // setUpdateSignaturesRequest is the last step, so the returned batch holds just the entry
        // assembled above.
        data.setUpdateSignaturesRequest(checklistSignatures);
        return data;
    }

    /**
     * Sign existing signature request
     *
     * @return request data
     */
    public EditChecklistSignatureBatchRequest signatureRevisionRequest(String checklistId, String instanceId,
                                                                       EditChecklistSignatureBatchRequestData data) {
        // Get the signature data from the given request data
        final EditChecklistSignatureRequestData current = data.update()
                .getSignatureDataById(checklistId);
        // Looks up the entry by the checklistId argument. update(), the entry, its formal
        // signature and its graphic must all be non-null, or the calls below throw.
        final EditChecklistFormalSignatureRequestData currentFormal = current.formalSignature();
        // If the graphic lacks content or type, data is wrapped unchanged; otherwise the signed
        // revision is set and the update part is replaced.
        final SignatureGraphic graphic = currentFormal.graphicContent();
        // Only set the signed revision when the graphic has content and type
        if (AppUtils2.isNullOrEmpty(graphic.content()) || AppUtils2.isNullOrEmpty(graphic.type())) {
        } else {
            currentFormal.setInstanceSignedRevision(instanceId);
            current.setFormalSignatureRequestData(currentFormal);
            // A new signatures list holding only the current entry replaces the update part, so
            // any other entries the request carried are dropped from it.
            final EditChecklistSignaturesRequestData checklistSignaturesRequestData = new EditChecklistSignaturesRequestData();
            checklistSignaturesRequestData.addSignatureData(current);
            data.setUpdateSignaturesRequest(checklistSignaturesRequestData);
        }
        // The same data object is wrapped in both branches, so the caller's request data is
        // changed in place when a revision is set.
        return new EditChecklistSignatureBatchRequest(data);
    }

    /**
     * sign signature with given data
     *
     * @return request body
     */
    public EditChecklistSignatureBatchRequestData signedSignatureRequest(String checklistId, String instanceId,
                                                                         String signatureId, String timestamp, String userName,
                                                                         String company, String base64String) {
        // Builds a signed entry. instanceId must parse as an int, checklistId forms the
        // relationship, and the signer's name, company, timestamp and base64 graphic fill the
        // formal signature.
        final EditChecklistSignatureBatchRequestData data = new EditChecklistSignatureBatchRequestData();
        data.setInstanceId(Integer.valueOf(instanceId));
        data.createRelationshipData(checklistId);

        final EditChecklistFormalSignatureRequestData formal = new EditChecklistFormalSignatureRequestData();
        formal.setSignedName(userName);
        formal.setSignedCompany(company);
        formal.setGraphic(base64String);
        formal.setSignedAt(timestamp);

        final EditChecklistSignatureRequestData singleSignature = new EditChecklistSignatureRequestData();
        // signatureId names the entry, and a fresh random correlation id is attached to it.
        singleSignature.setId(signatureId);
        singleSignature.setCorrelationId(UUID.randomUUID().toString());
        singleSignature.setInstanceId(Integer.valueOf(instanceId));
        singleSignature.setFormalSignatureRequestData(formal);

        final EditChecklistSignaturesRequestData checklistSignatures = new EditChecklistSignaturesRequestData();
        checklistSignatures.addSignatureData(singleSignature);
        data.setUpdateSignaturesRequest(checklistSignatures);
        return data;
    }

    /**
     * Edit checklist request that deletes an instance attachment
     */
    public EditChecklistRequestData deleteAttachmentRequest(String checklistId, String urn, int version, String instanceId) {
        // The urn, version and instance id all go to a single deleteInstanceAttachment call on the
        // new request.
        final EditChecklistRequestData data = new EditChecklistRequestData(checklistId);
        data.deleteInstanceAttachment(urn, version, instanceId);
        return data;
    }

    /**
     * Edit checklist request and set location
     */
    public EditChecklistRequestData locationRequest(String checklistId, String locationId) {
        // Wraps a single location change in a request addressed by checklistId; no other field is
        // set.
        final EditChecklistRequestData data = new EditChecklistRequestData(checklistId);
        data.setLbsLocationId(locationId);
        return data;
    }

    /**
     * Edit checklist request and set schedule date
     */
    public EditChecklistRequestData scheduleDateRequest(String checklistId, String scheduleDate) {
        // The schedule date string is passed through without parsing or format checks.
        final EditChecklistRequestData data = new EditChecklistRequestData(checklistId);
        data.setScheduleDate(scheduleDate);
        return data;
    }

    /**
     * Signature request that sets the required company
     */
    public EditChecklistSignatureBatchRequestData companyRequest(String checklistId, String instanceId, String signatureId,
                                                                 String company) {
        // Sets only the required company on a single entry, with no formal signature data.
        // instanceId must parse as an int, and checklistId forms the relationship as in
        // signedSignatureRequest.
        final EditChecklistSignatureBatchRequestData data = new EditChecklistSignatureBatchRequestData();
        data.setInstanceId(Integer.valueOf(instanceId));
        data.createRelationshipData(checklistId);

        final EditChecklistSignatureRequestData singleSignature = new EditChecklistSignatureRequestData();
        singleSignature.setId(signatureId);
        singleSignature.setCorrelationId(UUID.randomUUID().toString());
        singleSignature.setRequiredCompany(company);
        singleSignature.setInstanceId(Integer.valueOf(instanceId));

        final EditChecklistSignaturesRequestData checklistSignatures = new EditChecklistSignaturesRequestData();
        checklistSignatures.addSignatureData(singleSignature);
        data.setUpdateSignaturesRequest(checklistSignatures);
        return data;
    }

    /**
     * Signature request that sets the required name
     */
    public EditChecklistSignatureBatchRequestData nameRequest(String checklistId, String instanceId, String signatureId,
                                                                 String name) {
        // Mirrors companyRequest but sets the required name instead of the company.
        final EditChecklistSignatureBatchRequestData data = new EditChecklistSignatureBatchRequestData();
        data.setInstanceId(Integer.valueOf(instanceId));
        data.createRelationshipData(checklistId);

        final EditChecklistSignatureRequestData singleSignature = new EditChecklistSignatureRequestData();
        singleSignature.setId(signatureId);
        singleSignature.setCorrelationId(UUID.randomUUID().toString());
        singleSignature.setRequiredName(name);
        singleSignature.setInstanceId(Integer.valueOf(instanceId));

        final EditChecklistSignaturesRequestData checklistSignatures = new EditChecklistSignaturesRequestData();
        checklistSignatures.addSignatureData(singleSignature);
        data.setUpdateSignaturesRequest(checklistSignatures);
        return data;
    }

    /**
     * Create and edit checklist request and set status
     *
     * @return {@link EditChecklistRequestData}
     */
    public EditChecklistRequestData statusRequest(String checklistId, ChecklistStatus status) {
        EditChecklistRequestData data = new EditChecklistRequestData(checklistId);
        // The enum's value is wrapped into a ChecklistAttributesStatus before it goes into the
        // request.
        data.setStatus(ChecklistAttributesStatus.create(status.getValue()));
        return data;
    }

    /**
     * Create and edit checklist request and set title
     *
     * @return {@link EditChecklistRequestData}
     */
    public EditChecklistRequestData titleRequest(String checklistId, String title) {
        // Sets only the title on a request addressed by checklistId.
        EditChecklistRequestData data = new EditChecklistRequestData(checklistId);
        data.setTitle(title);
        return data;
    }
}
