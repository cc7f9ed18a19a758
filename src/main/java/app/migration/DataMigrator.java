/*
 * Runs one-time local data migrations over the database, preferences and local files. Steps are
 * chosen by comparing the stored app version with each MigrationStep's version and checking the
 * step's preference flag. startDataMigration first moves app-version and flag values out of legacy
 * storage, then waits for subjectStore's subject to emit true. planMigrations then publishes the
 * chosen steps, and runStepsSequentially chains them in enum order; after each step emits, its
 * flag is disabled and it leaves the published list. Progress, the remaining steps and completion
 * go out through three BehaviorSubjects, read through getProgress, getSteps and observeDone.
 */
package app.migration;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.core.util.Pair;

import app.assignee.AppContextProvider;
import app.assignee.UserPreferences;
import app.database.PendingDownloadDao;
import app.prefs.SettingsRepository;
import app.settings2.LegacyMigrationFlag;
import app.settings2.MigrationFlag;
import app.settings2.PrefKey;
import app.sync.OfflineRecordRepository;
import app.sync.FilterDataProvider;
import app.sync.OfflineDownloadManager;
import app.sync.ViewerFileStore;
import app.util.AppUtils2;
import app.util.FileUtils;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;
import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.local.db.MarkupLocalDataSource;
import com.evrinex.bim.docs.data.local.db.OfflineFilesDao;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.base.AppVersion;
import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioEntity;
import com.evrinex.bim.docs.data.model.milelio.MileLioSectionItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.migration.MigrationAppVersion;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.DocumentType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.PendingDownloadEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * Data migrator
 */
public class DataMigrator {

  /**
   * Deletes every given action whose type is the RFI-attachment or daily-log-attachment delete
   * type, and leaves all other actions alone. The list comes from getAllFailedActions through
   * migrateProjectFolderFlags, which serves CLEAN_REPETITIVE_PHOTO_ATTACHMENTS_DELETE_ACTIONS. A
   * null list deletes nothing. A delete that fails throws out of the loop and turns the step into
   * an error.
   */
  private Observable<Boolean> deleteRfiAttachments(List dbActions) {
    if (dbActions != null) {
      for (ActionEntity dbAction : (List<ActionEntity>) dbActions) {
        if (dbAction.actionType().equals(ActionType.DELETE_RFI_ATTACHMENT.getValue()) ||
            dbAction.actionType()
                .equals(ActionType.DELETE_DAILY_LOG_ATTACHMENT.getValue())) {
          // toBlocking().first() waits for each delete before the next one starts, so deletes run
          // one at a time, in list order, on the calling thread.
          database.deleteAction(dbAction.id()).toBlocking().first();
        }
      }
    }
    return Observable.just(Boolean.TRUE);
  }

  /**
   * Same pattern as deleteRfiAttachments, but it matches both issue-attachment delete types, the
   * V2 value and the older one. It serves CLEAN_REPETITIVE_ISSUES_ATTACHMENTS_DELETE_ACTIONS
   * through migrateFileEntities, and a null list deletes nothing.
   */
  private Observable<Boolean> deleteIssueAttachments(List dbActions) {
    if (dbActions != null) {
      for (ActionEntity dbAction : (List<ActionEntity>) dbActions) {
        if (dbAction.actionType().equals(ActionType.DELETE_ISSUE_ATTACHMENT_V2.getValue()) ||
            dbAction.actionType()
                .equals(ActionType.DELETE_ISSUE_ATTACHMENT.getValue())) {
          database.deleteAction(dbAction.id()).toBlocking().first();
        }
      }
    }
    return Observable.just(Boolean.TRUE);
  }

  /**
   * Progress value of a finished migration
   */
  private static final double COMPLETE_PERCENTAGE = 100.0;

  private final AppContextProvider contextProvider;
  /**
   * Its clearSession is called by deleteLocalFiles after the local file stores are cleared.
   */
  private final UserPreferences cacheCleaner;
  private final SettingsRepository preferences;
  private final DatabaseHelper database;
  private final FileFolderRepository fileStore;
  private final MarkupLocalDataSource markupStore;
  private final OfflineFilesDao documentStore;
  private final PendingDownloadDao downloadStore;
  private final ChecklistLocalDataSource checklistStore;
  /**
   * Its getSubject gates the whole run: startDataMigration waits for the first true it emits
   * before planning any step.
   */
  private final DatabaseMigrations subjectStore;
  private final FilterDataProvider filterStore;
  /**
   * Reads cached manifests and synced files for the AEC model data step.
   */
  private final OfflineRecordRepository manifestStore;
  /**
   * Queues PDF files for offline download in the BIG_LETTER_PDF step.
   */
  private final OfflineDownloadManager viewableStore;
  private final DailyLogLocalStore dailyLogStore;

  /**
   * Created without an initial value, so observeDone emits only once onMigrationFinished pushes
   * true; a caller that subscribes later still receives that value.
   */
  private rx.subjects.BehaviorSubject<Boolean> doneSubject;
  /**
   * Starts with an empty list, then holds the same list object that markMigrationComplete shrinks
   * as steps finish, so subscribers see that list rather than a copy.
   */
  private rx.subjects.BehaviorSubject<List<MigrationStep>> stepsSubject;
  /**
   * Starts at 0 and carries whole percentages; advanceProgressBy, advanceProgress and
   * onMigrationFinished all write to it.
   */
  private rx.subjects.BehaviorSubject<Integer> progressSubject;

  /**
   * Running sum of weight times progressPerStep; only advanceProgressBy adds to it, so per-item
   * increments made by advanceProgress are not part of this total.
   */
  private double progressTotal = 0.0d;
  /**
   * Percent per unit of weight, set once by initProgress. It divides 100 by the weight sum of all
   * enum steps, planned or not; the weights add up to 36, giving about 2.78.
   */
  private double progressPerStep = 0.0d;
  /**
   * Stays false until the first startMigrationStep call, which only runs initProgress and advances
   * nothing, so the first step started that way adds no progress.
   */
  private boolean progressStarted = false;

  /**
   * Percent added per processed item by advanceProgress, sized by setStepWeight for the current
   * item count.
   */
  private double progressStep;
  /**
   * Fraction of a percent not yet emitted by advanceProgress; after each emission only the part
   * below 1 is kept.
   */
  private double pendingProgress;

  /**
   * Creates a new migrator instance
   *
   * @param database database instance
   * @param markupLocalDataSource markup local data source
   * @param fileStore file store
   * @param documentStore OfflineFilesDao, document store
   * @param downloadStore PendingDownloadDao, download store
   * @param subjectStore DatabaseMigrations, subject store
   * @param preferences SettingsRepository, shared preferences
   * @param filterStore FilterDataProvider, filter store
   * @param contextProvider AppContextProvider, context provider
   * @param userPreferences UserPreferences, user preferences, cache cleaner
   * @param fileDownloadRepository OfflineRecordRepository, file download repository, manifest store
   * @param offlineDownloadManager OfflineDownloadManager, offline download manager, viewable store
   * @param checklistLocalDataSource ChecklistLocalDataSource, checklist local data source,
   * checklist store
   * @param dailyLogLocalStore DailyLogLocalStore, daily log local store, daily log store
   */
  public DataMigrator(DatabaseHelper database,
      MarkupLocalDataSource markupLocalDataSource,
      FileFolderRepository fileStore,
      OfflineFilesDao documentStore,
      PendingDownloadDao downloadStore,
      DatabaseMigrations subjectStore,
      SettingsRepository preferences,
      FilterDataProvider filterStore,
      AppContextProvider contextProvider,
      UserPreferences userPreferences,
      OfflineRecordRepository fileDownloadRepository,
      OfflineDownloadManager offlineDownloadManager,
      ChecklistLocalDataSource checklistLocalDataSource,
      DailyLogLocalStore dailyLogLocalStore) {
    this.database = database;
    this.fileStore = fileStore;
    this.documentStore = documentStore;
    this.downloadStore = downloadStore;
    this.dailyLogStore = dailyLogLocalStore;
    this.markupStore = markupLocalDataSource;
    this.subjectStore = subjectStore;
    this.preferences = preferences;
    this.filterStore = filterStore;
    this.contextProvider = contextProvider;
    this.cacheCleaner = userPreferences;
    this.manifestStore = fileDownloadRepository;
    this.viewableStore = offlineDownloadManager;
    this.checklistStore = checklistLocalDataSource;

    // Creating the subjects here lets callers subscribe to getSteps, getProgress and observeDone
    // before startDataMigration runs.
    doneSubject = rx.subjects.BehaviorSubject.create();
    progressSubject = rx.subjects.BehaviorSubject.create(0);
    stepsSubject = rx.subjects.BehaviorSubject.create(new ArrayList<>());
  }

