/*
 * Keeps checklist data in the local store and turns each user edit into a queued sync action. A
 * public edit resolves the current container id from syncTrigger, writes the changed entity
 * through offlineStore, builds an ActionEntity with ChecklistActionFactory and submits it through
 * actionQueue; queueSubmitAction also updates the entity's sync counters. Retry and discard paths
 * work in the other direction: they read the actions stored per entity in checklistDao, delete
 * those rows, lower each entity's sync counter by the number collected, and either submit the
 * actions again in timestamp order or drop them. Read paths combine several offlineStore streams
 * into sorted display lists for checklists and templates. Methods that take first() on the
 * container id act once on the current container; the others run again whenever the container id
 * changes.
 */
package app.sync;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import app.assignee.AppContextProvider;
import app.checklist.files.AttachmentsUrnProvider;
import logging.AppLogger;
import R.ListMode;
import app.prefs.SettingsRepository;
import app.presenters.ChecklistPresenter;
import app.schedulers.AppSchedulers;
import app.state.ConnectivityMonitor;
import app.subjects.LongSubject;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.FileUtils;
import app.util.Tuple5;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.UpdateChecklistSignatureActionData;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAttachmentAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistDocAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadataEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistMeta;
import com.evrinex.bim.docs.data.model.checklist.ChecklistOfflineIssuesEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemAttributes;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemNote;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSyncCompletedParams;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditChecklistSignatureItemRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignature.EditChecklistSignatureBatchRequestData;
import com.evrinex.bim.docs.data.model.checklistsignature.ProcessedChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateSection;
import com.evrinex.bim.docs.data.model.milelio.ChecklistSectionAssigneeTemplateItem;
import com.evrinex.bim.docs.data.model.milelio.ChecklistSectionSignatureTemplateItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionItemEntity;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * Repository for local checklist data and the checklist actions queued for sync.
 */
public class ChecklistRepository {

    /**
     * Local store for checklists, sections, section items, signatures, signature items, templates,
     * photo and doc attachments and offline issue records. Nearly every read and local write in
     * the class goes through it.
     */
    private final ChecklistLocalDataSource offlineStore;
    /**
     * Holds the actions stored per entity and failed-item type. collectActions reads them with
     * getActionsForItem, and the retry and discard paths remove them with deleteFailedItem and
     * deleteFailedItems. It also sets entity sync status through updateBrisaLix and supplies
     * custom attribute mappings.
     */
    private final DatabaseHelper checklistDao;
    /**
     * Supplies the container id stream that most public methods start from. Each such method
     * switchMaps from checklistContainerId() into offlineStore queries or action submission keyed
     * by that id.
     */
    private final ProjectSelector syncTrigger;
    /**
     * Builds request payloads (title, status, assignee, location, signature and attachment
     * requests), applies them to entities before they are saved, and creates new photo attachment
     * entities.
     */
    private final ChecklistRequests paramsFactory;
    /**
     * Looks up file entities by urn for getFiles, scoped to the selected project id.
     */
    private final FileFolderRepository attachmentDao;
    /**
     * Merges file lists with its records through mergeWithRecords before they reach callers.
     */
    private final OfflineRecordRepository fileMapper;
    /**
     * Formats Date values into the strings stored on entities and sent in requests, and converts
     * photo timestamps from one pattern to another.
     */
    private final DateUtils dateFormatter;
    /**
     * Every ActionEntity built here is handed to its submit method. Most call sites route submit
     * errors to AppUtils2.handleSyncError.
     */
    private final ActionQueueManager actionQueue;
    private final IssueSyncService issueSyncService;
    /**
     * Uploads pending attachments of unsynced issues that have no identifier. This happens just
     * before syncFieldIssuesThenAttachments deletes those issues locally.
     */
    private final IssueAttachmentSync issueSyncer;
    /**
     * Feature flags and thresholds that choose between sync paths. It also stores the JSON map of
     * previous sync timestamps, which buildSyncCompletedParams reads and writes.
     */
    private final SettingsRepository featureFlags;
    /**
     * Its isOnline value is passed into most action factories. It also gates template-based
     * creation in createChecklistAction.
     */
    private final ConnectivityMonitor connectivityMonitor;
    /**
     * Builds the full create attributes from a template and its items in
     * buildCreateChecklistAction.
     */
    private final ChecklistCreator templateFactory;
    /**
     * Subject holding the sync time. loadSyncCompletedParams waits for a non-null value, and
     * buildSyncCompletedParams resets it after reading.
     */
    private final LongSubject syncClock;
    /**
     * Gives buildCreateChecklistAction the context whose resources go into the create attributes.
     */
    private final AppContextProvider contextProvider;
    /**
     * Loads issues by id for loadBribeRia and deletes local issues in
     * syncFieldIssuesThenAttachments.
     */
    private final IssueLocalDataSource issueDao;
    private final IssueEditor issueTypeHelper;
    /**
     * The current user's oxygenId is read with toBlocking().first(), so addPhotoAttachment and
     * buildCreateChecklistAction block until the user is available.
     */
    private final SessionUserSync userProvider;

    /**
     * Only stores the collaborators; no query runs and no action is queued until a method is
     * called.
     */
    public ChecklistRepository(@NonNull ActionQueueManager actionQueue,
                               @NonNull ProjectSelector syncTrigger,
                               @NonNull FileFolderRepository attachmentDao,
                               @NonNull IssueAttachmentSync issueSyncer,
                               DatabaseHelper checklistDao,
                               @NonNull ChecklistRequests paramsFactory,
                               @NonNull DateUtils dateFormatter,
                               @NonNull OfflineRecordRepository fileMapper,
                               @NonNull SettingsRepository featureFlags,
                               @NonNull ConnectivityMonitor connectivityMonitor,
                               @NonNull LongSubject syncClock,
                               @NonNull ChecklistCreator templateFactory,
                               @NonNull AppContextProvider contextProvider,
                               @NonNull IssueEditor issueTypeHelper,
                               @NonNull SessionUserSync userProvider,
                               @NonNull IssueLocalDataSource issueDao,
                               @NonNull ChecklistLocalDataSource offlineStore,
                               @NonNull IssueSyncService issueSyncService) {
        this.actionQueue = actionQueue;
        this.syncTrigger = syncTrigger;
        this.issueSyncer = issueSyncer;
        this.checklistDao = checklistDao;
        this.attachmentDao = attachmentDao;
        this.offlineStore = offlineStore;
        this.paramsFactory = paramsFactory;
        this.dateFormatter = dateFormatter;
        this.fileMapper = fileMapper;
        this.featureFlags = featureFlags;
        this.connectivityMonitor = connectivityMonitor;
        this.syncClock = syncClock;
        this.templateFactory = templateFactory;
        this.contextProvider = contextProvider;
        this.issueTypeHelper = issueTypeHelper;
        this.userProvider = userProvider;
        this.issueDao = issueDao;
        this.issueSyncService = issueSyncService;
    }

    // Section assignee from the request, falling back to the checklist assignee
    private Observable<Pair<ChecklistAssignee, Boolean>> resolveSectionAssignee(@NonNull ChecklistSectionEntity section,
                                                                               List<ChecklistAssignee> assignees) {
        // If the request has assignees, the first one wins and the flag is FALSE. Otherwise the
        // checklist is read once, and its first assignee (or null when it has none) is returned
        // with TRUE. The flag becomes the last argument of ChecklistRequests.putAssignee;
        // saveAndQueueChecklistEdit sets that same argument to true when it writes assignees
        // inherited from the checklist.
        if (!AppUtils2.isEmptyCollection(assignees)) {
            return Observable.just(new Pair<>(assignees.get(0), Boolean.FALSE));
        }
        return getChecklistById(section.checklistId()).first().map(checklist -> {
            List<ChecklistAssignee> checklistAssignees = checklist.attrs().assignees();
            ChecklistAssignee assignee = AppUtils2.isEmptyCollection(checklistAssignees) ? null : checklistAssignees.get(0);
            return new Pair<>(assignee, Boolean.TRUE);
        });
    }

    /**
     * Reads the stored template, loads its items for the template's own version id, then builds
     * the create action from both. Both steps use switchMap, so a new template or item emission
     * drops the build in progress and starts another. The result can therefore emit more than
     * once.
     */
    private Observable<ActionEntity> createChecklistFromTemplate(String templateId, String title, String dueDate,
                                                                 AssigneeEntity assignee, LbsEntity location,
                                                                 String transactionId, ChecklistPresenter presenter,
                                                                 String containerId) {
        return offlineStore.observeTemplate(containerId, templateId)
                .switchMap(template -> getTemplateItems(templateId, template.attrs().templateVersionId())
                        .switchMap(templateItems -> buildCreateChecklistAction(template, title, location, dueDate, assignee,
                                transactionId, containerId, presenter, templateId, templateItems)));
    }

    /**
     * Lowers each entity's sync counter by the number of stored actions collected for it, with one
     * adjustSyncCounter call per map key using the negated count. Emits TRUE once every adjustment
     * has emitted. For example, {item: 2, section: 1} gives adjustSyncCounter(item, containerId,
     * -2) and adjustSyncCounter(section, containerId, -1).
     */
    private Observable<Boolean> updatePendingActionCounts(Map<BaseChecklistEntity, Integer> counts, String containerId) {
        Set<BaseChecklistEntity> entities = counts.keySet();
        List<Observable<?>> updates = new ArrayList<>();
        for (BaseChecklistEntity entity : entities) {
            // The keys come from the map itself, so the unboxed count is never null.
            int count = counts.get(entity);
            updates.add(offlineStore.adjustSyncCounter(entity, containerId, -count).first());
        }
        return Observable.zip(updates, results -> Boolean.TRUE);
    }

    /**
     * Builds the column values for one section edit. A request with a status writes only the
     * status column and ignores its assignees. Without a status, the assignee comes from
     * resolveSectionAssignee and is written with ChecklistRequests.putAssignee.
     */
    private Observable<ContentValues> createSectionValues(@NonNull EditSectionRequest request,
                                                          @NonNull ChecklistSectionEntity section) {
        ContentValues values = new ContentValues();
        EditSectionRequestAttributes attributes = request.data().attributes();
        String status = attributes.status();
        if (status != null) {
            values.put("status", status);
            return Observable.just(values);
        }
        return Observable.just(attributes.assignees())
                .switchMap(assignees -> resolveSectionAssignee(section, assignees))
                .switchMap(pair -> {
                    ChecklistRequests.putAssignee(values, pair.first, pair.second);
                    return Observable.just(values);
                });
    }

    /**
     * For each attachment, deleteItemAttachment removes the local file, the stored action row and
     * the attachment row; TRUE is emitted once all have finished. An empty list still yields TRUE
     * because toList emits an empty list.
     */
    @NonNull
    private Observable<Boolean> deleteItemAttachments(@NonNull final List<ChecklistItemAttachmentEntity> attachmentEntities) {
        return Observable.from(attachmentEntities)
                .flatMap(this::deleteItemAttachment)
                .toList()
                .map(results -> Boolean.TRUE);
    }

    /**
     * Sorts the given list in place by the signatures' natural order, then returns rebuilt copies
     * whose display index is their 1-based position: three signatures get 1, 2 and 3 in sorted
     * order. The entities themselves are not changed, but the list order is, which is why
     * buildChecklistItems passes a copy.
     */
    @NonNull
    private List<ChecklistSignatureEntity> indexSignatures(@NonNull final List<ChecklistSignatureEntity> signatureEntities) {
        Collections.sort(signatureEntities);

        final List<ChecklistSignatureEntity> indexedSignatures = new ArrayList<>();
        for (int i = 0; i < signatureEntities.size(); i++) {
            final ChecklistSignatureEntity signatureEntity = signatureEntities.get(i);
            indexedSignatures.add(signatureEntity.toBuilder()
                                      .setAttrs(signatureEntity.attrs()
                                                                     .toBuilder()
                                                                     .setDisplayIndex(i + 1)
                                                                     .build())
                                      .build());
        }

        return indexedSignatures;
    }

    /**
     * Pairs a stored checklist with the live list of field issues found by its urn, so the pair
     * emits again whenever those issues change.
     */
    private Observable<Pair<ChecklistEntity, List<BribeRiaEntity>>> loadChecklistWithIssues(ChecklistEntity checklist) {
        if (checklist != null) {
            return offlineStore.observeFieldIssues(checklist.attrs().urn())
                    .map(issues -> new Pair<>(checklist, issues));
        }
        // A missing checklist fails the whole combined load; discardChecklistActions turns that
        // failure into FALSE.
        return Observable.error(new Throwable());
    }

    /**
     * Wraps an issue as an Observable so loadBribeRia can switchMap onto it.
     */
    @NonNull
    private Observable<BribeRiaEntity> toBribeRia(@NonNull BribeRiaEntity entity) {
        return Observable.just(entity);
    }

    /**
     * Emits the issue with the given id from issueDao. Null values and issues without attributes
     * are skipped, and emissions equal to an earlier one are suppressed.
     */
    private Observable<BribeRiaEntity> loadBribeRia(String issueId) {
        return issueDao.getBribeRiaById(issueId)
                .distinct()
                .filter(issue -> issue != null && issue.attrs() != null)
                .distinct()
                .switchMap(this::toBribeRia);
    }

    /**
     * Template counterpart of indexSignatures: sorts the list in place and gives each template
     * item a 1-based display index in that order. buildTemplateItems hands it a copy, so the
     * template's own signature list keeps its order.
     */
    @NonNull
    private List<ChecklistSignatureTemplateItem>
                          indexSignatureTemplates(@NonNull final List<ChecklistSignatureTemplateItem> signatureEntities) {
        Collections.sort(signatureEntities);

        final List<ChecklistSignatureTemplateItem> indexedSignatures = new ArrayList<>();
        for (int i = 0; i < signatureEntities.size(); i++) {
            final ChecklistSignatureTemplateItem signatureTemplateItem = signatureEntities.get(i);
            indexedSignatures.add(
                    signatureTemplateItem.toBuilder()
                            .setDisplayIndex(i + 1)
                            .build());
        }

        return indexedSignatures;
    }