  /**
   * Marks rvt files whose manifest has AEC model data
   *
   * @param fileSheet Pair of FileEntity and a flag that is true when the file has no sheet or a 3D
   * sheet
   * @return false - not used
   */
  private Observable<Boolean> updateRvtModels(Pair fileSheet) {
    // Acts only when the flag is true and the extension is exactly "rvt". The flag is true for a
    // project folder, for a file with no sheet matching its bubble guid, or for a matching sheet
    // that is a 3D sheet.
    if ((Boolean) fileSheet.second
        && "rvt".equals(FileUtils.entityFileExtension((FileEntity) fileSheet.first))) {
      // A null manifest, or one without an AEC model data urn, leaves the offline record
      // untouched.
      Manifest manifest = manifestStore.readCachedManifest((FileEntity) fileSheet.first);
      if (manifest != null && manifest.getAecModelDataUrn() != null) {
        documentStore.updateAecModelDataMissing(((FileEntity) fileSheet.first).urn(), true);
      }
    }
    // Always false. In migrateFileSheetFlags, lastOrDefault(TRUE) therefore yields false once any
    // file reaches here, and true only when none does; neither value stops the later steps.
    return Observable.just(Boolean.FALSE);
  }

  private static void ignoreFailure(Throwable throwable) {
    Observable.just(Boolean.TRUE);
  }

  /**
   * Deletes local files and clears the session
   *
   * @return true
   */
  private Boolean deleteLocalFiles() throws Exception {
    // Both local file stores are cleared before the session. An exception from any call ends the
    // method before it returns true.
    FilesProvider.clearLocalFiles(contextProvider.getContext());
    ViewerFileStore.clearLocalFiles(contextProvider.getContext());
    cacheCleaner.clearSession();
    return Boolean.TRUE;
  }

  /**
   * Initializes progress data which is used to notify user about status of data migration
   *
   * @return The subject which returns true when all data in progress initialized
   */
  private Observable<Boolean> initProgress() {
    // Sums the weights of every MigrationStep, including steps that are not planned, so skipped
    // steps leave a gap that only onMigrationFinished's final 100 closes.
    int summaryTimeAndTaskWeight = 0;
    for (MigrationStep step : MigrationStep.values()) {
      summaryTimeAndTaskWeight += step.getWeight();
    }
    // Example: 100.0 / 36 ≈ 2.78 per weight unit, so BASE_ISSUE_SYNC_COUNTER with weight 6 is
    // worth about 16.67 percent.
    progressPerStep = COMPLETE_PERCENTAGE / (double) summaryTimeAndTaskWeight;
    progressStarted = true;
    return Observable.just(Boolean.TRUE);
  }

  /**
   * Starts migration step; the first call only initialises progress, later calls advance it
   *
   * @param step The step which should be started
   * @return The subject that emits true when the step can start
   */
  private Observable<Boolean> startMigrationStep(MigrationStep step) {
    // On the first call the passed step is not counted at all; only later calls add their step's
    // weight.
    if (!progressStarted) {
      return initProgress();
    }
    return advanceProgressBy(step);
  }

  /**
   * Advances progress by {@link MigrationStep#getWeight()}
   *
   * @param step The step to which weight the progress is increased
   * @return True subject, meaning all done and step can start execution
   */
  private Observable<Boolean> advanceProgressBy(MigrationStep step) {
    // Adds the step's share to the running total and emits it truncated: for example, 2.78 × 6 =
    // 16.67 emits 16.
    double value = progressTotal += progressPerStep * step.getWeight();
    progressSubject.onNext((int) value);
    return Observable.just(Boolean.TRUE);
  }

  /**
   * Returns steps subject which allows to display current steps progress
   *
   * @return The subject, returns a list of left steps due to be executed during migration process
   */
  public Observable<List<MigrationStep>> getSteps() {
    // Returned as the subject itself, so a new subscriber immediately gets the current list of
    // remaining steps.
    return stepsSubject;
  }

  /**
   * Updates checklist tree sync counters and raises the tree error counters above every checklist
   * entity that is in the sync error state
   *
   * @return Subject that returns true when done
   */
  Observable<Boolean> migrateCoreData() {
    // Updates tree sync counters and counts errored checklists, sections and items. combineTrue
    // discards both results, so the step reports true whatever they return.
    return Observable
        .zip(checklistStore.updateTreeSyncCounters(),
            Observable.zip(
                checklistStore.observeUnsyncedChecklists().first(),
                checklistStore.observeUnsyncedSections().first(),
                checklistStore.observeUnsyncedSectionItems().first(),
                    (checklists, sections, items) ->
                        concatLists(checklists, sections, items)
                    )
                .switchMap(this::syncEachChecklist),
            DataMigrator::combineTrue
        );
  }

  /**
   * Counts the errors of each checklist entity of the given list.
   *
   * @param basicChecklists The list of checklist entities to check
   * @return Subject that returns true when all checklist entities were handled
   */
  private Observable syncEachChecklist(List<BaseChecklistEntity> basicChecklists) {
    // Every entity goes through syncErroredChecklist on the io scheduler. toList waits for
    // completion, so an empty list still yields one list and therefore true. Example: three
    // entities with one in SYNC_ERROR cause one counter update and two immediate true values.
    return Observable.from(basicChecklists)
        .switchMap(this::syncErroredChecklist)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .toList()
        .map(DataMigrator::toTrue);
  }

  /**
   * Raises by one the tree error counter of the records above a checklist entity that is in the
   * sync error state
   *
   * @param checklist The checklist entity to check
   * @return The subject that returns the update result, or true if no update is needed
   */
  private Observable<Boolean> syncErroredChecklist(BaseChecklistEntity checklist) {
    // Only entities in SYNC_ERROR are counted. Every other status counts as done.
    if (!SyncStatus.SYNC_ERROR.getValue().equals(checklist.syncStatus())) {
      return Observable.just(Boolean.TRUE);
    }
    return checklistStore.adjustTreeErrorCounterBool(checklist, checklist.containerId(), true);
  }

  /**
   * Drops local files
   *
   * @return The subject that returns true after files are dropped
   */
  Observable<Boolean> dropLocalFilesStep() {
    // fromCallable defers deleteLocalFiles until subscription, and an exception it throws arrives
    // as an error that ends the step chain. DROP_LOCAL_FILES is the only step that never calls
    // startMigrationStep, so it adds no progress.
    return Observable.fromCallable(this::deleteLocalFiles);
  }

  /**
   * Run all migrations
   */
  public void startDataMigration() {
    timber.log.Timber.d("Starting data migration");

    // migrateTempDbAppVersion runs first and its boolean is passed on, but migrateLegacyAppVersion
    // does not use it; the two preference migrations therefore always run in this order.
    migrateTempDbAppVersion()
        .switchMap((Boolean res) -> {
          // migrate app version
          return migrateLegacyAppVersion(res);
        })
        .switchMap(aBoolean -> {
          // The flag migration's result is ignored. Planning waits for subjectStore's subject to
          // emit true, and first() takes that single value, so one call plans steps at most once.
          return subjectStore.getSubject();
        })
        .filter(AppUtils2::isTrue)
        .first()
        .compose(AppUtils2.getIoTransformer())
        .subscribe(aBoolean -> {
          // runPlannedMigrations ignores its argument and only calls planMigrations.
          runPlannedMigrations(aBoolean);
        });
  }

  private void runPlannedMigrations(Boolean aBoolean) {
    planMigrations();
  }

  /**
   * Collects steps, which should be executed and starts migration process
   */
  private void planMigrations() {
    List<MigrationStep> steps = new ArrayList<>();

    // The stored app version; onMigrationFinished overwrites it with the current version at the
    // end of every run.
    int migrationVersion = preferences.getAppVersion();

    timber.log.Timber.d("Setting migrations to do for version: %s", migrationVersion);

    // Iterating values() keeps enum declaration order in the list, and that order becomes the run
    // order.
    for (MigrationStep step : MigrationStep.values()) {
      // A step is planned only when both hold: the stored version is below the step's version, and
      // its flag is still enabled. A step whose flag markMigrationComplete already disabled is
      // skipped even when the stored version is older.
      if (migrationVersion < step.getVersionCode()
          && preferences.isFlagEnabled(step.getHandler())) {
        steps.add(step);
      }
    }

    // Publishing before running lets observers see the full list before markMigrationComplete
    // starts removing steps.
    stepsSubject.onNext(steps);

    runStepsSequentially();
  }

  /**
   * Runs all steps one after another and notifies subscribers about the final result
   */
  private void runStepsSequentially() {
    // Reads back the same list object that planMigrations just published.
    List<MigrationStep> steps = stepsSubject.getValue();
    Observable<Boolean> result = Observable.just(Boolean.TRUE);
    // The whole chain is built in this loop before anything is subscribed, so later removals from
    // this list by markMigrationComplete do not disturb the iteration.
    for (MigrationStep step : steps) {
      // Each step is subscribed only after the previous one emits. The previous boolean is passed
      // along but never checked, so a false result does not stop later steps; only an error does.
      // With no steps, just(TRUE) goes straight to onMigrationFinished.
      result = result.switchMap(success -> {
        return runMigrationIfNeeded(step, steps, success);
      });
    }
    result
        .compose(AppUtils2.getIoTransformer())
        .subscribe(
            aBoolean -> {
              // Runs when the chain ends without an error. On error the failure is logged and the
              // migration is finished with a false result.
              onMigrationFinished(aBoolean);
            },
            throwable -> {
              logMigrationError(throwable);
              onMigrationFinished(Boolean.FALSE);
            }
        );
  }

  /**
   * Starts a migration
   *
   * @param step The step which should be executed
   * @param steps List of all steps that are run by this migrator
   * @param prevSuccess The result of the previous step
   * @return The result of the migration step.
   */
  private Observable<Boolean> runMigrationIfNeeded(MigrationStep step, List<MigrationStep> steps, Boolean prevSuccess) {
    // The step's own result, not prevSuccess, goes through markMigrationComplete. If the step
    // errors, map is never reached, so its flag stays enabled; onMigrationFinished still stores
    // the current app version.
    return runMigrationStep(step)
        .map(succeeded -> {
          return markMigrationComplete(steps, step, succeeded);
        });
  }

  /**
   * Log the migration error
   *
   * @param throwable The error that was thrown
   */
  private static void logMigrationError(Throwable throwable) {
    // The error itself is logged, with its stack trace.
    timber.log.Timber.e(throwable, "Migration failed");
  }

  /**
   * Copies the three lists into a new list in argument order and leaves the inputs unchanged; a
   * null argument makes addAll throw NullPointerException.
   */
  private static List concatLists(List o1, List o2, List o3) {
    List result = new ArrayList();
    result.addAll(o1);
    result.addAll(o2);
    result.addAll(o3);
    return result;
  }

  /**
   * Marks migration as complete, removes this step from the list of steps which should be run
   *
   * @param steps The list of steps which should be run
   * @param step The step which is performed
   * @return The result of the migration step
   */
  private Boolean markMigrationComplete(List<MigrationStep> steps,
      MigrationStep step,
      Boolean prevSuccess) {
    // Removes the step by equality and republishes the same list object. Disabling the handler
    // flag keeps the step out of later plans. The step's own result is passed through unchanged.
    steps.remove(step);
    stepsSubject.onNext(steps);
    preferences.disableFlag(step.getHandler());
    return prevSuccess;
  }

  /**
   * Gets progress subject, it outputs an integer that shows percentage of migration
   *
   * @return Progress subject
   */
  public Observable<Integer> getProgress() {
    return progressSubject;
  }

  /**
   * Notifies whether migration process is done or not
   *
   * @return Migration complete subject
   */
  public Observable<Boolean> observeDone() {
    // first() completes subscribers after the single true that onMigrationFinished pushes.
    return doneSubject.first();
  }

  /**
   * Calls when final result of all migrations is returned
   *
   * @param success result of the last migration
   */
  private void onMigrationFinished(Boolean success) {
    // Runs both after a chain that completes and after an error; the success value is not read
    // here.
    timber.log.Timber.d("Finished data Migration");

    // update progress
    progressSubject.onNext((int) COMPLETE_PERCENTAGE);

    // migration attempt is finished, mark as finished disregarding of what the result is
    doneSubject.onNext(Boolean.TRUE);

    // Stored even when the chain failed, so the next planMigrations compares each step's version
    // against this value.
    preferences.setAppVersion(AppVersion.getCurrentVersion().getVersionCode());
  }

  /**
   * Gets migration step observable by step
   *
   * @param step The step which should be run
   * @return The migration observable
   */
  private Observable<Boolean> runMigrationStep(MigrationStep step) {
    // Every current enum value has a case. The default branch is reached only by a step added
    // without one; it still goes through markMigrationComplete, which disables its flag.
    switch (step) {
    case FILE_ENTITY_PARENT_FOLDER_TYPE:
      return migrateFileParentFolderTypes();
    case DUMMY_FOLDERS:
      return migrateDummyFolders();
    case SHEET_ENTITY_URN:
      return migrateSheetEntityUrn();
    case MARKUP_STATUSES:
      return migrateMarkupStatuses();
    case SHEET_NAME_NORMAL_FILES:
      return migrateSheetNameNormalFiles();
    case BASE_ISSUE_SYNC_COUNTER:
      return migrateIssueSyncCounter();
    case CHECKLIST_SYNC_COUNTER:
      return migrateChecklistSyncCounter();
    case FILTER_DEFAULT_VALUES:
      return migrateFilterDefaults();
    case FILTER_DOCUMENT_LEVEL:
      return migrateDocumentLevel();
    case DAILY_LOG_SYNC_COUNTER:
      return migrateDailyLogs();
    case FILE_ENTITY_PROJECT_ID:
      return migrateFileProjectId();
    case DISCARD_EMPTY_CHECKLIST_TEMPLATES:
      return migrateDiscardEmptyTemplates();
    case CHECKLIST_TREE_SYNC_COUNTER:
      // These branches call startMigrationStep here, while the earlier branches call it inside
      // their own migrate method.
      return startMigrationStep(step).switchMap(prevSuccess -> migrateChecklistTreeCounters(prevSuccess));
    case PROJECT_CHECKLIST_CONTAINER_ID:
      return startMigrationStep(step).switchMap(prevSuccess -> migrateChecklistContainerIds(prevSuccess));
    case DROP_LOCAL_FILES:
      return dropLocalFilesStep();
    case PENDING_DOWNLOADS_PROJECT_ID:
      return startMigrationStep(step).switchMap(
          prevSuccess -> migratePendingProjectIds(prevSuccess));
    case PENDING_DOWNLOADS_DOWNLOADABLE_URN:
      return startMigrationStep(step).switchMap(
          prevSuccess -> migrateDownloadableUrns(prevSuccess));
    case UNIFIED_ISSUES_FILTER_STATUS:
      return startMigrationStep(step).switchMap(
          prevSuccess -> migrateFilterStatus(prevSuccess));
    case UNIFIED_ISSUES_DEFAULT_MAIN_PAGE:
      return startMigrationStep(step).switchMap(
          prevSuccess -> migrateDefaultMainPage(prevSuccess));
    case AEC_MODEL_DATA_MISSING:
      return startMigrationStep(step).switchMap(
          prevSuccess -> migrateAecModelMissing(prevSuccess));
    case BIG_LETTER_PDF:
      return startMigrationStep(step).switchMap(
          prevSuccess -> migrateBigLetterPdf(prevSuccess));
    case CLEAN_REPETITIVE_ISSUES_ATTACHMENTS_DELETE_ACTIONS:
      return startMigrationStep(step).switchMap(
          prevSuccess -> cleanIssueAttachmentActions(prevSuccess));
    case CLEAN_REPETITIVE_PHOTO_ATTACHMENTS_DELETE_ACTIONS:
      return startMigrationStep(step).switchMap(
          prevSuccess -> cleanPhotoAttachmentActions(prevSuccess));
    default:
      timber.log.Timber.e("No migration handling for migration %s", step.name());
      return Observable.just(Boolean.FALSE);
    }
  }

  /**
   * Like the other small wrappers below, it drops the previous result and returns the step's own
   * observable.
   */
  private Observable migrateBigLetterPdf(Boolean prevSuccess) {
    return loadPdfFiles();
  }

  private Observable cleanIssueAttachmentActions(Boolean prevSuccess) {
    return migrateFileEntities();
  }

  private Observable cleanPhotoAttachmentActions(Boolean prevSuccess) {
    return migrateProjectFolderFlags();
  }

  private Observable<Boolean> loadPdfFiles() {
    // first() takes one snapshot of the active files, so the step completes instead of following
    // later changes.
    return documentStore.getActiveFiles()
        .first()
        .switchMap(files -> markPdfFiles(files));
  }

  private Observable markPdfFiles(List files) {
    // An empty list skips the loop and returns true without queuing any download.
    if (!files.isEmpty()) {
      for (FileEntity fileEntity : (List<FileEntity>) files) {
        // Only files whose extracted extension equals "PDF" exactly are queued to download again.
        if ("PDF".equals(FileUtils.extractExtension(fileEntity.fileName(), false))) {
          // Blocks until each download request emits, one file at a time; a failing request throws
          // and ends the step with an error.
          viewableStore.downloadToOffline(fileEntity).toBlocking().first();
        }
      }
    }
    return Observable.just(Boolean.TRUE);
  }