    /**
     * Zips five values for one checklist into a Tuple5, in this order: the checklist paired with
     * its field issues, the sections, the section items, the photo attachments and all signatures.
     * requeueChecklistActions and syncChecklistResults cast the fields back by position. A missing
     * checklist makes loadChecklistWithIssues fail, and that fails the whole zip.
     */
    private Observable<Tuple5> loadChecklistDetails(String checklistId, String containerId) {
        return Observable.zip(offlineStore.observeChecklist(containerId, checklistId).switchMap(this::loadChecklistWithIssues),
                offlineStore.observeSectionsForChecklist(containerId, checklistId),
                offlineStore.observeSectionItems(containerId, checklistId),
                offlineStore.observeAttachments(checklistId),
                offlineStore.observeSignaturesForChecklist(containerId, checklistId),
                Tuple5::new);
    }

    /**
     * Copies the checklist's section assignee map and sets this section's entry to the set of
     * oxygen ids from the request, replacing any earlier entry for the section. Repeated ids in
     * the request collapse to one. A new HashMap goes onto a rebuilt entity, so the input
     * checklist's map is left as it was.
     */
    private static ChecklistEntity withSectionAssignees(EditSectionRequest request, ChecklistSectionEntity section,
                                                        ChecklistEntity checklist) {
        Set<String> assigneeIds = new HashSet<>();
        for (ChecklistAssignee assignee : request.data().attributes().assignees()) {
            assigneeIds.add(assignee.oxygenId());
        }
        Map assignees = new HashMap<>(checklist.delimiterSeparatedChecklistAndSectionAssignees());
        assignees.put(section.id(), assigneeIds);
        return checklist.toBuilder().setDelimiterSeparatedChecklistAndSectionAssignees(assignees).build();
    }

    /**
     * Queues a checklist sync with fullSync as its full-sync flag. A submit error goes to
     * AppUtils2.handleSyncError, and any value that comes out becomes TRUE.
     */
    @NonNull
    private Observable<Boolean> queueSyncChecklistAction(String checklistId, Boolean fullSync, String containerId) {
        ActionEntity action = ChecklistActionFactory.queueChecklistSync(checklistId, containerId, fullSync, Boolean.FALSE);
        return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
    }

    /**
     * With metadata sync off, no signature sync is queued and TRUE is emitted at once. This keeps
     * syncChecklistAction's combineLatest supplied with its third value.
     */
    @NonNull
    private Observable<Boolean> queueSyncSignaturesAction(String checklistId, String containerId) {
        if (!featureFlags.isMetadataSyncEnabled()) {
            return Observable.just(Boolean.TRUE);
        }
        ActionEntity action = ChecklistActionFactory.queueChecklistSignatureSync(containerId, checklistId, Boolean.FALSE);
        return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
    }

    /**
     * Uses the same factory call as queueSyncChecklistAction, with syncSections in the full-sync
     * slot. syncChecklistAction passes !fullSync here, so exactly one of the two checklist sync
     * actions carries TRUE. fullSync TRUE queues (TRUE, FALSE); fullSync FALSE queues (FALSE,
     * TRUE).
     */
    @NonNull
    private Observable<Boolean> queueSyncSectionsAction(String checklistId, String containerId, boolean syncSections) {
        ActionEntity action = ChecklistActionFactory.queueChecklistSync(checklistId, containerId, syncSections, Boolean.FALSE);
        return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
    }

    /**
     * The checklist is read and written back with the new section assignee set only when the
     * request names assignees; otherwise nothing is stored. Either way the container id is
     * emitted, so editSection goes on to queue its action.
     */
    private Observable<String> updateSectionAssignees(EditSectionRequest sectionRequest, ChecklistSectionEntity section,
                                                      String containerId) {
        Observable<String> result;
        if (!AppUtils2.isEmptyCollection(sectionRequest.data().attributes().assignees())) {
            result = offlineStore.observeChecklist(containerId, section.checklistId())
                    .first()
                    .map(checklist -> withSectionAssignees(sectionRequest, section, checklist))
                    .map(checklist -> {
                        offlineStore.insertChecklist(checklist);
                        return containerId;
                    });
        } else {
            result = Observable.just(containerId);
        }
        return result;
    }