  private Observable migrateAecModelMissing(Boolean prevSuccess) {
    return migrateFileSheetFlags();
  }

  private Observable migrateDefaultMainPage(Boolean prevSuccess) {
    return migrateMainPageItem();
  }

  private Observable migrateFilterStatus(Boolean prevSuccess) {
    return migrateBribeRiaFilters();
  }

  private Observable migratePendingProjectIds(Boolean prevSuccess) {
    return migratePendingDownloadProjects();
  }

  private Observable migrateDownloadableUrns(Boolean prevSuccess) {
    return migratePendingDownloadUrns();
  }

  private Observable migrateChecklistContainerIds(Boolean prevSuccess) {
    return migrateProjectChecklistContainers();
  }

  private Observable migrateChecklistTreeCounters(Boolean prevSuccess) {
    return migrateCoreData();
  }

  private Observable<Boolean> migrateProjectFolderFlags() {
    // doOnError only observes a failure; the error still reaches the error handler in
    // runStepsSequentially, which stops the remaining steps.
    return database.getAllFailedActions()
        .first()
        .switchMap(this::deleteRfiAttachments)
        .doOnError(DataMigrator::ignoreFailure);
  }

  private Observable<Boolean> migrateFileEntities() {
    // As with migrateProjectFolderFlags, doOnError lets the error continue to the error handler in
    // runStepsSequentially.
    return database.getAllFailedActions()
        .first()
        .switchMap(this::deleteIssueAttachments)
        .doOnError(DataMigrator::ignoreError);
  }

  private static void ignoreError(Throwable throwable) {
    Observable.just(Boolean.TRUE);
  }

  /**
   * Sets the issue container id as checklist container id of projects which have none
   *
   * @return true when done
   */
  private Observable<Boolean> migrateProjectChecklistContainers() {
    // first() takes one snapshot of all projects before updating any of them.
    return database.getAllProjects().first()
        .switchMap(DataMigrator.this::migrateProjectChecklistIds);
  }

  /**
   * Projects whose checklist container id is null or empty get their issue container id; all
   * others are left out. Example: a project with checklistContainerId "" and issueContainerId "c1"
   * is saved with "c1".
   */
  private Observable migrateProjectChecklistIds(List projectEntities) {
    List<ProjectEntity> projectsToUpdate = new ArrayList<>();
    for (ProjectEntity projectEntity : (List<ProjectEntity>) projectEntities) {
      if (AppUtils2.isNullOrEmpty(projectEntity.checklistContainerId())) {
        // update checklist ID
        projectsToUpdate.add(projectEntity
            .toBuilder()
            .setChecklistContainerId(projectEntity.issueContainerId())
            .build());
      }
    }
    // Called even when no project qualifies, with an empty list.
    database.saveProjects(projectsToUpdate);
    return Observable.just(Boolean.TRUE);
  }

  /**
   * Adds an ANSWERED status filter for every urn that has a FIELD_ISSUE status filter
   */
  private Observable<Boolean> migrateBribeRiaFilters() {
    // Selects the distinct rows for the FIELD_ISSUE list type with the STATUS filter type.
    // readUrns keeps only their urns, and first() takes one result so the step ends.
    return RxJavaInterop.toV1Observable(database.queryWithArgs(
        "document_filters",
        "Select Distinct filter_list_type_id, filter_type_id, urn FROM document_filters WHERE filter_list_type_id = ? AND filter_type_id = ?",
        FilterListType.FIELD_ISSUE.getValue(),
        FilterType.STATUS.getValue())
        .map(DataMigrator::readUrns), io.reactivex.BackpressureStrategy.BUFFER)
        .first()
        .switchMap(urns -> createAnsweredFilters(urns))
        .map(DataMigrator::logUnifiedIssueDone);
  }

  /**
   * Builds one ANSWERED status filter per urn; for example, urns {u1, u2} give two new filters. An
   * empty set inserts an empty list.
   */
  private Observable<List<FilterDataEntity>> createAnsweredFilters(Set urns) {
    List<FilterDataEntity> newFilters = new ArrayList<>();
    for (String urn : (Set<String>) urns) {
      newFilters.add(FilterDataEntity.create(
          FilterListType.FIELD_ISSUE.getValue(),
          FilterType.STATUS.getValue(),
          BribeRiaStatus.ANSWERED.getValue(),
          urn)
      );
    }
    return database.insertFilters(newFilters);
  }

  /**
   * Ignores the inserted list and reports true.
   */
  private static Boolean logUnifiedIssueDone(List list) {
    timber.log.Timber.d("Unified issue answer status migration finished successfully");
    return Boolean.TRUE;
  }

  /**
   * Returns an empty set when the cursor is null or has no rows. A non-null cursor is always
   * closed after reading.
   */
  private static Set readUrns(com.squareup.sqlbrite3.SqlBrite.Query cursor) throws Exception {
    Cursor c = cursor.run();
    Set<String> resultSet = new HashSet<>();
    if (c != null) {
      try {
        if (c.moveToFirst()) {
          do {
            // The urn column must be part of the select; a repeated urn is stored once in the set.
            resultSet.add(c.getString(c.getColumnIndex("urn")));
          } while (c.moveToNext());
        }
      } finally {
        c.close();
      }
    }
    return resultSet;
  }

  /**
   * Replaces the PROJECT_ISSUES main page item with PROJECT_FIELD_ISSUES
   *
   * @return true when done
   */
  private Observable<Boolean> migrateMainPageItem() {
    // Blocks on the calling thread for the current main page id.
    String defaultMainPageId =
        preferences.observeSelectedMainPageId().toBlocking().first();

    // Only PROJECT_ISSUES is replaced; every other stored value is left unchanged.
    if (MainPageItem.findById(defaultMainPageId) == MainPageItem.PROJECT_ISSUES) {
      preferences.setSelectedMainPageItem(MainPageItem.PROJECT_FIELD_ISSUES);
    }
    return Observable.just(Boolean.TRUE);
  }

  /**
   * Example: a per-item step of 1.67 with the subject at 20. The first call makes pending 1.67 and
   * emits 21, keeping 0.67. The next call makes pending 2.33 and emits 23, keeping 0.33. Calls
   * that leave pending below 1 emit nothing.
   */
  private void advanceProgress() {
    pendingProgress += progressStep;
    if ((int) pendingProgress > 0) {
      progressSubject.onNext((int) (progressSubject.getValue() + pendingProgress));
      pendingProgress = pendingProgress - (int) pendingProgress;
    }
  }

  /**
   * True only when the default-prefs split migration is not yet complete and at least one of the
   * two app-version keys exists; the result decides whether finishAppVersionMigration moves
   * anything.
   */
  private Boolean needsLegacyAppVersion(Boolean migrationComplete) {
    return !migrationComplete
        && (preferences.hasKey(LegacyMigrationFlag.DEPRECATED_APP_VERSION)
        || preferences.hasKey(MigrationFlag.APP_VERSION));
  }

  private Observable<Boolean> migrateTempDbAppVersion() {
    // Reads the one-time table only when neither the legacy nor the new app-version key exists.
    if (!preferences.hasKey(LegacyMigrationFlag.DEPRECATED_APP_VERSION)
        && !preferences.hasKey(MigrationFlag.APP_VERSION)) {
      timber.log.Timber.d("Temporary DB app version migration is required");
      // singleOrDefault(null) turns an empty result into null, so saveOneTimeAppVersion still runs
      // and clears the table. More than one emitted row makes singleOrDefault fail with an error.
      return database.getMigrationAppVersion2()
          .singleOrDefault(null)
          .map(this::saveOneTimeAppVersion)
          .first();
    }
    // When either key already exists, the table is not read and false is passed on.
    return Observable.just(Boolean.FALSE);
  }

  /**
   * The argument is not used; the legacy flag migration runs either way.
   */
  private Observable<Boolean> migrateLegacyAppVersion(Boolean needsMigration) {
    return migrateAppVersionFlags();
  }

  private Boolean finishAppVersionMigration(Boolean migratePrefsSplitToDefault) {
    // Does nothing but return true when the migration is not needed.
    if (migratePrefsSplitToDefault) {
      // A fresh map is built on each call, pairing each new flag with the legacy key it replaces.
      Map<MigrationFlag, LegacyMigrationFlag> deprecatedFlagMap = new DeprecatedFlagMap(
          this);
      for (Map.Entry<MigrationFlag, LegacyMigrationFlag> entry : deprecatedFlagMap.entrySet()) {
        MigrationFlag newKey = entry.getKey();
        LegacyMigrationFlag oldKey = entry.getValue();
        boolean oldValueExists = preferences
            .hasKey(oldKey);
        // Migrate the value only if it does not exist in new location
        if (!preferences.hasKey(newKey)
            && oldValueExists) {
          // The default of true is used only if the legacy value cannot be read as set. Example:
          // legacy false with the new key missing copies false; a new key that already exists
          // keeps its value.
          boolean oldValue = preferences
              .getFlagOrDefault(oldKey,
                  true);
          preferences
              .setFlag(newKey, oldValue);
        }
        if (oldValueExists) {
          // clear the old preference, if it was migrated or not.
          preferences.clearValue(oldKey);
        }
      }

      // migrate deprecated app version
      LegacyMigrationFlag deprecatedVersionKey = LegacyMigrationFlag.DEPRECATED_APP_VERSION;
      // The legacy app version follows the same rule as the flags: it is copied only when the new
      // key is missing, and it is cleared whenever it exists.
      boolean versionExists = preferences
          .hasKey(deprecatedVersionKey);
      // Migrate version only if it does not exist in new location
      if (!preferences.hasKey(MigrationFlag.APP_VERSION)
          && versionExists) {
        preferences
            .setAppVersion(preferences.getDeprecatedAppVersion());
      }
      if (versionExists) {
        // clear the old preference, if it was migrated or not.
        preferences.clearValue(deprecatedVersionKey);
      }

      // Marking the split complete makes needsLegacyAppVersion return false on every later run, so
      // this block runs at most once.
      preferences.setDefaultPrefsSplitMigrationComplete(true);
    }
    return Boolean.TRUE;
  }

  /**
   * The version is stored only when it is above 0; a null row or a version of 0 leaves preferences
   * unchanged. The table is cleared in every case, so later runs find it empty.
   */
  private Boolean saveOneTimeAppVersion(MigrationAppVersion sharedInfo) {
    if (sharedInfo != null && sharedInfo.getAppVersion() > 0) {
      preferences.setAppVersion(sharedInfo.getAppVersion());
    }
    database.clearTable("one_time_use_app_version");
    return Boolean.TRUE;
  }

  private Observable<Boolean> migratePendingDownloadUrns() {
    // first() takes one snapshot of all pending downloads. flatMap resolves them concurrently, and
    // lastOrDefault(TRUE) gives true when there are none, otherwise the last setDownloadUrn result
    // to arrive.
    return RxJavaInterop
        .toV1Observable(database.queryAll("pending_downloads_table")
            .mapToList(PendingDownloadEntity::create), io.reactivex.BackpressureStrategy.BUFFER
        )
        .first()
        .switchMap(Observable::from)
        .flatMap(pendingDownloadEntity ->
            loadDownloadableSheets(pendingDownloadEntity)
        )
        .lastOrDefault(Boolean.TRUE)
        .map(DataMigrator::logDownloadUrnDone);
  }

  private Observable<Boolean> loadDownloadableSheets(PendingDownloadEntity pendingDownloadEntity) {
    // ofType drops anything that is not a SheetEntity. If the lookup completes without one,
    // first() fails with NoSuchElementException, which ends the whole migration chain.
    return documentStore
        .getSheetByViewable(pendingDownloadEntity.fileUrn(), pendingDownloadEntity.viewableUrn())
        .ofType(SheetEntity.class)
        .first()
        .map(entity -> matchLeafletDownload(pendingDownloadEntity, entity));
  }

  private Boolean matchLeafletDownload(PendingDownloadEntity pendingDownloadEntity, SheetEntity sheetEntity) {
    // The download's urn becomes the sheet's leaflet zip urn.
    return downloadStore.setDownloadUrn(pendingDownloadEntity.downloadId(), sheetEntity.leafletZipUrn());
  }

  private static Boolean logDownloadUrnDone(Boolean o) {
    timber.log.Timber.d("PendingDownload DownloadUrn migration finished successfully");
    return o;
  }

  private Observable<Boolean> migratePendingDownloadProjects() {
    // Same structure as migratePendingDownloadUrns, but each download takes the project id of its
    // file.
    return RxJavaInterop
        .toV1Observable(database.queryAll("pending_downloads_table")
            .mapToList(PendingDownloadEntity::create), io.reactivex.BackpressureStrategy.BUFFER
        )
        .first()
        .switchMap(Observable::from)
        .flatMap(pendingDownloadEntity -> matchPendingDownloadFiles(pendingDownloadEntity))
        .lastOrDefault(Boolean.TRUE)
        .map(DataMigrator::logProjectIdDone);
  }

  private Observable<Boolean> matchPendingDownloadFiles(PendingDownloadEntity pendingDownloadEntity) {
    // first() runs before the null filter. A lookup that emits null is simply dropped, while one
    // that completes with nothing fails with NoSuchElementException.
    return fileStore
        .getFileByUrn(pendingDownloadEntity.fileUrn())
        .first()
        .filter(entity -> entity != null)
        .map(entity -> matchDownloadProject(pendingDownloadEntity, entity));
  }

  private Boolean matchDownloadProject(PendingDownloadEntity pendingDownloadEntity, FileEntity fileEntity) {
    // Downloads whose file was dropped by the filter are never updated.
    return downloadStore.updateDownloadProjectId(pendingDownloadEntity.downloadId(), fileEntity.projectId());
  }

  private static Boolean logProjectIdDone(Boolean o) {
    timber.log.Timber.d("PendingDownload ProjectId migration finished successfully");
    return o;
  }

  private Observable<Boolean> migrateSheetEntityUrn() {
    // Loads every sheet row once and rewrites all their urns in migrateSheetUrns.
    return startMigrationStep(MigrationStep.SHEET_ENTITY_URN).switchMap(sheetsSave -> loadSheets(sheetsSave)).first().map(this::migrateSheetUrns);
  }

  private Observable<? extends List> loadSheets(Boolean prevSuccess) {
    return RxJavaInterop.toV1Observable(database.queryAll("sheet")
        .mapToList(SheetEntity::create), io.reactivex.BackpressureStrategy.BUFFER
    );
  }

  private Boolean migrateSheetUrns(List sheetEntities) {
    timber.log.Timber.d("Sheet entity urn migration is required, performing migration");
    // end() without markSuccessful rolls the transaction back, so markSuccessful must stay after
    // saveSheets.
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = database.openTransaction();
    try {
      database.clearTable("sheet");
      List updated = new ArrayList<>(sheetEntities.size());
      for (SheetEntity sheet : (List<SheetEntity>) sheetEntities) {
        // keep the urn from its "urn:" part on
        String urn = sheet.urn().substring(sheet.urn().indexOf("urn:"));
        updated.add(sheet.toBuilder().setUrn(urn).build());
      }
      documentStore.saveSheets(updated);
      transaction.markSuccessful();
      timber.log.Timber.d("Sheet entity urn migration finished successfully");
    } finally {
      transaction.end();
    }
    return Boolean.TRUE;
  }

  private Observable<Boolean> migrateDailyLogs() {
    // Daily logs are reset first, then the widgets. Each first() takes one snapshot so the chain
    // can move on.
    return startMigrationStep(MigrationStep.DAILY_LOG_SYNC_COUNTER)
        .switchMap(this::loadDailyLogs)
        .first()
        .map(this::resetDailyLogSync)
        .switchMap(synced -> loadDailyLogWidgets(synced))
        .first()
        .map(this::resetWidgetSync);
  }

  private Boolean resetDailyLogSync(List dailyLogEntities) {
    timber.log.Timber.d("Daily log sync counter migration required, performing migration");
    // Every daily log, whatever its current state, is saved with SYNCED status and counter under
    // its own container id.
    for (DailyLogEntity dailyLogEntity : (List<DailyLogEntity>) dailyLogEntities) {
      DailyLogEntity updatedDailyLogEntity =
          dailyLogEntity
              .toBuilder()
              .setSyncStatus(SyncStatus.SYNCED.getValue())
              .setSyncCounter(SyncCounter.SYNCED.getValue())
              .build();
      dailyLogStore.saveDailyLog(updatedDailyLogEntity.containerId(), updatedDailyLogEntity);
    }
    return Boolean.TRUE;
  }