    // Drops the stored actions of all entities and queues the collected ones again in timestamp order
    private Observable<Boolean> requeueActions(ChecklistEntity checklist,
                                               List<ChecklistSectionEntity> sections,
                                               List<ChecklistSectionItemEntity> items,
                                               List<ChecklistItemAttachmentEntity> attachments,
                                               List<ChecklistSignatureEntity> signatures,
                                               List<BribeRiaEntity> issues,
                                               Map<BaseChecklistEntity, Integer> counts,
                                               String containerId,
                                               List<ActionEntity> actions) {
        // With no stored actions there is nothing to requeue, so the stored rows and counters are
        // left untouched.
        if (AppUtils2.isEmptyCollection(actions)) {
            return Observable.just(Boolean.TRUE);
        }
        // Sorted by timestamp so that submitActions, whose zip subscribes the submissions in list
        // order, hands them to the queue in the order they were first created.
        Collections.sort(actions, ActionEntity.getTimestampComparator());
        // Removes the stored action rows of every entity of the checklist on the background
        // scheduler, one branch per failed-item type. Each branch is limited to one result so the
        // zip can finish. Counters are lowered and the collected actions submitted only after all
        // six branches have emitted, so these deletions cannot remove the resubmitted actions.
        return Observable.zip(
                checklistDao.deleteFailedItem(checklist.id(), DatabaseHelper.FailedActionType.CHECKLIST)
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(sections).map(BaseChecklistEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.CHECKLIST_SECTION))
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(items).map(BaseChecklistEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.CHECKLIST_SECTION_ITEM))
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(attachments).map(BaseChecklistEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.CHECKLIST_ITEM_PHOTO_ATTACHMENT))
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(signatures).map(BaseChecklistEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.CHECKLIST_SIGNATURE))
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(issues).map(BaseIssueEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.FIELD_ISSUE))
                        .first().subscribeOn(AppSchedulers.background()),
                (checklistDeleted, sectionsDeleted, itemsDeleted, attachmentsDeleted, signaturesDeleted, issuesDeleted) -> Boolean.TRUE)
                .switchMap(deleted -> updatePendingActionCounts(counts, containerId)
                        .switchMap(updated -> submitActions(actions))
                        .map(submitted -> Boolean.TRUE));
    }

    /**
     * Gathers every stored action of the checklist, its sections, items, photo attachments,
     * signatures and field issues into one list and one per-entity count map, then hands them to
     * requeueActions. details must hold the checklist/issues pair first, then sections, items,
     * attachments and signatures, in the order loadChecklistDetails zips them.
     */
    private Observable<Boolean> requeueChecklistActions(String containerId, Tuple5 details) {
        // These casts depend on the field order set by loadChecklistDetails and
        // reloadAndRequeueChecklist. Changing either zip order breaks them at run time.
        Pair<ChecklistEntity, List<BribeRiaEntity>> checklistWithIssues = (Pair<ChecklistEntity, List<BribeRiaEntity>>) details.first;
        ChecklistEntity checklist = checklistWithIssues.first;
        List<BribeRiaEntity> issues = checklistWithIssues.second;
        List<ChecklistSectionEntity> sections = (List<ChecklistSectionEntity>) details.second;
        List<ChecklistSectionItemEntity> items = (List<ChecklistSectionItemEntity>) details.third;
        List<ChecklistItemAttachmentEntity> attachments = (List<ChecklistItemAttachmentEntity>) details.fourth;
        List<ChecklistSignatureEntity> signatures = (List<ChecklistSignatureEntity>) details.fifth;
        // counts and actions are filled as side effects of the collect steps below and are read
        // only after the zip has emitted.
        Map<BaseChecklistEntity, Integer> counts = new HashMap<>();
        List<ActionEntity> actions = new ArrayList<>();
        // Each branch collects the stored actions of its entities into counts and actions. The
        // checklist branch also saves the checklist with the AWAITING_SYNC counter value once
        // collection is done. In the issue branch, an item that already has 2 counted actions and
        // whose issue has 3 ends with a count of 5.
        return Observable.zip(
                collectActions(checklist, counts, actions, DatabaseHelper.FailedActionType.CHECKLIST)
                        .switchMap(collected -> offlineStore.saveBaseEntity(checklist.toBuilder()
                                .setSyncCounter(SyncCounter.AWAITING_SYNC.getValue())
                                .build())),
                Observable.from(sections)
                        .flatMap(section -> collectActions(section, counts, actions, DatabaseHelper.FailedActionType.CHECKLIST_SECTION))
                        .toList(),
                Observable.from(items)
                        .flatMap(item -> collectActions(item, counts, actions, DatabaseHelper.FailedActionType.CHECKLIST_SECTION_ITEM))
                        .toList(),
                Observable.from(attachments)
                        .flatMap(attachment -> collectActions(attachment, counts, actions, DatabaseHelper.FailedActionType.CHECKLIST_ITEM_PHOTO_ATTACHMENT))
                        .toList(),
                Observable.from(signatures)
                        .flatMap(signature -> collectActions(signature, counts, actions, DatabaseHelper.FailedActionType.CHECKLIST_SIGNATURE))
                        .toList(),
                Observable.from(issues)
                        .flatMap(issue -> Observable.zip(offlineStore.observeSectionItemForIssue(issue).first(),
                                checklistDao.getActionsForItem(issue.id(), DatabaseHelper.FailedActionType.FIELD_ISSUE).first(),
                                (item, issueActions) -> {
                                    // Issue actions are counted on the section item the issue belongs to
                                    counts.put(item, (counts.get(item) != null ? counts.get(item) : 0) + issueActions.size());
                                    actions.addAll(issueActions);
                                    return Boolean.TRUE;
                                }))
                        .toList(),
                (checklistUpdated, sectionResults, itemResults, attachmentResults, signatureResults, issueResults) -> actions)
                .switchMap(collectedActions -> requeueActions(checklist, sections, items, attachments, signatures, issues,
                        counts, containerId, collectedActions));
    }

    /**
     * Writes the lineage of the checklist's first instance attachment to the store, then queues an
     * update action carrying the given attachment attributes, with counter updates. It reads index
     * 0, so it needs at least one instance attachment; removeChecklistAttachment always supplies
     * exactly one.
     */
    private Observable<ChecklistEntity> updateChecklistAttachments(ChecklistEntity checklist,
                                                                   EditChecklistRequestData requestData,
                                                                   ChecklistAttachmentAttributes attributes) {
        return offlineStore.updateChecklistLineage(checklist.attrs().instanceAttachments().get(0).lineageUrn(),
                checklist.containerId(), checklist.id())
                .switchMap(updated -> {
                    ActionEntity action = ChecklistActionFactory.updateChecklist(checklist.containerId(),
                            requestData, connectivityMonitor.isOnline(), attributes);
                    AppLogger.debug("Adding action to queue: %s", action);
                    return queueSubmitAction(action, checklist.containerId(), checklist).map(queued -> checklist);
                });
    }

    /**
     * Removes the stored action rows of the checklist, its sections, items, signatures and field
     * issues in parallel on the background scheduler, and emits TRUE once all five have emitted.
     * Photo attachment rows are left to deleteItemAttachment, which also removes the file.
     */
    private Observable<Boolean> deleteChecklistActions(ChecklistEntity checklist,
                                                       List<ChecklistSectionEntity> sections,
                                                       List<ChecklistSectionItemEntity> items,
                                                       List<ChecklistSignatureEntity> signatures,
                                                       List<BribeRiaEntity> issues) {
        return Observable.zip(
                checklistDao.deleteFailedItem(checklist.id(), DatabaseHelper.FailedActionType.CHECKLIST)
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(sections).map(BaseChecklistEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.CHECKLIST_SECTION))
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(items).map(BaseChecklistEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.CHECKLIST_SECTION_ITEM))
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(signatures).map(BaseChecklistEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.CHECKLIST_SIGNATURE))
                        .first().subscribeOn(AppSchedulers.background()),
                Observable.from(issues).map(BaseIssueEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.FIELD_ISSUE))
                        .first().subscribeOn(AppSchedulers.background()),
                (checklistDeleted, sectionsDeleted, itemsDeleted, signaturesDeleted, issuesDeleted) -> Boolean.TRUE);
    }

    /**
     * Same zip as loadChecklistDetails, except that only signatures with a sync error are loaded,
     * so only their actions are requeued. first() takes a single snapshot before requeueing.
     */
    private Observable<Boolean> reloadAndRequeueChecklist(String checklistId, String containerId) {
        return Observable.zip(offlineStore.observeChecklist(containerId, checklistId).switchMap(this::loadChecklistWithIssues),
                offlineStore.observeSectionsForChecklist(containerId, checklistId),
                offlineStore.observeSectionItems(containerId, checklistId),
                offlineStore.observeAttachments(checklistId),
                offlineStore.observeSignaturesWithSyncError(containerId, checklistId),
                Tuple5::new)
                .first()
                .switchMap(details -> requeueChecklistActions(containerId, details));
    }

    /**
     * Applies the batch request to the stored signature, then saves and queues the result.
     */
    private Observable<ChecklistSignatureEntity> editSignature(ChecklistSignatureEntity signature, String checklistId,
                                                               EditChecklistSignatureBatchRequestData requestData) {
        return saveAndQueueSignature(paramsFactory.applySignatureEdit(signature, requestData), checklistId, requestData);
    }

    /**
     * Runs when subscribed, not when called. A file that cannot be deleted is only logged, and the
     * row removal continues. The stored action row is removed by blocking on its first result
     * before the attachment row is deleted, so the subscribing thread waits for that query.
     */
    private Observable<Boolean> deleteItemAttachment(ChecklistItemAttachmentEntity attachment) {
        return Observable.fromCallable(() -> {
            try {
                FileUtils.deleteLocalFile(attachment.attrs().url().url());
            } catch (IOException e) {
                AppLogger.warn(e, "Failed to delete file %s", attachment.attrs().url().url());
            }
            checklistDao.deleteFailedItem(attachment.id(), DatabaseHelper.FailedActionType.CHECKLIST_ITEM_PHOTO_ATTACHMENT)
                    .toBlocking()
                    .first();
            offlineStore.deleteAttachment(attachment.id());
            return Boolean.TRUE;
        });
    }

    @NonNull
    private Observable<Boolean> syncFieldIssuesThenAttachments(@NonNull final List<BribeRiaEntity> bribeRiaEntities, @NonNull final List<ChecklistItemAttachmentEntity> attachmentEntities, final Boolean acceptedAll) {
        // Handles only issues that are not yet synced and have no identifier: their pending
        // attachments are uploaded and the local issue is deleted. Synced issues, and issues that
        // have an identifier, are left untouched.
        for (BribeRiaEntity bribeRiaEntity : bribeRiaEntities) {
            if (SyncStatus.SYNCED != bribeRiaEntity.getSyncStatus()) {
                if (bribeRiaEntity.attrs().identifier() == null) {
                    issueSyncer.uploadPendingAttachments(bribeRiaEntity);
                    issueDao.deleteIssue(bribeRiaEntity);
                }
            }
        }
        // The photo attachments are deleted after the issue loop, which runs synchronously when
        // this method is called.
        return deleteItemAttachments(attachmentEntities);
    }

    /**
     * Appends issueId to the ids of the first offline issue record for the item, or starts a new
     * list when there is none, and writes a new record with the full list. With stored ids [a, b]
     * and issue c, the record becomes [a, b, c]. The id is appended even if it is already present;
     * getFieldIssuesForChecklist applies distinct when it reads the ids.
     */
    @NonNull
    private Observable<Boolean> addIssueToOfflineIssues(final String issueId,
                                                        final String checklistUuid,
                                                        final String sectionId,
                                                        final String itemId,
                                                        final String containerId,
                                                        List<ChecklistOfflineIssuesEntity> offlineIssuesOrEmptyList) {

        final List<String> offlineIssues = new ArrayList<>();
        if (!AppUtils2.isEmptyCollection(offlineIssuesOrEmptyList)) {
            final ChecklistOfflineIssuesEntity offlineIssuesEntity =
                    offlineIssuesOrEmptyList.get(0);
            if (!AppUtils2.isEmptyCollection(offlineIssuesEntity.getIssueIds())) {
                offlineIssues.addAll(offlineIssuesEntity.getIssueIds());
            }
        }
        offlineIssues.add(issueId);
        offlineStore.insertOfflineIssues(
                new ChecklistOfflineIssuesEntity(checklistUuid, offlineIssues, sectionId, itemId, containerId));

        return Observable.just(Boolean.TRUE);
    }

    /**
     * The steps run in order: queue a non-full checklist sync, then remove the stored action rows,
     * then delete local unsynced issues and photo attachments. Each step starts only after the
     * previous one emits.
     */
    private Observable<Boolean> syncChecklistResults(String checklistId, Tuple5 details) {
        Pair<ChecklistEntity, List<BribeRiaEntity>> checklistWithIssues = (Pair<ChecklistEntity, List<BribeRiaEntity>>) details.first;
        ChecklistEntity checklist = checklistWithIssues.first;
        List<BribeRiaEntity> issues = checklistWithIssues.second;
        List<ChecklistSectionEntity> sections = (List<ChecklistSectionEntity>) details.second;
        List<ChecklistSectionItemEntity> items = (List<ChecklistSectionItemEntity>) details.third;
        List<ChecklistItemAttachmentEntity> attachments = (List<ChecklistItemAttachmentEntity>) details.fourth;
        List<ChecklistSignatureEntity> signatures = (List<ChecklistSignatureEntity>) details.fifth;
        return syncChecklistAction(checklistId, Boolean.FALSE)
                .switchMap(synced -> deleteChecklistActions(checklist, sections, items, signatures, issues))
                .switchMap(deleted -> syncFieldIssuesThenAttachments(issues, attachments, deleted));
    }

    /**
     * Copies the signature update's action data with the force-update flag set, then builds a new
     * action from the original type, the new JSON data and the original priority. Nothing else
     * from the original action is passed to ActionEntity.create.
     */
    private ActionEntity forceUpdateSignatureAction(final ActionEntity signatureAction) {
        final UpdateChecklistSignatureActionData actionData =
                signatureAction
                        .extractActionDataFromAction(UpdateChecklistSignatureActionData.class)
                        .toBuilder()
                        .setIsForceUpdate(true)
                        .build();
        return ActionEntity.create(signatureAction.getActionType(),
                                   actionData.toJsonString(),
                                   signatureAction.getActionPriority());
    }

    /**
     * Picks the failed-item type from the entity's runtime class; an entity of any other class
     * gets null. After its actions are collected, the stored row for that entity and type is
     * deleted, and the deletion result is what this method emits.
     */
    private Observable<?> collectEntityActions(Map<BaseChecklistEntity, Integer> counts, List<ActionEntity> actions,
                                               BaseChecklistEntity entity) {
        DatabaseHelper.FailedActionType actionType;
        if (entity instanceof ChecklistSectionEntity) {
            actionType = DatabaseHelper.FailedActionType.CHECKLIST_SECTION;
        } else if (entity instanceof ChecklistSectionItemEntity) {
            actionType = DatabaseHelper.FailedActionType.CHECKLIST_SECTION_ITEM;
        } else if (entity instanceof ChecklistItemAttachmentEntity) {
            actionType = DatabaseHelper.FailedActionType.CHECKLIST_ITEM_PHOTO_ATTACHMENT;
        } else if (entity instanceof ChecklistEntity) {
            actionType = DatabaseHelper.FailedActionType.CHECKLIST;
        } else if (entity instanceof ChecklistSignatureEntity) {
            actionType = DatabaseHelper.FailedActionType.CHECKLIST_SIGNATURE;
        } else {
            actionType = null;
        }
        final DatabaseHelper.FailedActionType entityActionType = actionType;
        return collectActions(entity, counts, actions, actionType)
                .switchMap(collected -> checklistDao.deleteFailedItem(entity.id(), entityActionType));
    }

    /**
     * After sorting by timestamp, each signature update is removed and a forced copy appended at
     * the end. Those actions then follow all others while keeping their own order: [A(signature),
     * B, C(signature)] becomes [B, A forced, C forced]. The loop walks a copy, so removing from
     * actions does not disturb the iteration.
     */
    private Observable<Boolean> requeueWithForceUpdate(List<ActionEntity> actions) {
        Collections.sort(actions, ActionEntity.getTimestampComparator());
        for (ActionEntity action : new ArrayList<>(actions)) {
            if (action.actionType().equals(ActionType.UPDATE_CHECKLIST_SIGNATURE.getValue())) {
                actions.remove(action);
                actions.add(forceUpdateSignatureAction(action));
            }
        }
        return submitActions(actions);
    }

    /**
     * Stores the signed item with its SVG graphic, name, company and formatted date before the
     * update action is queued, so the local copy shows the signature while the action waits. The
     * request carries the name, company and date; the SVG content goes to the action separately.
     */
    private Observable<ChecklistSignatureItemEntity> saveSignedSignatureItem(String itemId, String signedName,
                                                                             String signedCompany, Date signedAt,
                                                                             String svgContent,
                                                                             ChecklistSignatureItemEntity item,
                                                                             String checklistId, String containerId) {
        EditChecklistSignatureItemRequestData requestData = new EditChecklistSignatureItemRequestData(itemId);
        requestData.setSignedName(signedName);
        requestData.setAll(signedCompany, signedName, dateFormatter.formatDate(signedAt));
        requestData.createRelationshipData(containerId);
        SignatureGraphic graphic = SignatureGraphic.create("SVG", svgContent);
        ChecklistSignatureItemEntity signedItem = item.toBuilder()
                .setGraphic(graphic)
                .setSignedName(signedName)
                .setSignedAt(dateFormatter.formatDate(signedAt))
                .setSignedCompany(signedCompany)
                .build();
        ActionEntity action = ChecklistActionFactory.updateChecklistSignatureItem(checklistId, containerId, itemId,
                requestData, svgContent, item.instanceSectionId(), connectivityMonitor.isOnline());
        offlineStore.insertSignatureItem(signedItem);
        return queueSignatureItemAction(action, signedItem.containerId(), signedItem).map(queued -> signedItem);
    }

    /**
     * Marks the entity and then its parent as modified once the action is queued. Errors from any
     * of the three steps go to AppUtils2.handleSyncError.
     */
    private Observable<ActionEntity> queueSubmitAction(ActionEntity action, String containerId, BaseChecklistEntity entity) {
        // Both counter updates run only after the queue has emitted the action, so a failed submit
        // leaves the counters untouched.
        return actionQueue.submit(action)
                .map(queued -> {
                    offlineStore.updateSyncCounter(entity, containerId, true);
                    return queued;
                })
                .switchMap(queued -> offlineStore.adjustSyncCounterBool(entity, containerId, true).map(updated -> queued))
                .onErrorResumeNext(AppUtils2::handleSyncError);
    }

    /**
     * Empty input emits null. Input with one id, or with no more ids than the selective-sync
     * threshold, queues three actions per checklist. More ids than the threshold are covered by
     * one list action instead: with a threshold of 10, twelve ids queue one list action and five
     * ids queue fifteen actions.
     */
    @NonNull
    private Observable<List<ActionEntity>> enqueueChecklistActions(@NonNull List<String> explicitlyQueuedAction, String containerId) {
        boolean isEmpty = AppUtils2.isEmptyCollection(explicitlyQueuedAction);
        ActionEntity action = null;
        if (!isEmpty) {
            final List<ActionEntity> queuedActions = new ArrayList<>();
            // A single id always takes the per-checklist path, even when the threshold is below
            // one.
            if (explicitlyQueuedAction.size() != 1 && explicitlyQueuedAction.size() > featureFlags.getSelectiveSyncChecklistsDownloadThreshold()) {
                if (featureFlags.isLargeChecklistsEnabled()) {
                    action = ChecklistActionFactory.syncLargeChecklistList(containerId, explicitlyQueuedAction,
                            Boolean.FALSE, Boolean.TRUE);
                } else {
                    action = ChecklistActionFactory.syncChecklistList(containerId);
                    // The list sync names no ids: the ticked checklists, whose sections and items
                    // the list brings, are marked downloaded here and stay so through it.
                    offlineStore.markChecklistsDownloaded(containerId, explicitlyQueuedAction);
                }
                queuedActions.add(action);
            } else {
                // Each checklist gets three actions, submitted in this order: the checklist
                // itself, its issue metadata, then its signatures.
                for (final String checklistId : explicitlyQueuedAction) {
                    List<ActionEntity> checklistActions = new ArrayList<>();
                    checklistActions.add(ChecklistActionFactory.syncChecklistNow(checklistId, containerId,
                            Boolean.TRUE, Boolean.TRUE));
                    checklistActions.add(ChecklistActionFactory.syncChecklistIssueMetadataNow(containerId, checklistId));
                    checklistActions.add(ChecklistActionFactory.syncChecklistSignatureNow(containerId, checklistId, Boolean.FALSE));
                    queuedActions.addAll(checklistActions);
                }
                for (ActionEntity checklistAction : queuedActions) {
                    // Each submit blocks until the queue emits, so the list is emitted only after
                    // all per-checklist actions are queued. Submit errors on this path are not
                    // routed to handleSyncError.
                    actionQueue.submit(checklistAction).toBlocking().first();
                }
                return Observable.just(queuedActions);
            }
            // Only the list path reaches this submit, and the returned list holds that single
            // action.
            return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> queuedActions);
        }
        return Observable.just(null);
    }

    /**
     * Submits the action without the sync counter updates that queueSubmitAction performs.
     */
    private Observable<ActionEntity> queueSignatureItemAction(ActionEntity action, String containerId,
                                                              ChecklistSignatureItemEntity item) {
        return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError);
    }

    /**
     * Stores the item with its graphic cleared and the given name, date and company, while the
     * request carries only the company. A null signedAt is stored as null rather than formatted.
     */
    private Observable<ChecklistSignatureItemEntity> saveSignatureItemCompany(Date signedAt, String itemId,
                                                                              String signedCompany,
                                                                              ChecklistSignatureItemEntity item,
                                                                              String signedName, String checklistId,
                                                                              String svgContent, String containerId) {
        String signedAtString = signedAt != null ? dateFormatter.formatDate(signedAt) : null;
        EditChecklistSignatureItemRequestData requestData = new EditChecklistSignatureItemRequestData(itemId);
        requestData.setSignedCompany(signedCompany);
        requestData.createRelationshipData(containerId);
        ChecklistSignatureItemEntity updatedItem = item.toBuilder()
                .setGraphic(null)
                .setSignedName(signedName)
                .setSignedAt(signedAtString)
                .setSignedCompany(signedCompany)
                .build();
        ActionEntity action = ChecklistActionFactory.updateChecklistSignatureItem(checklistId, containerId, itemId,
                requestData, svgContent, item.instanceSectionId(), connectivityMonitor.isOnline());
        offlineStore.insertSignatureItem(updatedItem);
        AppLogger.debug("Adding action to queue: %s", action);
        return queueSignatureItemAction(action, updatedItem.containerId(), updatedItem).map(queued -> updatedItem);
    }

    /**
     * An empty list emits FALSE and queues nothing. Otherwise each entity's stored actions are
     * collected and its stored row removed. Counters are then lowered by the collected counts, and
     * the actions are resubmitted with signature updates forced.
     */
    private Observable<Boolean> countAndSyncChecklists(List<BaseChecklistEntity> checklistEntities, String containerId) {
        Map<BaseChecklistEntity, Integer> counts = new HashMap<>();
        List<ActionEntity> actions = new ArrayList<>();
        if (checklistEntities.size() == 0) {
            return Observable.just(Boolean.FALSE);
        }
        return Observable.from(checklistEntities)
                .flatMap(entity -> collectEntityActions(counts, actions, entity))
                .toList()
                .switchMap(results -> updatePendingActionCounts(counts, containerId)
                        .switchMap(updated -> requeueWithForceUpdate(actions))
                        .map(requeued -> Boolean.TRUE));
    }

    /**
     * The signature row is written before the action is built and queued, so the edit is already
     * stored when submission starts.
     */
    private Observable<ChecklistSignatureEntity> saveAndQueueSignature(ChecklistSignatureEntity signature,
                                                                       String checklistId,
                                                                       EditChecklistSignatureBatchRequestData requestData) {
        offlineStore.insertSignature(signature);
        ActionEntity action = ChecklistActionFactory.updateChecklistSignatures(checklistId, signature.containerId(),
                signature.id(), requestData, connectivityMonitor.isOnline());
        AppLogger.debug("Adding action to queue: %s", action);
        return queueSubmitAction(action, signature.containerId(), signature).map(queued -> signature);
    }

    /**
     * Name counterpart of saveSignatureItemCompany. The request carries only the name, and the
     * stored item gets a null graphic plus the given name, date and company.
     */
    private Observable<ChecklistSignatureItemEntity> saveSignatureItemName(Date signedAt, String itemId,
                                                                           String signedName,
                                                                           ChecklistSignatureItemEntity item,
                                                                           String signedCompany, String checklistId,
                                                                           String svgContent, String containerId) {
        String signedAtString = signedAt != null ? dateFormatter.formatDate(signedAt) : null;
        EditChecklistSignatureItemRequestData requestData = new EditChecklistSignatureItemRequestData(itemId);
        requestData.setSignedName(signedName);
        requestData.createRelationshipData(containerId);
        ChecklistSignatureItemEntity updatedItem = item.toBuilder()
                .setGraphic(null)
                .setSignedName(signedName)
                .setSignedAt(signedAtString)
                .setSignedCompany(signedCompany)
                .build();
        ActionEntity action = ChecklistActionFactory.updateChecklistSignatureItem(checklistId, containerId, itemId,
                requestData, svgContent, item.instanceSectionId(), connectivityMonitor.isOnline());
        offlineStore.insertSignatureItem(updatedItem);
        AppLogger.debug("Adding action to queue: %s", action);
        return queueSignatureItemAction(action, updatedItem.containerId(), updatedItem).map(queued -> updatedItem);
    }

    /**
     * The checklist's doc attachments are kept as one comma-joined lineage string with the newest
     * urn first: adding u3 to "u2,u1" gives "u3,u2,u1". A urn already contained in that string
     * returns FALSE and changes nothing. Otherwise a doc attachment record and the new lineage are
     * stored, and the attachment request is queued through updateChecklistAttachment.
     */
    @NonNull
    private Observable<Boolean> addDocAttachmentToChecklist(@NonNull FileEntity fileEntity, @NonNull String containerId, @NonNull String checklistId, ChecklistEntity checklistEntity) {
        final List<ChecklistAttachmentAttributes> attachments = checklistEntity.attrs().instanceAttachments();
        String checklistLineage;

        if (!AppUtils2.isEmptyCollection(attachments)) {
            final String lineageUrns = attachments.get(0).lineageUrn();
            if (!AppUtils2.isNullOrEmpty(lineageUrns) &&
                    lineageUrns.contains(fileEntity.urn())) {
                return Observable.just(Boolean.FALSE);
            }
            if (!AppUtils2.isNullOrEmpty(lineageUrns)) {
                checklistLineage =
                        fileEntity.urn()
                                .concat(",")
                                .concat(checklistEntity.attrs().instanceAttachments().get(0).lineageUrn());
            } else {
                checklistLineage = fileEntity.urn();
            }
        } else {
            checklistLineage = fileEntity.urn();
        }

        final ChecklistDocAttachmentEntity checklistDocAttachmentEntity = new ChecklistDocAttachmentEntity(
                checklistLineage,
                containerId,
                checklistId,
                checklistLineage,
                checklistId,
                1,
                Boolean.TRUE);

        offlineStore.insertDocAttachment(checklistDocAttachmentEntity);
        offlineStore.updateChecklistLineage(checklistLineage, containerId, checklistId);
        return updateChecklistAttachment(checklistId, fileEntity);
    }

    /**
     * Item counterpart of addDocAttachmentToChecklist: the lineage string grows newest first and
     * is stored on the item, then the urn is queued through addAttachmentToSectionItem. FALSE is
     * returned without writes when the urn is already in the lineage or in the item's attachment
     * urn list. Both checks run only when the item already has doc attachments.
     */
    @NonNull
    private Observable<Boolean> addDocAttachmentToItem(@NonNull FileEntity fileEntity, @NonNull String containerId, @NonNull String itemId, @NonNull ChecklistSectionItemEntity sectionItem) {
        final List<String> urns = sectionItem.attachmentsUrnList();
        String documentIdentifier;

        if (!AppUtils2.isEmptyCollection(sectionItem.attrs().instanceItemDocAttachments())) {
            final String lineageUrn =
                    sectionItem.attrs().instanceItemDocAttachments().get(0).lineageUrn();
            if (!AppUtils2.isNullOrEmpty(lineageUrn) &&
                    lineageUrn.contains(fileEntity.urn()) ||
                    !AppUtils2.isEmptyCollection(urns) &&
                            urns.contains(fileEntity.urn())) {
                return Observable.just(Boolean.FALSE);
            }
            documentIdentifier = !AppUtils2.isNullOrEmpty(lineageUrn)
                    ? fileEntity.urn().concat("," + lineageUrn)
                    : fileEntity.urn();
        } else {
            documentIdentifier = fileEntity.urn();
        }
        offlineStore.updateSectionItemLineage(documentIdentifier, containerId, itemId);

        return addAttachmentToSectionItem(itemId, fileEntity.urn());
    }

    /**
     * When the checklist allows section assignees, its first assignee (or null if it has none) is
     * written to the sections as inherited before the checklist itself is saved. An update action
     * without attachment attributes is then queued with counter updates, and the saved checklist
     * is emitted.
     */
    private Observable<ChecklistEntity> saveAndQueueChecklistEdit(ChecklistEntity checklist,
                                                                  EditChecklistRequestData requestData) {
        if (checklist.attrs().allowSectionAssignee()) {
            ContentValues values = new ContentValues();
            List<ChecklistAssignee> assignees = checklist.attrs().assignees();
            ChecklistRequests.putAssignee(values, assignees.size() > 0 ? assignees.get(0) : null, true);
            offlineStore.updateInheritedAssignees(checklist.id(), values);
        }
        offlineStore.insertChecklist(checklist);
        ActionEntity action = ChecklistActionFactory.updateChecklist(checklist.containerId(), requestData,
                connectivityMonitor.isOnline(), null);
        AppLogger.debug("Adding action to queue: %s", action);
        return queueSubmitAction(action, checklist.containerId(), checklist).map(queued -> checklist);
    }

    /**
     * Writes the columns built by createSectionValues to the stored section in the given
     * container.
     */
    @NonNull
    private Observable<Boolean> updateSectionValues(@NonNull ChecklistSectionEntity section,
                                                    @NonNull EditSectionRequest sectionRequest, String containerId) {
        return createSectionValues(sectionRequest, section)
                .switchMap(values -> offlineStore.updateSectionContent(values, containerId, section.id()));
    }

    /**
     * With offline creation enabled and the device online, full create attributes are built
     * locally from the stored template. In every other case the action carries only the title, due
     * date, assignee and location.
     */
    private Observable<ActionEntity> createChecklistAction(String templateId, String title, String dueDate,
                                                           AssigneeEntity assignee, LbsEntity location,
                                                           String transactionId, ChecklistPresenter presenter,
                                                           String containerId) {
        if (featureFlags.isChecklistOfflineCreationEnabled() && connectivityMonitor.isOnline()) {
            return createChecklistFromTemplate(templateId, title, dueDate, assignee, location, transactionId, presenter, containerId);
        }
        return Observable.just(ChecklistActionFactory.createChecklistFromTemplate(containerId, templateId,
                CreateChecklistAttributes.create(title, dueDate, assignee, location, null, null)));
    }

    /**
     * Collects the stored actions of the given signatures and deletes their stored rows. Every
     * collected action is passed through forceUpdateSignatureAction, the counters are lowered, and
     * the forced copies are submitted. The forced copies are built from the collected list, so
     * deleting the stored rows first does not lose them.
     */
    private Observable<Boolean> requeueSignatureActions(String containerId, List<ChecklistSignatureEntity> signatures) {
        List<ActionEntity> actions = new ArrayList<>();
        Map<BaseChecklistEntity, Integer> counts = new HashMap<>();
        return Observable.from(signatures)
                .flatMap(signature -> collectActions(signature, counts, actions, DatabaseHelper.FailedActionType.CHECKLIST_SIGNATURE))
                .toList()
                .switchMap(collected -> Observable.from(signatures).map(BaseChecklistEntity::id).toList()
                        .switchMap(ids -> checklistDao.deleteFailedItems(ids, DatabaseHelper.FailedActionType.CHECKLIST_SIGNATURE)))
                .switchMap(deleted -> Observable.from(actions).map(this::forceUpdateSignatureAction).toList())
                .switchMap(forcedActions -> updatePendingActionCounts(counts, containerId)
                        .switchMap(updated -> submitActions(forcedActions)))
                .map(submitted -> Boolean.TRUE);
    }

    @NonNull
    private Observable<Boolean> addPhotoAttachment(@NonNull final String photoTakenAt,
                                                   @NonNull final ChecklistSectionItemEntity entity,
                                                   @NonNull final File photo,
                                                   @NonNull final String containerId) {
        // Converts the taken time from the YMDHMS24 pattern to the server default pattern before
        // it is stored on the attachment and sent with the action.
        final String takenAt = dateFormatter.convertDatePattern(DateUtils.DatePattern.YMDHMS24, DateUtils.DatePattern.SERVER_DEFAULT,
                photoTakenAt,
                false,
                true);
        // The uploader id comes from blocking on the current user.
        final ChecklistItemAttachmentEntity checklistItemAttachmentEntity =
                paramsFactory.newAttachment(entity, photo, userProvider.getCurrentUser().toBlocking().first().oxygenId(), takenAt);
        // Saves the attachment row and queues its create action in one zip, so TRUE is emitted
        // only after both have emitted.
        return Observable.zip(offlineStore.saveAttachment(checklistItemAttachmentEntity),
                queueSubmitAction(ChecklistActionFactory.createChecklistItemAttachment(takenAt,
                        containerId,
                        entity.id(),
                        checklistItemAttachmentEntity.id(),
                        checklistItemAttachmentEntity,
                        photo.getAbsolutePath()),
                        containerId,
                        checklistItemAttachmentEntity), (savedAttachment, localAction) -> Boolean.TRUE);
    }

    /**
     * Each source drops null checklists or repeated equal lists. Once all five have emitted,
     * combineLatest rebuilds the whole item list whenever any one of them changes.
     */
    @NonNull
    private Observable<List<ChecklistItem>> buildChecklistItems(
            @NonNull final String checklistId, @NonNull final String containerId) {
        final Observable<ChecklistEntity> checklistCombinedObservable =
                offlineStore.observeChecklist(containerId, checklistId)
                                               .filter(AppUtils::isNotNull)
                                               .distinctUntilChanged();
        final Observable<List<ChecklistSignatureEntity>> signatureEntitiesObservable =
                offlineStore.observeSignaturesForChecklist(containerId, checklistId).distinctUntilChanged();
        final Observable<List<ChecklistSectionEntity>> sectionEntitiesObservable =
                offlineStore.observeSectionsForChecklist(containerId, checklistId).distinctUntilChanged();
        final Observable<List<ChecklistSectionItemEntity>> itemEntitiesObservable =
                offlineStore.observeSectionItems(containerId, checklistId).distinctUntilChanged();
        final Observable<List<ChecklistSignatureItemEntity>> signatureItemEntitiesObservable =
                offlineStore.observeSignatureItemsForChecklist(checklistId).distinctUntilChanged();

        // indexSignatures sorts the signature list in place, so it gets a copy: the query's own list
        // is compared and reused by the streams on other threads while this runs.
        return Observable.combineLatest(checklistCombinedObservable,
                                       signatureEntitiesObservable,
                                       sectionEntitiesObservable,
                                       itemEntitiesObservable,
                                       signatureItemEntitiesObservable,
                                       (checklistEntity,
                                        signatureEntities,
                                        sectionEntities,
                                        itemEntities,
                                        sectionSignatures) ->
                                               createChecklistItems(checklistEntity,
                                                                    new ArrayList<>(signatureEntities),
                                                                    sectionEntities,
                                                                    itemEntities,
                                                                    sectionSignatures));
    }

    /**
     * Same as addPhotoAttachment, except the attachment is built from the file alone and the
     * action carries no taken time.
     */
    @NonNull
    private Observable<Boolean> addLocalPhotoAttachment(@NonNull final ChecklistSectionItemEntity entity,
                                                        @NonNull final File photo,
                                                        @NonNull final String containerId) {
        final ChecklistItemAttachmentEntity checklistItemAttachmentEntity = paramsFactory.newLocalAttachment(entity, photo);
        return Observable.zip(offlineStore.saveAttachment(checklistItemAttachmentEntity),
            queueSubmitAction(ChecklistActionFactory.createChecklistItemAttachment(null,
                    containerId,
                    entity.id(),
                    checklistItemAttachmentEntity.id(),
                    checklistItemAttachmentEntity,
                    photo.getAbsolutePath()),
                    containerId,
                    checklistItemAttachmentEntity), (savedAttachment, localAction) -> Boolean.TRUE);
    }

    /**
     * Queues three list actions: clear archived items, mark the archived list, and a list
     * download. With large checklists on, the download names the given ids and flags; otherwise it
     * syncs the whole list. TRUE comes once all three submissions have emitted, and any error that
     * remains after AppUtils2.handleSyncError gives FALSE.
     */
    @NonNull
    private Observable<Boolean> queueArchivedChecklists(List<String> checklistIds, boolean isSync, boolean shouldLoadInstanceActions, String containerIdFromX) {
        final Observable<ActionEntity> clearChecklistAllAction =
                actionQueue.submit(ChecklistActionFactory.clearArchivedChecklistItems(containerIdFromX)).onErrorResumeNext(AppUtils2::handleSyncError);
        final Observable<ActionEntity> syncChecklistAllAction =
                actionQueue.submit(ChecklistActionFactory.markChecklistArchivedList(containerIdFromX)).onErrorResumeNext(AppUtils2::handleSyncError);
        final ActionEntity action =
                featureFlags.isLargeChecklistsEnabled() ?
                        ChecklistActionFactory.queueLargeChecklistListDownload(containerIdFromX, checklistIds, isSync, shouldLoadInstanceActions) :
                        ChecklistActionFactory.syncChecklistList(containerIdFromX);
        final Observable<ActionEntity> loadAllChecklistAllAction =
                actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError);

        return Observable.zip(clearChecklistAllAction, loadAllChecklistAllAction, syncChecklistAllAction,
                (clearAction, loadAction, syncAction) -> Boolean.TRUE)
                .onErrorReturn(error -> Boolean.FALSE);
    }

    /**
     * With no template items there is no action: null is emitted, and
     * createChecklistFromTemplateData turns that into FALSE. Otherwise the attributes are built
     * from the template, its items and the current user. The presenter receives the new uuid with
     * the creation list mode before the action is emitted.
     */
    private Observable<ActionEntity> buildCreateChecklistAction(MileLioEntity template, String title,
                                                                LbsEntity location, String dueDate,
                                                                AssigneeEntity assignee, String transactionId,
                                                                String containerId, ChecklistPresenter presenter,
                                                                String templateId,
                                                                List<MileLioItem> templateItems) {
        if (templateItems.size() == 0) {
            return Observable.just(null);
        }
        CreateChecklistAttributes attributes = templateFactory.buildCreateAttributes(contextProvider.getContext().getResources(),
                template, title, location, dueDate, assignee, userProvider.getCurrentUser().toBlocking().first().oxygenId(),
                containerId, templateItems);
        presenter.applySelection(attributes.uuid(), ListMode.CHECKLIST_CREATION);
        return Observable.just(ChecklistActionFactory.createChecklistFromTemplate(containerId, templateId, attributes));
    }

    private Observable<List<ChecklistSectionEntity>> getSections(String containerId, String checklistId) {
        return offlineStore.observeSectionsForChecklist(containerId, checklistId);
    }

    // Adds the stored actions of the entity to the list and remembers how many there were
    private Observable<Boolean> collectActions(BaseChecklistEntity entity, Map<BaseChecklistEntity, Integer> counts,
                                               List<ActionEntity> actions, DatabaseHelper.FailedActionType actionType) {
        return checklistDao.getActionsForItem(entity.id(), actionType)
                .first()
                .map(entityActions -> {
                    // Entities without stored actions get no map entry, so
                    // updatePendingActionCounts leaves their counters alone. Collecting the same
                    // entity twice overwrites its earlier count.
                    if (!AppUtils2.isEmptyCollection(entityActions)) {
                        counts.put(entity, entityActions.size());
                        actions.addAll(entityActions);
                    }
                    return Boolean.TRUE;
                });
    }

    /**
     * Queues a signature list sync for each new container id and stays subscribed, so a later
     * container change queues another one. Errors become FALSE.
     */
    @NonNull
    private Observable<Boolean> syncSignatureListAll() {
        return syncTrigger.checklistContainerId()
                          .distinctUntilChanged()
                          .switchMap(containerId -> {
                              ActionEntity action = ChecklistActionFactory.syncChecklistSignatureList(containerId);
                              return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
                          })
                          .onErrorReturn(error -> Boolean.FALSE);
    }

    /**
     * Runs queueArchivedChecklists again for each distinct container id the selector emits.
     */
    @NonNull
    private Observable<Boolean> queueArchivedChecklistsAll(@NonNull final List<String> checklistIds,
                                                           final boolean isSync,
                                                           final boolean shouldLoadInstanceActions) {
        return syncTrigger.checklistContainerId()
                .distinctUntilChanged()
                .switchMap(containerId -> queueArchivedChecklists(checklistIds, isSync, shouldLoadInstanceActions, containerId));
    }

    /**
     * Issue metadata counterpart of syncSignatureListAll: one list sync per distinct container id,
     * with errors turned into FALSE.
     */
    @NonNull
    private Observable<Boolean> syncIssueMetadataAll() {
        return syncTrigger.checklistContainerId()
                          .distinctUntilChanged()
                          .switchMap(containerId -> {
                              ActionEntity action = ChecklistActionFactory.syncChecklistIssueMetadataList(containerId);
                              return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
                          })
                          .onErrorReturn(error -> Boolean.FALSE);
    }

    /**
     * Splits the first instance attachment's lineage on commas, drops the first entry equal to urn
     * and joins the rest: removing u2 from "u3,u2,u1" gives "u3,u1", and an absent urn leaves the
     * string unchanged. The trimmed lineage becomes the checklist's only instance attachment, with
     * version 0. The removed urn and its version go into the request as the attachment attributes.
     */
    private Observable<ChecklistEntity> removeChecklistAttachment(String urn, int version, String checklistId,
                                                                  ChecklistEntity checklist) {
        ChecklistAttachmentAttributes removedAttachment = ChecklistAttachmentAttributes.create(urn, version, null, null);
        EditChecklistRequestData requestData = new EditChecklistRequestData(checklistId);
        List<String> lineageUrns = new LinkedList<>(Arrays.asList(TextUtils.split(
                checklist.attrs().instanceAttachments().get(0).lineageUrn(), ",")));
        lineageUrns.remove(urn);
        ChecklistAttachmentAttributes remainingAttachments = ChecklistAttachmentAttributes.create(
                TextUtils.join(",", lineageUrns), 0, "", "");
        return updateChecklistAttachments(checklist.toBuilder()
                .setAttrs(checklist.attrs().toBuilder()
                        .setInstanceAttachments(Collections.singletonList(remainingAttachments))
                        .build())
                .build(), requestData, removedAttachment);
    }

    @NonNull
    private Observable<ChecklistSyncCompletedParams> loadSyncCompletedParams(long syncStartTime,
                                                                             boolean fullSync,
                                                                             boolean manualSync,
                                                                             @NonNull String containerId) {
        // combineLatest runs buildSyncCompletedParams again whenever any source changes, and each
        // run writes the timestamp map and resets syncClock. The sync time source is filtered to
        // non-null values, so the unboxing in buildSyncCompletedParams always has a value.
        return Observable.combineLatest(
                getChecklistsWithActions(),
                getAllSections(),
                getChecklistItemCount(),
                offlineStore.observeSignatures(containerId),
                offlineStore.observeIssueMetadataCount(containerId),
                featureFlags.observePreviousChecklistSyncTimestamp(),
                syncClock.getSubject().filter(syncTime -> syncTime != null),
                featureFlags.observeSelectedProjectIdAsString(),
                (checklists, sections, itemCount, attachments, attachmentCount, lastSyncTimes, syncTime, syncKey) ->
                        buildSyncCompletedParams(syncStartTime, fullSync, manualSync, checklists, sections, itemCount,
                                attachments, attachmentCount, lastSyncTimes, syncTime, syncKey));
    }

    /**
     * Item counterpart of the checklist lineage removal. The urn is dropped from the item's first
     * doc attachment lineage, the rest is stored as its only doc attachment with version 0, and an
     * edit with empty request attributes is queued along with the removed urn.
     */
    private Observable<Boolean> removeItemDocAttachment(String urn, ChecklistSectionItemEntity item) {
        EditSectionItemRequest request = EditSectionItemRequest.create(
                EditSectionItemRequestData.create(EditSectionItemRequestAttributes.create()));
        List<String> lineageUrns = new LinkedList<>(Arrays.asList(TextUtils.split(
                item.attrs().instanceItemDocAttachments().get(0).lineageUrn(), ",")));
        lineageUrns.remove(urn);
        ChecklistAttachmentAttributes remainingAttachments = ChecklistAttachmentAttributes.create(
                TextUtils.join(",", lineageUrns), 0, "", "");
        return editSectionItemAttachment(item.toBuilder()
                .setAttrs(item.attrs().toBuilder()
                        .setInstanceItemDocAttachments(Collections.singletonList(remainingAttachments))
                        .build())
                .build(), urn, request);
    }

    /**
     * Parses the stored JSON map from sync key to last sync time in milliseconds, or starts with
     * an empty map when nothing is stored.
     */
    private ChecklistSyncCompletedParams buildSyncCompletedParams(long syncStartTime, boolean fullSync,
                                                                  boolean manualSync, List<?> checklists,
                                                                  List<?> sections, Integer itemCount,
                                                                  List<?> attachments, Integer attachmentCount,
                                                                  String lastSyncTimes, Long syncTime,
                                                                  String syncKey) {
        Gson gson = new Gson();
        HashMap<String, Long> syncTimes;
        if (TextUtils.isEmpty(lastSyncTimes)) {
            syncTimes = new HashMap<>();
        } else {
            syncTimes = gson.fromJson(lastSyncTimes, new TypeToken<HashMap<String, Long>>() {
            }.getType());
        }
        String secondsSinceLastSync;
        boolean hasLastSync;
        // A key seen before gives the whole seconds since then, truncated: a last sync at
        // 1,000,000 ms with now at 1,090,500 ms gives "90". A new key gives "N/A" with hasLastSync
        // false.
        if (syncTimes.containsKey(syncKey)) {
            secondsSinceLastSync = String.valueOf((System.currentTimeMillis() - syncTimes.get(syncKey)) / 1000L);
            hasLastSync = true;
        } else {
            secondsSinceLastSync = "N/A";
            hasLastSync = false;
        }
        // The current time is stored for this key on every call, so the next call measures from
        // this one.
        syncTimes.put(syncKey, System.currentTimeMillis());
        featureFlags.setPreviousChecklistSyncTimestamp(gson.toJson(syncTimes));
        // The start and sync times are converted to seconds by integer division, and the last
        // argument is their difference. A start of 5,000,000 ms and a sync time of 4,200,000 ms
        // give 5000, 4200 and 800.
        long startSeconds = syncStartTime / 1000L;
        long syncSeconds = syncTime / 1000L;
        // The subject is reset only after its value has been read into syncSeconds.
        syncClock.reset();
        return new ChecklistSyncCompletedParams(fullSync, startSeconds, checklists.size(), sections.size(), itemCount,
                attachments.size(), attachmentCount, manualSync, secondsSinceLastSync, hasLastSync, syncSeconds,
                startSeconds - syncSeconds);
    }

    /**
     * Rebuilds the template item list whenever the template, its sections or its section items
     * change for the given version. A null template is skipped.
     */
    private Observable<List<MileLioItem>> loadTemplateItems(String templateId, String versionId,
                                                                      String containerId) {
        return Observable.combineLatest(offlineStore.observeTemplate(containerId, templateId).filter(AppUtils::isNotNull).distinctUntilChanged(),
                offlineStore.observeTemplateSections(containerId, templateId, versionId).distinctUntilChanged(),
                offlineStore.observeSectionTemplateItems(containerId, templateId, versionId).distinctUntilChanged(),
                this::buildTemplateItems);
    }

    /**
     * Submits every action straight to the queue, without the counter updates of
     * queueSubmitAction, and emits TRUE once each submission has emitted. A submit error is not
     * caught here.
     */
    private Observable<Boolean> submitActions(List<ActionEntity> actions) {
        List<Observable<ActionEntity>> submissions = new ArrayList<>(actions.size());
        for (ActionEntity action : actions) {
            submissions.add(actionQueue.submit(action));
        }
        return Observable.zip(submissions, results -> Boolean.TRUE);
    }

    private Observable<ChecklistSignatureItemEntity> clearSignatureItemLocally(ChecklistSignatureItemEntity item,
                                                                               String containerId) {
        // A graphic with null content counts as unsigned in createChecklistItems, which checks the
        // content for null.
        SignatureGraphic graphic = SignatureGraphic.create(null, null);
        ChecklistSignatureItemEntity clearedItem = item.toBuilder()
                .setGraphic(graphic)
                .setSignedCompany(null)
                .setSignedAt(null)
                .setSignedName(null)
                .build();
        // The cleared item is stored before the delete action is queued. The action is built from
        // the original item's ids.
        offlineStore.insertSignatureItem(clearedItem);
        ActionEntity action = ChecklistActionFactory.deleteChecklistSignatureItem(item.checklistId(), containerId,
                item.id(), null, null, item.instanceSectionId(), connectivityMonitor.isOnline());
        AppLogger.debug("Adding action to queue: %s", action);
        return queueSignatureItemAction(action, item.containerId(), item).map(queued -> clearedItem);
    }

    /**
     * Appends to the caller's list, which is changed in place, a copy of each of the section's
     * signature template items tagged with the section's index.
     */
    private void addSectionSignatures(@NonNull final MileLioSectionEntity sectionEntity,
                                      @NonNull final List<ChecklistSectionSignatureTemplateItem> sectionSignatures) {
        final List<ChecklistSectionSignatureTemplateItem> newSignatures = sectionEntity.signatures();
        for (final ChecklistSectionSignatureTemplateItem signature : newSignatures) {
            sectionSignatures.add(
                    signature.toBuilder()
                            .setSectionIndex(sectionEntity.index())
                            .build());
        }
    }

    @NonNull
    private ArrayList<ChecklistItem> createChecklistItems(@NonNull final ChecklistEntity checklistEntity,
                                                          @NonNull final List<ChecklistSignatureEntity> signatureEntities,
                                                          @NonNull final List<ChecklistSectionEntity> sectionEntities,
                                                          @NonNull final List<ChecklistSectionItemEntity> itemEntities,
                                                          @NonNull final List<ChecklistSignatureItemEntity> itemSignatures) {
        final ArrayList<ChecklistItem> checklistItems =
                new ArrayList<>(sectionEntities.size() + itemEntities.size());

        AppLogger.debug("getChecklistItems: %s sections - %s section items",
                    sectionEntities.size(),
                    itemEntities.size());
        // 1. Organize sections and items
        for (final ChecklistSectionEntity section : sectionEntities) {
            // completed counts items with a value and signature items with graphic content; total
            // counts both kinds that belong to the section. One required item without a value, or
            // one required signature item without a graphic, marks the section incomplete.
            // Example: two items with values, one required empty item and one signed signature
            // item give 3 of 4, incomplete.
            int completed = 0;
            int total = 0;
            boolean sectionComplete = true;
            for (final ChecklistSectionItemEntity item : itemEntities) {
                if (section.id().equals(item.sectionId())) {
                    total++;
                    final ChecklistSectionItemAttributes sectionItemAttributes = item.attrs();
                    final boolean hasValue = sectionItemAttributes.hasValue();
                    // item has value -> completed
                    if (hasValue) {
                        completed++;
                    }
                    // item required and has no value -> not complete
                    if (!hasValue && sectionItemAttributes.isRequired()) {
                        sectionComplete = false;
                    }
                }
            }

            for (final ChecklistSignatureItemEntity signatureItem : itemSignatures) {
                if (section.id().equals(signatureItem.instanceSectionId())) {
                    total++;
                    boolean hasGraphic = signatureItem.graphic() != null && signatureItem.graphic().content() != null;
                    if (hasGraphic) {
                        completed++;
                    }
                    // A null required flag counts as not required.
                    boolean signatureItemRequired = signatureItem.isRequired() != null && signatureItem.isRequired();
                    if (!hasGraphic && signatureItemRequired) {
                        sectionComplete = false;
                    }
                }
            }

            final ProcessedChecklistSectionEntity processedSection =
                    ProcessedChecklistSectionEntity.create(section, completed, total, sectionComplete, itemEntities);
            checklistItems.add(processedSection);
        }

        // 2. Section items, and section signatures if enabled
        checklistItems.addAll(itemEntities);

        // Section signature items become rows only with the signature items flag on, but they
        // count toward the section totals above either way.
        if (featureFlags.isChecklistSignatureItemsEnabled()) {
            checklistItems.addAll(itemSignatures);
        }

        // 3. Add signatures
        final ChecklistMeta meta = checklistEntity.meta();
        // Checklist signature rows and their summary appear only when the checklist meta reports
        // more than zero required signatures. A null meta or a null count shows neither.
        final Integer requiredSignatures = meta != null ? meta.totalRequiredSignatures() : null;
        if (meta != null && requiredSignatures != null && requiredSignatures > 0) {
            // Signatures required, show them with a summary row
            checklistItems.addAll(indexSignatures(signatureEntities));
            // Signed signatures are counted over the whole list, not only the required ones.
            int obtainedSignatures = 0;
            for (final ChecklistSignatureEntity signatureEntity : signatureEntities) {
                if (signatureEntity.isSigned()) {
                    obtainedSignatures++;
                }
            }
            final ProcessedChecklistSignatureEntity processedSignatureEntity =
                    ProcessedChecklistSignatureEntity.create(signatureEntities, obtainedSignatures, requiredSignatures, false);
            checklistItems.add(processedSignatureEntity);
        }

        // Return sorted
        Collections.sort(checklistItems);
        return checklistItems;
    }

    @NonNull
    private ArrayList<MileLioItem> buildTemplateItems(@NonNull MileLioEntity template,
                                                                @NonNull List<MileLioSectionEntity> templateSections,
                                                                @NonNull List<MileLioSectionItemEntity> templateSectionItems) {
        // The list is sorted by natural order at the end, so the order of the adds below does not
        // decide the display order.
        ArrayList<MileLioItem> templateItems =
                new ArrayList<>(templateSections.size() + templateSectionItems.size());

        List<ChecklistSignatureTemplateItem> signatures =
                template.attrs().signatures();
        List<ChecklistSectionAssigneeTemplateItem> sectionAssignees = new ArrayList<>();
        ArrayList<ChecklistSectionSignatureTemplateItem> sectionSignatures = new ArrayList<>();

        for (final MileLioSectionEntity section : templateSections) {
            // Only sections that have assignees get an assignee row.
            if (!AppUtils2.isEmptyCollection(section.assignees())) {
                sectionAssignees.add(ChecklistSectionAssigneeTemplateItem.create(section));
            }
            addSectionSignatures(section, sectionSignatures);
        }

        // Organize signatures if any, adding header row
        final int signatureSize = signatures.size();
        // A header row with the signature count comes before the indexed signature rows. A copy is
        // indexed so the template's own list keeps its order.
        if (signatureSize > 0) {
            templateItems.add(ChecklistSignatureTemplateSection.create(signatureSize));
            templateItems.addAll(indexSignatureTemplates(new ArrayList<>(signatures)));
        }

        // Section assignees, if enabled
        if (Boolean.TRUE.equals(template.attrs().allowSectionAssignee())) {
            // Boolean.TRUE.equals treats a null allowSectionAssignee as false.
            templateItems.addAll(sectionAssignees);
        }

        // Merge section signatures
        if (featureFlags.isChecklistSignatureItemsEnabled()) {
            templateItems.addAll(sectionSignatures);
        }

        templateItems.addAll(templateSections);
        templateItems.addAll(templateSectionItems);

        // Return sorted
        Collections.sort(templateItems);
        return templateItems;
    }

    /**
     * Applies the request to the entity in memory, then stores the result and queues the update.
     */
    @NonNull
    private Observable<ChecklistEntity> updateChecklistWith(@NonNull ChecklistEntity checklistEntity, @NonNull EditChecklistRequestData requestData) {
        return saveAndQueueChecklistEdit(paramsFactory.applyChecklistEdit(checklistEntity, requestData), requestData);
    }

    /**
     * Takes the first result, so one attachment is saved and queued even if the container id
     * changes later.
     */
    @NonNull
    public Observable<Boolean> uploadSectionItemAttachment(@NonNull final ChecklistSectionItemEntity entity, @NonNull final File attachment) {
        return syncTrigger.checklistContainerId().switchMap(containerId -> addLocalPhotoAttachment(entity, attachment, containerId))
                .first();
    }

    /**
     * Queries again for each container id the selector emits.
     */
    @NonNull
    public Observable<List<ChecklistSectionItemEntity>> getSectionItemsByChecklist(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> offlineStore.observeSectionItemsWithErrors(containerId, checklistId));
    }

    /**
     * Reads the stored checklist once, applies a title request, then saves and queues it. The
     * updated checklist is emitted.
     */
    public Observable<ChecklistEntity> updateChecklistTitle(String checklistId, String title) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId))
                .first().switchMap(checklistEntity -> updateChecklistWith(checklistEntity, paramsFactory.titleRequest(checklistId, title)));
    }

    /**
     * Follows container changes and emits the offline issue records for the checklist uuid.
     */
    public Observable<List<ChecklistOfflineIssuesEntity>> getOfflineIssues(String checklistUuid) {
        return syncTrigger.checklistContainerId().switchMap(containerId -> offlineStore.observeOfflineIssues(containerId, checklistUuid));
    }

    /**
     * Sends the file's urn and latest version as an attachment request on the checklist, and emits
     * TRUE after the update is queued.
     */
    @NonNull
    public Observable<Boolean> updateChecklistAttachment(@NonNull final String checklistId, @NonNull final FileEntity doc) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId))
                .first().switchMap(checklistEntity -> updateChecklistWith(checklistEntity,
                        paramsFactory.attachmentRequest(checklistId, doc.urn(), doc.latestVersion()))
                        .switchMap(updated -> Observable.just(Boolean.TRUE)));
    }

    /**
     * The sign date is formatted before the request is built; the signature is then edited through
     * editSignatureBatch.
     */
    @NonNull
    public Observable<ChecklistSignatureEntity> createSignature(@NonNull String checklistId, @NonNull String signatureId, @NonNull Date signedAt, @NonNull String signedName, @NonNull String signedCompany, @NonNull String graphic) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> editSignatureBatch(containerId, checklistId, signatureId,
                        paramsFactory.signedSignatureRequest(containerId, checklistId, signatureId,
                                dateFormatter.formatDate(signedAt), signedName, signedCompany, graphic)));
    }

    /**
     * Reads the checklist's offline issue records once. Each record is deleted from the store
     * before its distinct issue ids are loaded, so a second call finds none of them. The loaded
     * issues stay live through loadBribeRia.
     */
    @NonNull
    public Observable<BribeRiaEntity> getFieldIssuesForChecklist(@NonNull ChecklistEntity checklistEntity) {
        return getOfflineIssues(checklistEntity.attrs().uuid())
                .first()
                .switchMap(Observable::from)
                .flatMap(offlineIssues -> deleteOfflineIssues(offlineIssues)
                        .switchMap(deleted -> Observable.from(offlineIssues.getIssueIds())
                                .distinct()
                                .flatMap(Observable::just)
                                .distinct()
                                .flatMap(this::loadBribeRia)));
    }

    /**
     * The steps run in order: mark the item NOT_SYNCED, store it under the container, then queue
     * an item update with counter updates. Emits TRUE once the update is queued.
     */
    @NonNull
    public Observable<Boolean> editSectionItem(@NonNull ChecklistSectionItemEntity entity, @NonNull EditSectionItemRequest sectionItemRequest) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> checklistDao.updateBrisaLix(entity, SyncStatus.NOT_SYNCED).map(updated -> containerId))
                .map(containerId -> {
                    offlineStore.saveSectionItemWithContainer(entity, containerId);
                    return containerId;
                })
                .switchMap(containerId -> queueSubmitAction(ChecklistActionFactory.updateChecklistSectionItem(containerId,
                        entity, sectionItemRequest, null, connectivityMonitor.isOnline(), null), containerId, entity)
                        .map(queued -> Boolean.TRUE));
    }

    /**
     * Deletes one checklist in the current container. The two flags are the reverse of those
     * deleteChecklists passes.
     */
    @NonNull
    public Observable<Boolean> deleteChecklist(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.deleteChecklists(containerId, Collections.singletonList(checklistId), false, true));
    }

    /**
     * Reads the stored item once and sends a request naming only the attachment. editSectionItem
     * then stores that item unchanged and queues the request.
     */
    @NonNull
    public Observable<Boolean> addAttachmentToSectionItem(@NonNull String itemId, @Nullable String attachmentUrn) {
        return offlineStore.observeSectionItem(itemId)
                .first()
                .switchMap(sectionItem -> {
                    EditSectionItemRequestAttributes attributes = EditSectionItemRequestAttributes.create();
                    attributes.setAttachment(attachmentUrn);
                    return editSectionItem(sectionItem, EditSectionItemRequest.create(EditSectionItemRequestData.create(attributes)));
                });
    }

    @NonNull
    public Observable<ChecklistEntity> removeChecklistAttachment(@NonNull String checklistId, @NonNull String attachmentUrn, int version) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId))
                .first().switchMap(checklistEntity -> removeChecklistAttachment(attachmentUrn, version, checklistId, checklistEntity));
    }

    @NonNull
    public Observable<List<ChecklistSectionItemEntity>> getSectionItemsByIds(@NonNull List<String> ids) {
        return offlineStore.observeSectionItemsByIds(ids);
    }

    /**
     * Like editSectionItem, but stores only the new response value on the item rather than the
     * whole entity.
     */
    @NonNull
    public Observable<Boolean> updateSectionItemValue(@NonNull final ChecklistSectionItemEntity entity,
                                                      @NonNull final EditSectionItemRequest sectionItemRequest,
                                                      final String newValue) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> checklistDao.updateBrisaLix(entity, SyncStatus.NOT_SYNCED).map(updated -> containerId))
                .switchMap(containerId -> offlineStore.updateItemResponse(newValue, containerId, entity.id(), null).map(updated -> containerId))
                .switchMap(containerId -> queueSubmitAction(ChecklistActionFactory.updateChecklistSectionItem(containerId,
                        entity, sectionItemRequest, null, connectivityMonitor.isOnline(), null), containerId, entity)
                        .map(queued -> Boolean.TRUE));
    }

    /**
     * The item needs at least one doc attachment, because removeItemDocAttachment reads index 0.
     */
    @NonNull
    public Observable<Boolean> removeSectionItemDocAttachment(@NonNull String itemId, @NonNull String attachmentUrn) {
        return offlineStore.observeSectionItem(itemId)
                .first()
                .switchMap(sectionItem -> removeItemDocAttachment(attachmentUrn, sectionItem));
    }

    /**
     * Queries again for each container id the selector emits.
     */
    @NonNull
    public Observable<List<ChecklistSectionEntity>> getSectionsByChecklist(@NonNull String checklistId, @NonNull List<String> ids) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> offlineStore.observeSectionsForIds(containerId, checklistId, ids));
    }

    /**
     * An empty or null note sends a null note in the request, while the stored copy always gets
     * ChecklistSectionItemNote.create(note).
     */
    @NonNull
    public Observable<Boolean> setSectionItemNote(@NonNull ChecklistSectionItemEntity item, @Nullable String note) {
        EditSectionItemRequestAttributes attrs = EditSectionItemRequestAttributes.create();
        attrs.setNote(AppUtils2.isNullOrEmpty(note) ? null : ChecklistSectionItemNote.create(note));

        EditSectionItemRequest editSectionItemRequest = EditSectionItemRequest.create(EditSectionItemRequestData.create(attrs));
        ChecklistSectionItemEntity checklistSectionItemEntity =
                item.toBuilder()
                    .setAttrs(item.attrs()
                            .toBuilder().setNote(ChecklistSectionItemNote.create(note)).build())
                    .build();
        return editSectionItem(checklistSectionItemEntity, editSectionItemRequest);
    }

    /**
     * Applies an empty signature request to the stored signature and queues it.
     */
    @NonNull
    public Observable<ChecklistSignatureEntity> resetSignature(@NonNull String checklistId, @NonNull String signatureId) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> editSignatureBatch(containerId, checklistId, signatureId,
                        paramsFactory.emptySignatureRequest(containerId, checklistId, signatureId)));
    }

    /**
     * Lowers the completed count by one before the item is cleared and its delete action queued.
     */
    @NonNull
    public Observable<ChecklistSignatureItemEntity> clearSignatureItem(@NonNull ChecklistSignatureItemEntity item) {
        return updateSignatureCount(item.checklistId(), -1)
                .switchMap(updated -> syncTrigger.checklistContainerId())
                .first()
                .switchMap(containerId -> clearSignatureItemLocally(item, containerId));
    }

    /**
     * Resolves the container once and emits only the first result of the count update.
     */
    @NonNull
    public Observable<Boolean> updateSignatureCount(@NonNull String checklistId, int delta) {
        // delta is applied to the checklist's completed-items count: +1 on signing, -1 on clearing.
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.updateCompletedItemsCount(delta, containerId, checklistId))
                .first();
    }

    /**
     * Same steps as editSectionItem, with the removed attachment urn passed on to the update
     * action.
     */
    @NonNull
    public Observable<Boolean> editSectionItemAttachment(@NonNull ChecklistSectionItemEntity entity,
                                                         String removedAttachmentUrn,
                                                         @NonNull EditSectionItemRequest sectionItemRequest) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> checklistDao.updateBrisaLix(entity, SyncStatus.NOT_SYNCED).map(updated -> containerId))
                .map(containerId -> {
                    offlineStore.saveSectionItemWithContainer(entity, containerId);
                    return containerId;
                })
                .switchMap(containerId -> queueSubmitAction(ChecklistActionFactory.updateChecklistSectionItem(containerId,
                        entity, sectionItemRequest, null, connectivityMonitor.isOnline(), removedAttachmentUrn), containerId, entity)
                        .map(queued -> Boolean.TRUE));
    }

    /**
     * The steps run in order: mark the section NOT_SYNCED, write its status or assignee columns,
     * update the checklist's section assignee map when the request names assignees, then queue the
     * section update with counter updates.
     */
    @NonNull
    public Observable<Boolean> editSection(@NonNull ChecklistSectionEntity section, @NonNull EditSectionRequest sectionRequest) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> checklistDao.updateBrisaLix(section, SyncStatus.NOT_SYNCED).map(updated -> containerId))
                   .switchMap(containerId -> updateSectionValues(section, sectionRequest, containerId).map(updated -> containerId))
                   .switchMap(containerId -> updateSectionAssignees(sectionRequest, section, containerId))
                   .switchMap(containerId -> queueSubmitAction(ChecklistActionFactory.updateChecklistSection(containerId,
                           section, sectionRequest, connectivityMonitor.isOnline()), containerId, section)
                           .map(queued -> Boolean.TRUE));
    }

    /**
     * Flattens the attachment urns of every provider that has a non-empty list into one list,
     * loads those files, merges them with records and keys them by urn. With no urns, the file
     * query runs for an empty list.
     */
    @NonNull
    public Observable<Map<String, FileEntity>> getAttachmentFiles(@NonNull List<AttachmentsUrnProvider> providers) {
        return Observable.from(providers)
                .flatMap(provider -> Observable.just(provider)
                        .ofType(AttachmentsUrnProvider.class)
                        .filter(urnProvider -> !AppUtils2.isEmptyCollection(urnProvider.attachmentsUrnList()))
                        .map(AttachmentsUrnProvider::attachmentsUrnList)
                        .switchMap(Observable::from))
                .toList()
                .switchMap(this::getFiles)
                .distinctUntilChanged()
                .switchMap(fileMapper::mergeWithRecords)
                .map(AppUtils::mapFilesByUrn);
    }

    /**
     * The selected project id may be null here.
     */
    @NonNull
    public Observable<List<FileEntity>> getFiles(@NonNull List<String> urns) {
        return attachmentDao.getFilesByUrns(featureFlags.getSelectedProjectIdOrNull(), urns).switchMap(fileMapper::mergeWithRecords);
    }

    /**
     * Reads the stored signature once and applies the batch request to it.
     */
    @NonNull
    public Observable<ChecklistSignatureEntity> editSignatureBatch(@NonNull final String containerId, @NonNull final String checklistId, @NonNull final String signatureId, @NonNull final EditChecklistSignatureBatchRequestData signatureBatchRequestData) {
        return offlineStore.observeSignatureForChecklist(containerId, checklistId, signatureId)
                .first()
                .switchMap(toSign -> editSignature(toSign, checklistId, signatureBatchRequestData));
    }

    /**
     * The record is deleted when this method is called, not when the returned Observable is
     * subscribed.
     */
    @NonNull
    public Observable<Boolean> deleteOfflineIssues(@NonNull ChecklistOfflineIssuesEntity offlineIssuesEntity) {
        offlineStore.deleteOfflineIssues(offlineIssuesEntity);
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Runs again for each container id emitted, collecting and resubmitting the entities' stored
     * actions each time.
     */
    @NonNull
    public Observable<Boolean> syncChecklists(@NonNull List<BaseChecklistEntity> checklistEntities) {
        return syncTrigger.checklistContainerId().switchMap(containerId -> countAndSyncChecklists(checklistEntities, containerId));
    }

    /**
     * The steps run in order: set the checklist IN_PROGRESS, raise its completed count by one,
     * then store the signed item and queue its update.
     */
    @NonNull
    public Observable<ChecklistSignatureItemEntity> signSignatureItem(@NonNull String checklistId,
                                                                      @NonNull String itemId,
                                                                      @NonNull Date signedAt,
                                                                      @NonNull String signedName,
                                                                      @NonNull String signedCompany,
                                                                      @NonNull String svgContent,
                                                                      @NonNull ChecklistSignatureItemEntity item) {
        return saveChecklistStatus(item.checklistId(), ChecklistStatus.IN_PROGRESS)
                .switchMap(saved -> updateSignatureCount(item.checklistId(), 1))
                .switchMap(updated -> syncTrigger.checklistContainerId())
                .first()
                .switchMap(containerId -> saveSignedSignatureItem(itemId, signedName, signedCompany, signedAt, svgContent,
                        item, checklistId, containerId));
    }

    /**
     * Any error, including a missing checklist, becomes FALSE. On success the stored actions are
     * dropped, and local unsynced issues and photo attachments are deleted.
     */
    @NonNull
    public Observable<Boolean> discardChecklistActions(String checklistId) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> loadChecklistDetails(checklistId, containerId))
                .first()
                .switchMap(details -> syncChecklistResults(checklistId, details))
                .onErrorResumeNext(error -> Observable.just(Boolean.FALSE));
    }

    /**
     * Resolves the container once, then stores and queues a company-only edit of the signature
     * item.
     */
    @NonNull
    public Observable<ChecklistSignatureItemEntity> updateSignatureItemCompany(@NonNull String checklistId,
                                                                               @NonNull String itemId,
                                                                               Date signedAt,
                                                                               String signedName,
                                                                               @NonNull String signedCompany,
                                                                               String svgContent,
                                                                               @NonNull ChecklistSignatureItemEntity item) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> saveSignatureItemCompany(signedAt, itemId,
                signedCompany, item, signedName, checklistId, svgContent, containerId));
    }

    /**
     * Runs enqueueChecklistActions again for each distinct container id, so a container change
     * queues the same ids again.
     */
    @NonNull
    public Observable<List<ActionEntity>> getQueuedActions(@NonNull List<String> explicitlyQueuedAction) {
        return syncTrigger.checklistContainerId().distinctUntilChanged().switchMap(containerId -> enqueueChecklistActions(explicitlyQueuedAction, containerId));
    }

    @NonNull
    public Observable<Boolean> hasQueuedActions(@NonNull String containerId, @NonNull String checklistId) {
        // Returns TRUE when at least one signature of the checklist is already signed.
        return offlineStore.observeSignaturesSigned(containerId, checklistId)
                .distinctUntilChanged()
                .first()
                .map(signatures -> signatures.size() > 0);
    }

    /**
     * Resolves the container once, then stores and queues a name-only edit of the signature item.
     */
    @NonNull
    public Observable<ChecklistSignatureItemEntity> updateSignatureItemName(@NonNull String checklistId,
                                                                            @NonNull String itemId,
                                                                            Date signedAt,
                                                                            @NonNull String signedName,
                                                                            String signedCompany,
                                                                            String svgContent,
                                                                            @NonNull ChecklistSignatureItemEntity item) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> saveSignatureItemName(signedAt, itemId, signedName,
                item, signedCompany, checklistId, svgContent, containerId));
    }

    /**
     * Collects, drops and resubmits the forced stored actions of the checklist's signatures that
     * have a sync error, once.
     */
    @NonNull
    public Observable<Boolean> resyncSignatures(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> offlineStore.observeSignaturesWithSyncError(containerId, checklistId)
                        .first()
                        .switchMap(signatures -> requeueSignatureActions(containerId, signatures)))
                .first();
    }

    /**
     * Applies a company-only request to the stored signature and queues it.
     */
    @NonNull
    public Observable<ChecklistSignatureEntity> updateSignatureCompany(@NonNull String checklistId, @NonNull String signatureId, @NonNull String signedCompany) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> editSignatureBatch(containerId, checklistId, signatureId,
                        paramsFactory.companyRequest(containerId, checklistId, signatureId, signedCompany)));
    }

    @NonNull
    public Observable<ChecklistItemAttachmentEntity> getItemAttachment(@NonNull String attachmentId) {
        return offlineStore.observeAttachment(attachmentId);
    }

    /**
     * Applies a name-only request to the stored signature and queues it.
     */
    @NonNull
    public Observable<ChecklistSignatureEntity> updateSignatureName(@NonNull String checklistId, @NonNull String signatureId, @NonNull String signedName) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> editSignatureBatch(containerId, checklistId, signatureId,
                        paramsFactory.nameRequest(containerId, checklistId, signatureId, signedName)));
    }

    @NonNull
    public Observable<List<ChecklistItemAttachmentEntity>> getChecklistAttachments(@NonNull final String checklistId) {
        return offlineStore.observeAttachments(checklistId);
    }

    /**
     * TRUE when any custom attribute mapping for the issue's type and subtype is required; no
     * mappings gives FALSE.
     */
    @NonNull
    public Observable<Boolean> hasRequiredCustomAttributes(@NonNull BribeRiaEntity bribeRia) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> checklistDao.getCustomAttributeMappings(containerId,
                        bribeRia.attrs().issueNGTypeId(), bribeRia.attrs().issueSubTypeId())
                        .map(mappings -> {
                            if (!mappings.isEmpty()) {
                                for (CustomAttributeMappingEntity mapping : mappings) {
                                    if (mapping.isRequired()) {
                                        return Boolean.TRUE;
                                    }
                                }
                            }
                            return Boolean.FALSE;
                        }));
    }

    /**
     * A null itemId returns all attachments of the checklist instead of one item's attachments.
     */
    @NonNull
    public Observable<List<ChecklistItemAttachmentEntity>> getAttachmentsForChecklist(@NonNull String checklistId, @Nullable String itemId) {
        return (itemId == null) ? getChecklistAttachments(checklistId) :  offlineStore.observeAttachmentsForItem(itemId);
    }

    /**
     * Writes the status column first, then reads the checklist once and applies and queues a
     * status request, so the stored status is set before the action exists.
     */
    @NonNull
    public Observable<ChecklistEntity> updateChecklistStatus(@NonNull final String checklistId, @NonNull final ChecklistStatus status) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.updateChecklistStatus(status, containerId, checklistId).map(updated -> containerId))
                   .switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId))
                   .first().switchMap(checklistEntity -> updateChecklistWith(checklistEntity, paramsFactory.statusRequest(checklistId, status)));
    }

    @NonNull
    public Observable<List<ChecklistItemAttachmentEntity>> getAttachmentsBySection(@NonNull String sectionId) {
        return offlineStore.observeAttachmentsForItem(sectionId);
    }

    /**
     * Stores the status locally only; no action is queued.
     */
    @NonNull
    public Observable<Boolean> saveChecklistStatus(@NonNull String checklistId, @NonNull ChecklistStatus status) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.updateChecklistStatus(status, containerId, checklistId))
                .first();
    }

    /**
     * An error ends the stream without emitting a list.
     */
    @NonNull
    public Observable<List<ChecklistEntity>> getAllChecklists() {
        return syncTrigger.checklistContainerId().first().switchMap(offlineStore::observeChecklists)
                .onErrorResumeNext(Observable.empty())
                .distinctUntilChanged();
    }

    /**
     * Reads the checklist once, then applies and queues a location request.
     */
    public Observable<ChecklistEntity> updateChecklistLocation(String checklistId, String locationId) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId))
                .first().switchMap(checklistEntity -> updateChecklistWith(checklistEntity, paramsFactory.locationRequest(checklistId, locationId)));
    }

    /**
     * Reads the checklist once, then applies and queues a schedule date request.
     */
    public Observable<ChecklistEntity> updateChecklistDueDate(String checklistId, String dueDate) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId))
                .first().switchMap(checklistEntity -> updateChecklistWith(checklistEntity, paramsFactory.scheduleDateRequest(checklistId, dueDate)));
    }

    /**
     * Emits the stored checklist once.
     */
    @NonNull
    public Observable<ChecklistEntity> getChecklistById(@NonNull String checklistId) {
        return getChecklistEntity(checklistId).first();
    }

    @NonNull
    public Observable<ChecklistIssueMetadataEntity> getChecklistIssueMetadata(@NonNull String checklistId, @NonNull String itemId) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> offlineStore.observeIssueMetadata(containerId, checklistId, itemId));
    }

    /**
     * Records the template as recently used, stamped with the current time, once per distinct
     * container id.
     */
    @NonNull
    public Observable<Boolean> saveTemplateAdditionalInfo(@NonNull String templateId) {
        return syncTrigger.checklistContainerId().distinctUntilChanged().switchMap(containerId -> {
            MileLioAdditionalInfoEntity additionalInfo = MileLioAdditionalInfoEntity.create(templateId,
                    System.currentTimeMillis(), containerId);
            offlineStore.insertRecentTemplate(additionalInfo);
            return Observable.just(Boolean.TRUE);
        });
    }

    /**
     * Resolves the container once; the item list itself stays live.
     */
    @NonNull
    public Observable<List<ChecklistItem>> getChecklistItems(@NonNull final String checklistId) {
        return syncTrigger.checklistContainerId()
                          .first()
                          .switchMap(containerId ->
                          buildChecklistItems(checklistId, containerId));
    }

    @NonNull
    public Observable<List<MileLioEntity>> getChecklistTemplates() {
        return syncTrigger.checklistContainerId().distinctUntilChanged().switchMap(offlineStore::getChecklistTemplates);
    }

    @NonNull
    public Observable<ChecklistSectionEntity> getChecklistSection(@NonNull String sectionId) {
        return syncTrigger.checklistContainerId()
                          .first()
                          .switchMap(containerId -> offlineStore.observeSection(containerId, sectionId));
    }

    @NonNull
    public Observable<ChecklistSectionEntity> getChecklistSectionByIndex(@NonNull String checklistId,
                                                                    @NonNull String key) {
        return syncTrigger.checklistContainerId()
                          .first()
                          .switchMap(containerId -> offlineStore.observeSectionForChecklist(containerId, checklistId, key));
    }

    @NonNull
    public Observable<ChecklistSectionItemEntity> getChecklistSectionItem(@NonNull final String itemId) {
        return offlineStore.observeSectionItem(itemId);
    }

    /**
     * Emits observeItemErrorCount for the current container.
     */
    @NonNull
    public Observable<Integer> getChecklistItemCount() {
        return syncTrigger.checklistContainerId().first().switchMap(offlineStore::observeItemErrorCount);
    }

    @NonNull
    public Observable<List<ChecklistSectionEntity>> getAllSections() {
        return syncTrigger.checklistContainerId().first().switchMap(offlineStore::observeSections);
    }

    @NonNull
    public Observable<List<ChecklistSectionEntity>> getChecklistSections(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> getSections(containerId, checklistId));
    }

    @NonNull
    public Observable<ChecklistSignatureEntity> getChecklistSignature(@NonNull String signatureId) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> offlineStore.observeSignature(containerId, signatureId));
    }

    @NonNull
    public Observable<ChecklistSignatureEntity> getSignature(@NonNull String checklistId, @NonNull String signatureId) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> offlineStore.observeSignatureForChecklist(containerId, checklistId, signatureId));
    }

    @NonNull
    public Observable<ChecklistSignatureItemEntity> getSignatureItem(@NonNull String checklistId, @NonNull String itemId) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> offlineStore.observeSignatureItem(containerId, checklistId, itemId));
    }

    @NonNull
    public Observable<List<ChecklistSignatureEntity>> getSignaturesByChecklist(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> offlineStore.observeSignaturesForChecklist(containerId, checklistId));
    }

    /**
     * A checklist in SYNC_ERROR has its stored actions requeued; any other checklist gets a full
     * sync queued.
     */
    @NonNull
    public Observable<Boolean> processChecklistStatus(@NonNull String checklistId) {
        return getChecklistById(checklistId).switchMap(checklistEntity -> {
            if (checklistEntity.getSyncStatus() == SyncStatus.SYNC_ERROR) {
                return retryChecklistSync(checklistId);
            }
            return syncChecklist(checklistId);
        });
    }

    /**
     * A missing checklist maps to a null status.
     */
    @NonNull
    public Observable<ChecklistStatus> getChecklistStatus(@NonNull final String checklistId) {
        return syncTrigger.checklistContainerId()
                          .first()
                          .switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId))
                          .map(checklistEntity -> checklistEntity != null ? checklistEntity.attrs().getStatus() : null);
    }

    /**
     * Queues the archived list marking action once per distinct container id; errors become FALSE.
     */
    @NonNull
    public Observable<Boolean> queueSyncChecklists() {
        return syncTrigger.checklistContainerId()
                .distinctUntilChanged()
                .switchMap(containerId -> {
                    ActionEntity action = ChecklistActionFactory.markChecklistArchivedList(containerId);
                    return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
                })
                .onErrorReturn(error -> Boolean.FALSE);
    }

    @NonNull
    public Observable<ChecklistEntity> getChecklistEntity(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId));
    }

    /**
     * Unsynced checklists are removed from the caller's list, which is changed in place, before
     * the rest are marked not downloaded and deleted. With [a, b, c] and b unsynced, only a and c
     * are deleted.
     */
    @NonNull
    public Observable<Boolean> deleteChecklists(@NonNull List<String> checklistIds) {
        return syncTrigger.checklistContainerId()
                .first()
                .switchMap(containerId -> offlineStore.observeChecklistIdsUnsynced(containerId).first()
                        .switchMap(unsyncedIds -> {
                            checklistIds.removeAll(unsyncedIds);
                            return offlineStore.markChecklistsNotDownloaded(containerId, checklistIds)
                                    .switchMap(marked -> offlineStore.deleteChecklists(containerId, checklistIds, true, false));
                        }));
    }

    /**
     * Builds the params again for each distinct container id.
     */
    @NonNull
    public Observable<ChecklistSyncCompletedParams> getSyncCompletedParams(long syncStartTime, boolean manualSync, boolean fullSync) {
        return syncTrigger.checklistContainerId()
                .distinctUntilChanged()
                .switchMap(containerId -> loadSyncCompletedParams(syncStartTime, fullSync, manualSync, containerId));
    }

    @NonNull
    public Observable<List<ChecklistItemAttachmentEntity>> getAttachmentsForSection(@NonNull String checklistId) {
        return offlineStore.observeAttachmentsWithErrorsForChecklist(checklistId);
    }

    /**
     * Stores errorMessage on the section in the current container.
     */
    @NonNull
    public Observable<Boolean> editChecklistSectionItems(@Nullable String errorMessage, @NonNull String sectionId) {
        return syncTrigger.checklistContainerId().first()
                .switchMap(containerId -> offlineStore.updateSectionError(errorMessage, sectionId, containerId));
    }

    /**
     * Requeues the checklist's stored actions once, in the current container.
     */
    @NonNull
    public Observable<Boolean> retryChecklistSync(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId().switchMap(containerId -> reloadAndRequeueChecklist(checklistId, containerId)).first();
    }

    @NonNull
    public Observable<MileLioEntity> getMileLio(@NonNull String templateId) {
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> offlineStore.observeTemplate(containerId, templateId));
    }

    /**
     * Appends the issue to the item's offline issue record in the current container.
     */
    @NonNull
    public Observable<Boolean> addOfflineIssue(@NonNull String checklistUuid,
                                               @NonNull String issueId,
                                               @NonNull String sectionId,
                                               @NonNull String itemId) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> offlineStore.observeOfflineIssuesByItem(containerId, checklistUuid, itemId)
                        .switchMap(offlineIssues -> addIssueToOfflineIssues(issueId, checklistUuid, sectionId, itemId,
                                containerId, offlineIssues)));
    }

    @NonNull
    public Observable<List<MileLioItem>> getTemplateItems(@NonNull String templateId,
                                                                    @NonNull String versionId) {
        return syncTrigger.checklistContainerId()
                          .first()
                          .switchMap(containerId -> loadTemplateItems(templateId, versionId, containerId));
    }

    /**
     * Submits a prebuilt action, routing errors to AppUtils2.handleSyncError.
     */
    @NonNull
    public Observable<Boolean> processAction(@NonNull final ActionEntity action) {
        return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
    }

    @NonNull
    public Observable<List<MileLioEntity>> getTemplatesWithSignatures() {
        return syncTrigger.checklistContainerId().switchMap(offlineStore::observeTemplatesForType);
    }

    /**
     * Writes the items right away rather than returning an Observable.
     */
    public void saveSectionItems(@NonNull List<ChecklistSectionItemEntity> items) {
        offlineStore.updateSectionItems(items);
    }

    /**
     * Reads the checklist once per container id and adds the file to it as a doc attachment.
     */
    @NonNull
    public Observable<Boolean> attachFileToChecklist(@NonNull final String checklistId, @NonNull final FileEntity file) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId)
                        .first()
                        .switchMap(checklistEntity -> addDocAttachmentToChecklist(file, containerId, checklistId, checklistEntity)));
    }

    /**
     * Same query as getAllChecklists, but errors are passed on to the subscriber.
     */
    @NonNull
    public Observable<List<ChecklistEntity>> getChecklistsWithActions() {
        return syncTrigger.checklistContainerId().first().switchMap(offlineStore::observeChecklists)
                          .distinctUntilChanged();
    }

    /**
     * Queues a full checklist sync, which gives the section sync action a FALSE flag.
     */
    @NonNull
    public Observable<Boolean> syncChecklist(@NonNull String checklistId) {
        return syncChecklistAction(checklistId, Boolean.TRUE);
    }

    /**
     * Reads the item once per container id and adds the file to it as a doc attachment.
     */
    @NonNull
    public Observable<Boolean> attachFileToSectionItem(@NonNull final String itemId, @NonNull final FileEntity file) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> offlineStore.observeSectionItem(itemId)
                        .first()
                        .switchMap(sectionItem -> addDocAttachmentToItem(file, containerId, itemId, sectionItem)));
    }

    /**
     * Emits the ids of unsynced checklists in the current container.
     */
    @NonNull
    public Observable<List<String>> getChecklistUrns() {
        return syncTrigger.checklistContainerId().first().switchMap(offlineStore::observeChecklistIdsUnsynced)
                          .distinctUntilChanged();
    }

    /**
     * Queues the checklist, section and signature syncs together and emits TRUE once all three
     * have emitted; first() stops after that.
     */
    @NonNull
    public Observable<Boolean> syncChecklistAction(@NonNull String checklistId, @NonNull Boolean fullSync) {
        return syncTrigger.checklistContainerId()
                .switchMap(containerId -> Observable.combineLatest(queueSyncChecklistAction(checklistId, fullSync, containerId),
                        queueSyncSectionsAction(checklistId, containerId, !fullSync),
                        queueSyncSignaturesAction(checklistId, containerId),
                        (checklistQueued, sectionsQueued, signaturesQueued) -> Boolean.TRUE))
                .first();
    }

    @NonNull
    public Observable<List<ChecklistEntity>> getAvailableChecklists() {
        return syncTrigger.checklistContainerId().first().switchMap(offlineStore::observeDownloadableChecklists)
                          .distinctUntilChanged();
    }

    @NonNull
    public Observable<List<String>> getDownloadedChecklistIds() {
        return syncTrigger.checklistContainerId().switchMap(offlineStore::observeDownloadedChecklistIds)
                          .distinctUntilChanged();
    }

    /**
     * An error emits a null list instead of failing.
     */
    @NonNull
    public Observable<List<ChecklistEntity>> getChecklistsWithOffline() {
        return syncTrigger.checklistContainerId()
                .first().switchMap(offlineStore::observeDownloadedChecklists)
                   .onErrorResumeNext(Observable.just(null))
                   .distinctUntilChanged();
    }

    /**
     * With large checklists on, only the archived list actions are queued, and the other two
     * sources report TRUE at once. With it off, issue metadata is queued, plus signature lists
     * when metadata sync is on. The result is TRUE only when all three are TRUE.
     */
    @NonNull
    public Observable<Boolean> syncAllChecklistData(@NonNull List<String> checklistIds, boolean isSync, boolean shouldLoadInstanceActions) {
        Observable<Boolean> observable2;
        if (!featureFlags.isLargeChecklistsEnabled()) {
            observable2 = syncIssueMetadataAll();
        } else {
            observable2 = Observable.just(Boolean.TRUE);
        }
        Observable<Boolean> observable3;
        if (featureFlags.isMetadataSyncEnabled() && !featureFlags.isLargeChecklistsEnabled()) {
            observable3 = syncSignatureListAll();
        } else {
            observable3 = Observable.just(Boolean.TRUE);
        }
        return Observable.combineLatest(queueArchivedChecklistsAll(checklistIds, isSync, shouldLoadInstanceActions), observable2, observable3,
                (checklistsQueued, metadataQueued, signaturesQueued) -> checklistsQueued && metadataQueued && signaturesQueued);
    }

    /**
     * Emits the unsynced attachments from observeUnsyncedAttachments.
     */
    @NonNull
    public Observable<List<ChecklistItemAttachmentEntity>> getPendingItemAttachments(@NonNull String containerId) {
        return offlineStore.observeUnsyncedAttachments();
    }

    /**
     * Queues one template sync for the current container.
     */
    @NonNull
    public Observable<Boolean> syncTemplate(@NonNull String templateId) {
        return syncTrigger.checklistContainerId()
                .first()
                .switchMap(containerId -> {
                    ActionEntity action = ChecklistActionFactory.syncMileLio(containerId, templateId);
                    return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
                });
    }

    /**
     * Queues a checklist sync with both flags FALSE.
     */
    @NonNull
    public Observable<Boolean> queueChecklistAction(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId()
                .first()
                .switchMap(containerId -> {
                    ActionEntity action = ChecklistActionFactory.queueChecklistSync(checklistId, containerId, Boolean.FALSE, Boolean.FALSE);
                    return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
                });
    }

    @NonNull
    public Observable<List<ChecklistSignatureItemEntity>> getSignatureItems(@NonNull String checklistId) {
        return syncTrigger.checklistContainerId().switchMap(containerId -> offlineStore.observeSignatureItemsWithErrors(checklistId, containerId));
    }

    @NonNull
    public Observable<Boolean> syncPendingChecklistActions() {
        // With OSS template sync enabled, the OSS template list sync is queued instead of the
        // template list sync.
        if (featureFlags.isChecklistTemplatesOssSyncEnabled()) {
            return syncOfflineChecklistActions();
        }
        // Without OSS template sync, one template list sync is queued for the current container.
        return syncTrigger.checklistContainerId().first().switchMap(containerId -> {
            ActionEntity action = ChecklistActionFactory.syncMileLioList(containerId);
            return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
        });
    }

    @NonNull
    public Observable<List<ChecklistItemAttachmentEntity>> getAttachmentsByUrns(@NonNull List<String> attachmentIds) {
        return syncTrigger.checklistContainerId().switchMap(containerId -> offlineStore.observeAttachmentsForItems(attachmentIds, containerId));
    }

    /**
     * Queues the OSS template list sync once per distinct container id; errors become FALSE.
     */
    @NonNull
    public Observable<Boolean> syncOfflineChecklistActions() {
        return syncTrigger.checklistContainerId()
                .distinctUntilChanged()
                .switchMap(containerId -> {
                    ActionEntity action = ChecklistActionFactory.syncOssChecklistTemplatesList(containerId);
                    return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
                })
                .onErrorReturn(error -> Boolean.FALSE);
    }

    /**
     * The due date is formatted once, before the container is resolved, and a null date stays
     * null. A null action from template building becomes FALSE.
     */
    @NonNull
    public Observable<Boolean> createChecklistFromTemplateData(String templateId, String title, Date dueDate, AssigneeEntity assignee, LbsEntity location, String transactionId, ChecklistPresenter presenter) {
        final String dateString = dueDate != null ? dateFormatter.formatDate(dueDate) : null;

        return syncTrigger.checklistContainerId().first().switchMap(containerId -> createChecklistAction(templateId, title, dateString, assignee, location, transactionId, presenter, containerId))
                .switchMap(action -> {
                    if (action == null) {
                        return Observable.just(Boolean.FALSE);
                    }
                    return actionQueue.submit(action).onErrorResumeNext(AppUtils2::handleSyncError).map(queued -> Boolean.TRUE);
                });
    }

    /**
     * Takes the first result only, so one photo is saved and queued.
     */
    @NonNull
    public Observable<Boolean> uploadItemPhoto(@NonNull final ChecklistSectionItemEntity entity, @NonNull final File photo, final String dateTime) {
        return syncTrigger.checklistContainerId().switchMap(containerId -> addPhotoAttachment(dateTime, entity, photo, containerId))
                .first();
    }

    @NonNull
    public Observable<List<ChecklistSignatureEntity>> getSignaturesByUrn(@NonNull String documentUrn) {
        return syncTrigger.checklistContainerId().switchMap(containerId -> offlineStore.observeSignaturesForInstance(containerId, documentUrn));
    }

    /**
     * Reads the checklist once, then applies and queues an assignee request.
     */
    @NonNull
    public Observable<ChecklistEntity> assignChecklist(@NonNull String checklistId, @NonNull AssigneeEntity assignee) {
        return syncTrigger.checklistContainerId()
                .first().switchMap(containerId -> offlineStore.observeChecklist(containerId, checklistId))
                   .first().switchMap(checklistEntity -> updateChecklistWith(checklistEntity, paramsFactory.assigneeRequest(checklistId, assignee)));
    }
}