  private Boolean resetWidgetSync(List widgetEntities) {
    for (BaseDailyLogWidgetEntity entity : (List<BaseDailyLogWidgetEntity>) widgetEntities) {
      // Widgets that already carry a sync status are skipped; only those with a null status are
      // set to SYNCED.
      if (entity.syncStatus() != null) {
        continue;
      }
      switch (entity.getWidgetType()) {
      case WEATHER:
        WeatherWidgetEntity weatherWidgetEntity = (WeatherWidgetEntity) entity;
        WeatherWidgetEntity updatedweatherWidgetEntity = weatherWidgetEntity
            .toBuilder()
            .setSyncStatus(SyncStatus.SYNCED.getValue())
            .setSyncCounter(SyncCounter.SYNCED.getValue())
            .build();
        dailyLogStore.saveWidget(updatedweatherWidgetEntity);
        break;
      case LABOR:
        LaborWidgetEntity laborWidgetEntity = (LaborWidgetEntity) entity;
        LaborWidgetEntity updatedLaborWidgetEntity =
            laborWidgetEntity.toBuilder().setSyncStatus(SyncStatus.SYNCED.getValue())
                .setSyncCounter(SyncCounter.SYNCED.getValue()).build();
        dailyLogStore.saveWidget(updatedLaborWidgetEntity);
        break;
      case NOTE:
        NoteWidgetEntity noteWidgetEntity = (NoteWidgetEntity) entity;
        NoteWidgetEntity updatedNoteWidgetEntity =
            noteWidgetEntity.toBuilder().setSyncStatus(SyncStatus.SYNCED.getValue())
                .setSyncCounter(SyncCounter.SYNCED.getValue()).build();
        dailyLogStore.saveWidget(updatedNoteWidgetEntity);
        break;
      // Widget types other than weather, labor and note are skipped unchanged.
      default:
        continue;
      }
    }
    timber.log.Timber.d("Daily log sync counter migration finished successfully");
    return Boolean.TRUE;
  }

  private Observable<? extends List> loadDailyLogWidgets(Boolean prevSuccess) {

    // combineLatest emits only after all three tables have produced a list, and the first() in
    // migrateDailyLogs takes that combined list.
    return Observable.combineLatest(
        RxJavaInterop.toV1Observable(database.queryAll("daily_log_weather")
            .mapToList(WeatherWidgetEntity::create), io.reactivex.BackpressureStrategy.BUFFER
        ),
        RxJavaInterop.toV1Observable(database.queryAll("daily_log_labor")
            .mapToList(LaborWidgetEntity::create), io.reactivex.BackpressureStrategy.BUFFER
        ),
        RxJavaInterop.toV1Observable(database.queryAll("daily_log_note")
            .mapToList(NoteWidgetEntity::create), io.reactivex.BackpressureStrategy.BUFFER
        ),
        (o0, o1, o2) -> concatWidgets((List) o0, (List) o1, (List) o2));
  }

  /**
   * Weather widgets come first, then labor, then note.
   */
  private static List concatWidgets(List o0, List o1, List o2) {
    List result = new ArrayList(o0);
    result.addAll(o1);
    result.addAll(o2);
    return result;
  }

  private Observable<? extends List> loadDailyLogs(Boolean prevSuccess) {
    return RxJavaInterop.toV1Observable(database.queryAll("daily_log")
        .mapToList(DailyLogEntity::create), io.reactivex.BackpressureStrategy.BUFFER
    );
  }

  private Observable<Boolean> migrateChecklistSyncCounter() {
    // Loads all checklists once, then saves each one with a counter derived from its status.
    return startMigrationStep(MigrationStep.CHECKLIST_SYNC_COUNTER)
        .switchMap(success -> loadChecklists(success))
        .first()
        .map(this::applyChecklistSyncCounters);
  }

  private Observable<? extends List> loadChecklists(Boolean success) {
    return RxJavaInterop.toV1Observable(database.queryAll("checklist")
        .mapToList(ChecklistEntity::create), io.reactivex.BackpressureStrategy.BUFFER
    );
  }

  private Boolean applyChecklistSyncCounters(List checklistEntities) {

    // Sizes item progress from BASE_ISSUE_SYNC_COUNTER's weight of 6. Example: with 10 checklists,
    // 2.78 × 6 / 10 ≈ 1.67 percent per checklist.
    setStepWeight(MigrationStep.BASE_ISSUE_SYNC_COUNTER, checklistEntities.size());
    timber.log.Timber.d("Checklist SyncCounter migration required, performing migration");
    for (ChecklistEntity checklistEntity : (List<ChecklistEntity>) checklistEntities) {
      SyncStatus syncStatus = checklistEntity.getSyncStatus();
      // The counter is derived from the checklist's current status, and both are saved together.
      SyncCounter syncCounter = SyncCounter.getSyncCounterFromSyncStatus(syncStatus);
      ChecklistEntity updatedChecklistEntity = checklistEntity
          .toBuilder()
          .setSyncCounter(syncCounter.getValue())
          .build();

      checklistStore.saveChecklistWithStatus(updatedChecklistEntity,
          updatedChecklistEntity.containerId(),
          syncStatus, syncCounter.getValue());
      // Emits progress once the accumulated item shares reach a whole percent.
      advanceProgress();
    }
    timber.log.Timber.d("Checklist SyncCounter migration finished successfully");
    return Boolean.TRUE;
  }

  private void setStepWeight(MigrationStep step, int itemsCount) {
    // With zero items this double division gives Infinity, but the loop in
    // applyChecklistSyncCounters then never calls advanceProgress, so the value goes unused.
    progressStep = (progressPerStep * step.getWeight()) / itemsCount;
    pendingProgress = 0;
  }

  private Observable<Boolean> migrateIssueSyncCounter() {
    // Changes no data: it only advances progress by weight 6, or initializes progress if it is the
    // first step started, and reports true.
    return startMigrationStep(MigrationStep.BASE_ISSUE_SYNC_COUNTER)
        .map(success -> passTrue(success));
  }

  private static Boolean passTrue(Boolean param) {
    return Boolean.TRUE;
  }

  private Observable<Boolean> migrateFilterDefaults() {
    // Calls resetIssueFilters once; logFilterDefaultsDone then reports true whatever that call
    // emitted.
    return startMigrationStep(MigrationStep.FILTER_DEFAULT_VALUES)
        .switchMap(defaultFilters -> loadFilterDefaults(defaultFilters))
        .first()
        .map(defaultFiltersPresent -> logFilterDefaultsDone(defaultFiltersPresent));
  }

  private Observable<Boolean> loadFilterDefaults(Boolean success) {
    return filterStore.resetIssueFilters();
  }

  private static Boolean logFilterDefaultsDone(Boolean defaultFiltersPresent) {
    timber.log.Timber.d("Filter default values migration finished successfully");
    return Boolean.TRUE;
  }

  private Observable<Boolean> migrateDocumentLevel() {
    // Calls the same resetIssueFilters as the FILTER_DEFAULT_VALUES step; its result is likewise
    // replaced by true.
    return startMigrationStep(MigrationStep.FILTER_DOCUMENT_LEVEL)
        .switchMap(prevSuccess -> loadDocumentLevelFilters(prevSuccess))
        .first()
        .map(hasDocLevelFilters -> logDocumentLevelDone(hasDocLevelFilters));
  }

  private Observable<Boolean> loadDocumentLevelFilters(Boolean prevSuccess) {
    return filterStore.resetIssueFilters();
  }

  private static Boolean logDocumentLevelDone(Boolean hasDocLevelFilters) {
    timber.log.Timber.d("Filter document level support migration finished successfully");
    return Boolean.TRUE;
  }

  /**
   * Maps old markup statuses to the new ones and clears the permitted statuses of every markup
   *
   * @return true when done
   */
  private Observable<Boolean> migrateMarkupStatuses() {
    // Loads every markup once and rewrites all of them in migrateMarkupStatusUrns.
    return startMigrationStep(MigrationStep.MARKUP_STATUSES).switchMap(markups -> loadMarkups(markups)).first().map(this::migrateMarkupStatusUrns);
  }

  private Observable<? extends List> loadMarkups(Boolean prevSuccess) {
    return RxJavaInterop.toV1Observable(database.queryAll("markup")
        .mapToList(MarkupEntity::create), io.reactivex.BackpressureStrategy.BUFFER
    );
  }

  /**
   * Saves the given markups with new statuses within one transaction
   *
   * @return true
   */
  private Boolean migrateMarkupStatusUrns(List entities) {
    timber.log.Timber.d("Markup statuses urn migration is required, performing migration");
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = database.openTransaction();
    try {
      // update all markup statuses
      List<MarkupEntity> updated = new ArrayList<>(entities.size());
      for (MarkupEntity markup : (List<MarkupEntity>) entities) {
        // Each markup is rebuilt with its mapped status and an empty permitted-statuses list.
        markup = markup
            .toBuilder()
            .setAttrs(markup.attrs()
                .toBuilder()
                .setStatus(mapMarkupStatus(markup.attrs().status()))
                .setPermittedStatuses(new ArrayList<String>())
                .build()
            )
            .build();
        updated.add(markup);
      }
      markupStore.saveMarkups(updated);
      transaction.markSuccessful();

      timber.log.Timber.d("Markup statuses migration finished successfully");
    } finally {
      // Without markSuccessful, for example when saveMarkups throws, end() rolls the transaction
      // back.
      transaction.end();
    }
    return Boolean.TRUE;
  }

  /**
   * @return markup status value that corresponds to the new statuses.
   */
  private static String mapMarkupStatus(String markupStatus) {
    // "closed" becomes ARCHIVED and "open" becomes PUBLISHED; any other value, including null, is
    // returned unchanged.
    if ("closed".equals(markupStatus)) {
      return MarkupStatus.ARCHIVED.getValue();
    }
    return "open".equals(markupStatus) ? MarkupStatus.PUBLISHED.getValue() : markupStatus;
  }

  private Observable<Boolean> migrateFileSheetFlags() {
    // Walks every synced or in-progress offline record. Each record is resolved to its synced
    // file, and missing files are dropped. The rest are paired with a sheet flag and handed one at
    // a time to updateRvtModels. lastOrDefault(TRUE) covers the case where no file gets through.
    return documentStore.getSyncedOrInProgressRecords()
        .first()
        .switchMap(Observable::from)
        .flatMap(this::loadOfflineFile)
        .filter(DataMigrator::isNotNull)
        .flatMap(DataMigrator.this::loadSheetsForFile)
        .switchMap(
            this::updateRvtModels)
        .lastOrDefault(Boolean.TRUE);
  }

  private Observable<FileEntity> loadOfflineFile(OfflineFilesRecordEntity offlineFilesRecord) {
    // resolveFileManifest turns a missing file into just(null), so isNotNull can drop it later
    // instead of the chain failing on a null file.
    return fileStore.getFileByUrn(offlineFilesRecord.fileUrn())
        .first()
        .switchMap(this::resolveFileManifest)
        .first();
  }

  private static Boolean isNotNull(FileEntity fileEntity) {
    return fileEntity != null;
  }

  private Observable<Pair> loadSheetsForFile(FileEntity fileEntity) {
    // Project folders skip the sheet lookup and are paired with true.
    return fileEntity.isProjectFolder() ?
        // skip folders
        Observable.just(new Pair<>(
            fileEntity, Boolean.TRUE)) :
            documentStore.getSheetsForFile(fileEntity)
        .first()
        .map(entities -> pairWithSheet(fileEntity, (List) entities));
  }

  private static Pair pairWithSheet(FileEntity fileEntity, List entities) {
    SheetEntity sheetEntity = null;
    for (SheetEntity se : (List<SheetEntity>) entities) {
      // Example: among sheets with guids g1 and g2, and a current-version bubble guid of g2, the
      // g2 sheet is chosen. With no match the flag is true; with a match it is true only if that
      // sheet is 3D.
      if (se.guid().equals(fileEntity.currentVersion().bubbleGuid())) {
        sheetEntity = se;
        break;
      }
    }
    return new Pair<>(fileEntity, sheetEntity == null || sheetEntity.is3DSheet());
  }

  private Observable<FileEntity> resolveFileManifest(FileEntity fileEntity) {
    // A null file yields just(null) rather than calling getSyncedFile.
    return fileEntity != null ? manifestStore.getSyncedFile(fileEntity) : Observable.just(null);
  }

  private Observable<Boolean> migrateFileProjectId() {
    // Loads files and folders once and gives each file its folder's project id.
    return startMigrationStep(MigrationStep.FILE_ENTITY_PROJECT_ID)
        .switchMap(listPair -> loadFilesAndFolders(listPair))
        .first()
        .map(this::migrateFileProjectIds);
  }

  private Observable<? extends Pair> loadFilesAndFolders(Boolean prevSuccess) {
    // combineLatest emits only after both tables have produced a list.
    return Observable.combineLatest(RxJavaInterop.toV1Observable(database.queryAll("file")
        .mapToList(FileEntity::create), io.reactivex.BackpressureStrategy.BUFFER
    ), RxJavaInterop.toV1Observable(database.queryAll("folder")
        .mapToList(FolderEntity::create), io.reactivex.BackpressureStrategy.BUFFER
    ), (fileEntities, folderEntities) -> {
      return new Pair<>(fileEntities, folderEntities);
    });
  }

  private Boolean migrateFileProjectIds(Pair migrationData) {
    timber.log.Timber.d("File entity projectId migration required, performing migration");

    List<FileEntity> files = (List<FileEntity>) migrationData.first;
    List<FolderEntity> folders = (List<FolderEntity>) migrationData.second;

    // If two folders share a urn, the later one's project id wins.
    Map<String, String> folderProjectIds = new HashMap<>();
    for (FolderEntity folder : folders) {
      folderProjectIds.put(folder.urn(), folder.projectId());
    }

    List<FileEntity> updated = new ArrayList<>();
    for (FileEntity file : files) {
      // Example: with folder f1 mapped to project p1, a file in f1 gets p1. A file whose folder
      // urn is not in the map gets null, because HashMap.get returns null.
      file = file.toBuilder().setProjectId(folderProjectIds.get(file.folderUrn())).build();
      updated.add(file);
    }
    // Every file is passed, including those whose project id became null.
    fileStore.replaceFiles(updated);

    timber.log.Timber.d("File entity projectId migration finished successfully");
    return Boolean.TRUE;
  }

  /**
   * Copies the folder type of every folder to the files of that folder
   *
   * @return true when done
   */
  private Observable<Boolean> migrateFileParentFolderTypes() {
    // Loads every folder once and copies each folder's type onto its files.
    return startMigrationStep(MigrationStep.FILE_ENTITY_PARENT_FOLDER_TYPE).switchMap(folders -> loadFolders(folders)).first().map(this::migrateFileParentFolderType);
  }

  private Observable<? extends List> loadFolders(Boolean prevSuccess) {
    return RxJavaInterop.toV1Observable(database.queryAll("folder")
        .mapToList(FolderEntity::create), io.reactivex.BackpressureStrategy.BUFFER
    );
  }

  /**
   * Writes the folder type of the given folders to their files within one transaction
   */
  private Boolean migrateFileParentFolderType(List entities) {
    timber.log.Timber.d("File entity parent folder type migration is required, performing migration");
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = database.openTransaction();
    try {
      // copy all parent folder types from folder database to file database
      for (FolderEntity folder : (List<FolderEntity>) entities) {
        ContentValues updateData = new ContentValues();
        updateData.put("extra_parent_folder_type", folder.folderTypeRaw());
        database.updateWhereNullable(
            "file", updateData,
            "parent_folder_urn",
            folder.urn()
        );
      }
      // Reached only when every update succeeded; otherwise end() rolls back all of them.
      transaction.markSuccessful();

      timber.log.Timber.d("File entity parent folder type migration finished successfully");
    } finally {
      transaction.end();
    }
    return Boolean.TRUE;
  }

  /**
   * Sets the project folder doc type on folders that have no doc type
   *
   * @return true when done
   */
  private Observable<Boolean> migrateDummyFolders() {
    // The single update in migrateDummyFolderDocType runs only when this observable is subscribed,
    // because fromCallable defers it.
    return startMigrationStep(MigrationStep.DUMMY_FOLDERS).switchMap(folders -> createDummyFolders(folders));
  }

  private Observable createDummyFolders(Boolean prevSuccess) {
    return Observable.fromCallable(this::migrateDummyFolderDocType);
  }

  private Boolean migrateDummyFolderDocType() throws Exception {
    ContentValues updateData = new ContentValues();
    updateData.put("doc_type", DocumentType.ProjectFolder.value());
    database.updateWhereNullable(
        "folder", updateData,
        "doc_type",
        null
    );

    timber.log.Timber.d("Dummy folder doc type migration finished successfully");
    return Boolean.TRUE;
  }

  /**
   * Updates the sheet name of project folder entries among the normal folder files
   */
  private Observable<Boolean> migrateSheetNameNormalFiles() {
    // Reads extra_parent_folder_type, which FILE_ENTITY_PARENT_FOLDER_TYPE fills; that step is
    // declared earlier in the enum, so it runs first when both are planned.
    return startMigrationStep(MigrationStep.SHEET_NAME_NORMAL_FILES).switchMap(folders -> loadFiles(folders)).first().map(this::applySheetNames);
  }

  private Observable<? extends List> loadFiles(Boolean prevSuccess) {
    return RxJavaInterop.toV1Observable(database.queryWhereEquals("file", "extra_parent_folder_type", FolderType.Normal.strType)
        .mapToList(FileEntity::create), io.reactivex.BackpressureStrategy.BUFFER
    );
  }

  private Boolean applySheetNames(List fileEntities) {
    timber.log.Timber.d("Sheet name for normal files migration is required, performing migration");

    for (FileEntity fileEntity : (List<FileEntity>) fileEntities) {
      // Only project-folder entries get their sheet name updated; other files in the list are left
      // unchanged.
      if (fileEntity.isProjectFolder()) {
        documentStore.updateSheetName(fileEntity);
      }
    }

    timber.log.Timber.d("Sheet name for normal files migration finished successfully");
    return Boolean.TRUE;
  }

  /**
   * Deletes checklist templates that have no section items
   */
  private Observable<Boolean> migrateDiscardEmptyTemplates() {
    // Loads templates and section items once and deletes the templates that have no items.
    return startMigrationStep(MigrationStep.DISCARD_EMPTY_CHECKLIST_TEMPLATES).switchMap(template -> loadChecklistTemplates(template)).first().map(this::discardEmptyTemplatesStep);
  }

  /**
   * Maps any list, empty included, to true.
   */
  private static Boolean toTrue(List list) {
    return Boolean.TRUE;
  }

  /**
   * Discards both zipped values and reports true.
   */
  private static Boolean combineTrue(Boolean first, Boolean second) {
    return Boolean.TRUE;
  }

  private Observable<? extends Pair> loadChecklistTemplates(Boolean prevSuccess) {
    // zip pairs the first list emitted by each table, which the first() in
    // migrateDiscardEmptyTemplates then takes.
    return Observable.zip(
        RxJavaInterop.toV1Observable(database.queryAll("checklist_template")
            .mapToList(MileLioEntity::create), io.reactivex.BackpressureStrategy.BUFFER
        ),
        RxJavaInterop.toV1Observable(database.queryAll("checklist_template_section_item")
            .mapToList(MileLioSectionItemEntity::create), io.reactivex.BackpressureStrategy.BUFFER
        ),
        Pair::new
    );
  }

  private Boolean discardEmptyTemplatesStep(Pair mileLioAndSectionItemEntityPair) {
    timber.log.Timber.d("Discard empty checklist templates migration required, performing migration");
    List<MileLioEntity> mileLioEntities =
        (List<MileLioEntity>) mileLioAndSectionItemEntityPair.first;
    List<MileLioSectionItemEntity> mileLioSectionItemEntities =
        (List<MileLioSectionItemEntity>) mileLioAndSectionItemEntityPair.second;

    List<String> toDelete = new ArrayList<>();
    Set<String> nonEmptyMileLioIds = new HashSet<>();

    for (MileLioSectionItemEntity item : mileLioSectionItemEntities) {
      // A template counts as non-empty once any section item names it.
      nonEmptyMileLioIds.add(item.templateId());
    }

    // Example: templates A and B with items only for A give a delete list of [B]; with no items at
    // all, every template is deleted.
    for (MileLioEntity mileLioEntity : mileLioEntities) {
      if (!nonEmptyMileLioIds.contains(mileLioEntity.id())) {
        toDelete.add(mileLioEntity.id());
      }
    }

    // Called even when nothing qualifies, with an empty list.
    checklistStore.deleteEmptyTemplates(toDelete);

    timber.log.Timber.d("Discard empty checklist templates migration finished successfully");
    return Boolean.TRUE;
  }

  private Observable<Boolean> migrateAppVersionFlags() {
    // first() reads the completion flag once, so the legacy migration runs at most once per call.
    return preferences
        .observeDefaultPrefsSplitMigrationComplete()
        .map(this::needsLegacyAppVersion)
        .first()
        .map(this::finishAppVersionMigration);
  }

  /**
   * Steps to be run during internal migration in a fixed order
   *
   * Steps are run one after another. If one of the earlier steps fails the remaining steps are
   * not run.
   */
  public enum MigrationStep {
    /**
     * Declaration order, not version order, is the run order. For example, DROP_LOCAL_FILES at
     * VERSION_2_2 runs after PROJECT_CHECKLIST_CONTAINER_ID at VERSION_2_4_1. The declared weights
     * add up to 36. A step that returns false does not stop the chain; only an error does.
     */
    FILE_ENTITY_PARENT_FOLDER_TYPE(AppVersion.VERSION_1_3, 1, MigrationFlag.MIGRATION_FILE_ENTITY_PARENT_FOLDER_TYPE),
    DUMMY_FOLDERS(AppVersion.VERSION_1_4, 1, MigrationFlag.MIGRATION_FOLDER_DOC_TYPE),
    SHEET_ENTITY_URN(AppVersion.VERSION_1_6, 1, MigrationFlag.MIGRATION_SHEET_ENTITY_URN),
    MARKUP_STATUSES(AppVersion.VERSION_1_6, 1, MigrationFlag.MIGRATION_MARKUP_STATUSES),
    SHEET_NAME_NORMAL_FILES(AppVersion.VERSION_1_6, 1, MigrationFlag.MIGRATION_SHEET_NAME_NORMAL_FILES),
    BASE_ISSUE_SYNC_COUNTER(AppVersion.VERSION_1_8, 6, MigrationFlag.MIGRATION_ISSUE_SYNC_COUNTER),
    CHECKLIST_SYNC_COUNTER(AppVersion.VERSION_1_8, 4, MigrationFlag.MIGRATION_CHECKLIST_SYNC_COUNTER),
    FILTER_DEFAULT_VALUES(AppVersion.VERSION_1_9, 2, MigrationFlag.MIGRATION_FILTER_DEFAULT_VALUES),
    FILTER_DOCUMENT_LEVEL(AppVersion.VERSION_1_9, 3, MigrationFlag.MIGRATION_FILTER_DOCUMENT_LEVEL_SUPPORT),
    DAILY_LOG_SYNC_COUNTER(AppVersion.VERSION_2_0, 1, MigrationFlag.MIGRATION_DAILY_LOG_SYNC_COUNTER),
    FILE_ENTITY_PROJECT_ID(AppVersion.VERSION_2_1_1, 2, MigrationFlag.MIGRATION_FILE_ENTITY_PROJECT_ID),
    DISCARD_EMPTY_CHECKLIST_TEMPLATES(AppVersion.VERSION_2_1_1, 1, MigrationFlag.MIGRATION_DISCARD_EMPTY_CHECKLIST_TEMPLATES),
    CHECKLIST_TREE_SYNC_COUNTER(AppVersion.VERSION_2_3, 2, MigrationFlag.MIGRATION_CHECKLIST_TREE_SYNC_COUNTER),
    PROJECT_CHECKLIST_CONTAINER_ID(AppVersion.VERSION_2_4_1, 1, MigrationFlag.MIGRATION_PROJECT_CHECKLIST_CONTAINER_ID),
    DROP_LOCAL_FILES(AppVersion.VERSION_2_2, 1, MigrationFlag.MIGRATION_DELETE_LOCAL_FILES),
    PENDING_DOWNLOADS_PROJECT_ID(AppVersion.VERSION_2_5_1, 1, MigrationFlag.MIGRATION_PENDING_DOWNLOADS_PROJECT_ID),
    PENDING_DOWNLOADS_DOWNLOADABLE_URN(AppVersion.VERSION_2_8, 1, MigrationFlag.MIGRATION_PENDING_DOWNLOADS_DOWNLOADABLE_URN),
    UNIFIED_ISSUES_FILTER_STATUS(AppVersion.VERSION_2_9, 1, MigrationFlag.MIGRATION_UNIFIED_ISSUES_FILTER_STATUS),
    UNIFIED_ISSUES_DEFAULT_MAIN_PAGE(AppVersion.VERSION_2_10, 1, MigrationFlag.MIGRATION_UNIFIED_ISSUES_DEFAULT_MAIN_PAGE),
    AEC_MODEL_DATA_MISSING(AppVersion.VERSION_2_21, 1, MigrationFlag.MIGRATION_AEC_MODEL_DATA_MISSING),
    BIG_LETTER_PDF(AppVersion.VERSION_2_26, 1, MigrationFlag.MIGRATION_BIG_LETTER_PDF),
    CLEAN_REPETITIVE_ISSUES_ATTACHMENTS_DELETE_ACTIONS(AppVersion.VERSION_2_61_1, 1, MigrationFlag.MIGRATION_CLEAN_REPETITIVE_ISSUES_ATTACHMENTS_DELETE_ACTIONS),
    CLEAN_REPETITIVE_PHOTO_ATTACHMENTS_DELETE_ACTIONS(AppVersion.VERSION_2_62, 1, MigrationFlag.MIGRATION_CLEAN_REPETITIVE_PHOTO_ATTACHMENTS_DELETE_ACTIONS);

    /**
     * planMigrations plans the step only when the stored app version is below this version's code.
     */
    private final AppVersion version;

    /**
     * A larger weight takes a larger share of the progress bar; it also sizes per-item progress in
     * setStepWeight.
     */
    private final int weight;

    /**
     * The preference flag that must be enabled for the step to be planned; markMigrationComplete
     * disables it after the step emits.
     */
    private final PrefKey handler;

    MigrationStep(AppVersion versionCode, int weight, PrefKey handler) {
      this.version = versionCode;
      this.weight = weight;
      this.handler = handler;
    }

    public PrefKey getHandler() {
      return handler;
    }

    public int getVersionCode() {
      return version.getVersionCode();
    }

    /**
     * Share of the overall progress that this step takes
     */
    public int getWeight() {
      return weight;
    }
  }
}
