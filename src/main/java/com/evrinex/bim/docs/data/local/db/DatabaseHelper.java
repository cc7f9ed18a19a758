/*
 * Wraps one SQLite database file behind two access paths: a SqlBrite BriteDatabase for
 * hand-written SQL, whose queries re-run when a write triggers one of their tables, and Room DAOs
 * reached through the Room database object. Many read methods hand back RxJava 1 Observables,
 * converting RxJava 2 streams with the LATEST backpressure strategy, and several turn a missing
 * row into a stub and then into null or a default. Write methods either run at once and wrap their
 * result in Observable.just, or defer the work with fromCallable until something subscribes.
 * Failed actions live in per-type action tables and are linked to their items through
 * id_to_failed_actions_map, with FailedActionType holding both table names. Multi-step writes run
 * inside briteDb transactions.
 */
package com.evrinex.bim.docs.data.local.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.auth.ValidationTokenEntity;
import com.evrinex.bim.docs.data.model.calibration.CalibrationDataEntity;
import com.evrinex.bim.docs.data.model.callout.CalloutEntity;
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity;
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.lbs.LbsAttributes;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntityInsertionOnlyV2;
import com.evrinex.bim.docs.data.model.location2d.Location2dEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.migration.MigrationAppVersion;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSync;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.SyncType;
import com.evrinex.bim.docs.data.model.selranex.SelranexEntity;
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataItem;
import com.evrinex.bim.docs.data.model.selranex.SelranexMetadataType;
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity;
import com.evrinex.bim.docs.data.model.selranex.SubmittalsUserEntity;
import com.evrinex.bim.docs.data.model.sync.SyncTimestamp;
import com.evrinex.bim.docs.data.model.user.CompanyEntity;
import com.evrinex.bim.docs.data.model.user.EntitlementServiceEntity;
import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.evrinex.bim.docs.data.model.user.RoleEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.rfi.model.entity.RfiAttachmentEntity;
import com.evrinex.rfi.model.entity.RfiCommentEntity;
import com.evrinex.rfi.model.entity.RfiV2Entity;
import com.evrinex.rfi.model.entity.SyncTokenEntity;
import com.evrinex.rfi.model.entity.UsersMeEntity;

import app.actionqueue.ActionQueueInspectionEntity;
import sync.ProjectSyncManager;
import app.issue.model.RfiEntity;
import app.issue.model.SyncableRecord;
import sync2.RfiSyncStatus;
import app.database.DatabaseSchema;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Maybe;

import io.reactivex.Single;

import rx.Observable;

/**
 * Reads from and writes to the local database.
 */
@SuppressLint("SqlBriteArgCount")
public class DatabaseHelper {

  /**
   * Arrays.asList gives a list whose size is fixed, so add or remove on it throws; its two table
   * names can still be replaced with set.
   */
  protected static final List<String> userAndMarkupTables = Arrays.asList(new String[]{"markup", "user"});

  /**
   * The SqlBrite wrapper over the same file that Room opens. Every hand-written query and write
   * here goes through it, and each query it creates re-emits when a write reported for one of that
   * query's listed tables happens.
   */
  private final com.squareup.sqlbrite3.BriteDatabase briteDb;
  /**
   * The Room handle whose DAOs serve the RFI, Selranex, sync, attribute and queue methods. The
   * constructor also reads the database file name and schema version from it.
   */
  private final Bim360RoomDb database;

  /**
   * Each constant pairs two names. tableName is the key stored in the item_type column of
   * id_to_failed_actions_map. itemType names the table that holds the failed ActionEntity rows.
   * The helper methods at the end of the class join the two through that map.
   */
  public enum FailedActionType {
    ISSUE("issues", ActionEntity.ItemType.FailedIssueUpdate),
    FIELD_ISSUE("field_issues", ActionEntity.ItemType.FailedBribeRiaUpdate),
    RFI("rfi", ActionEntity.ItemType.FailedRfiUpdate),
    MARKUP("markups", ActionEntity.ItemType.FailedMarkupUpdate),
    ISSUE_COMMENT("issue_comments", ActionEntity.ItemType.FailedIssueCommentUpdate),
    RFI_COMMENT("rfi_comments", ActionEntity.ItemType.FailedRfiCommentUpdate),
    CHECKLIST("checklist", ActionEntity.ItemType.FailedChecklistUpdate),
    CHECKLIST_SECTION("checklist_section", ActionEntity.ItemType.FailedChecklistSectionUpdate),
    CHECKLIST_SECTION_ITEM("checklist_section_item", ActionEntity.ItemType.FailedChecklistSectionItemUpdate),
    CHECKLIST_SIGNATURE("checklist_signature", ActionEntity.ItemType.FailedChecklistSignatureUpdate),
    PAGINATION_FAILURE("pagination_failure", ActionEntity.ItemType.FailedPaginationAction),
    PHOTO_ATTACHMENT("photo_attachment", ActionEntity.ItemType.FailedPhotoAttachmentUpdate),
    RFI_PHOTO_ATTACHMENT("rfi_photo_attachment", ActionEntity.ItemType.FailedRfiPhotoAttachmentUpdate),
    DAILY_LOG_WEATHER_WIDGET("daily_log_weather_widget", ActionEntity.ItemType.FailedDailyLogWeatherWidgetUpdate),
    DAILY_LOG_LABOR_WIDGET("daily_log_labor_widget", ActionEntity.ItemType.FailedDailyLogLaborWidgetUpdate),
    DAILY_LOG_NOTE_WIDGET("daily_log_note_widget", ActionEntity.ItemType.FailedDailyLogNoteWidgetUpdate),
    DAILY_LOG("daily_log", ActionEntity.ItemType.FailedDailyLogUpdate),
    CHECKLIST_ITEM_PHOTO_ATTACHMENT(
        "checklist_item_photo_attachment", ActionEntity.ItemType.FailedChecklistItemPhotoAttachment),
    DAILY_LOG_NOTE_ATTACHMENT("daily_log_note_attachment", ActionEntity.ItemType.FailedDailyLogNoteAttachment);

    private String tableName;
    private ActionEntity.ItemType itemType;

    /**
     * Both fields are set only here, once per constant, and no setter exists.
     */
    FailedActionType(String tableName, ActionEntity.ItemType itemType) {
      this.tableName = tableName;
      this.itemType = itemType;
    }

    @Nullable
    public static FailedActionType fromTableName(String tableName) {
      // This is a linear scan over values(). A key that matches no constant yields null, and so
      // does a null argument, because equals(null) is false. For example, "rfi" returns RFI.
      for (FailedActionType failedActionType : FailedActionType.values()) {
        if (failedActionType.getTableName().equals(tableName)) {
          return failedActionType;
        }
      }
      return null;
    }

    public static FailedActionType fromIssueType(IssueType issueType) {
      // Every IssueType, BribeRia included, maps to FIELD_ISSUE, so ISSUE is never returned
      // here. A null issueType throws NullPointerException at the switch.
      switch (issueType) {
        case BribeRia:
          return FIELD_ISSUE;
        default:
          return FIELD_ISSUE;
      }
    }

    /**
     * The ActionEntity.ItemType chosen for this constant in the enum list above.
     */
    public ActionEntity.ItemType getItemType() {
      return itemType;
    }

    /**
     * Returns the table where failed actions of this type are stored. It is used for FROM and
     * DELETE targets, while getTableName gives the key written into the map's item_type column.
     */
    String getItemTableName() {
      return itemType.getTableName();
    }

    /**
     * This key is written by insertFailedAction and matched by every item_type filter on
     * id_to_failed_actions_map.
     */
    public String getTableName() {
      return tableName;
    }
  }

  /**
   * Instantiates a new helper
   */
  public DatabaseHelper(android.content.Context context, Bim360RoomDb db) {
    // briteDb opens db's own database file through the open helper type SqlBrite takes, so briteDb and
    // the DAOs reached through database work on the same database. db is opened first, so the file
    // already has Room's schema and version and the callback below has nothing to create or upgrade.
    int version = db.getOpenHelper().getWritableDatabase().getVersion();
    // The io scheduler passed last is the one SqlBrite uses for its query emissions. The file name
    // comes from Room's helper, so both wrappers point at one database.
    this.briteDb = new com.squareup.sqlbrite3.SqlBrite.Builder().build().wrapDatabaseHelper(
        new android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory().create(
            android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(db.getOpenHelper().getDatabaseName())
                .callback(new android.arch.persistence.db.SupportSQLiteOpenHelper.Callback(version) {
                  // Left empty because Room has already created the schema in this file before
                  // this helper opens it.
                  @Override
                  public void onCreate(android.arch.persistence.db.SupportSQLiteDatabase d) {
                  }

                  // Left empty because the version passed to the callback was read from the open
                  // file, so old and new versions agree.
                  @Override
                  public void onUpgrade(android.arch.persistence.db.SupportSQLiteDatabase d, int oldVersion, int newVersion) {
                  }
                }).build()), io.reactivex.schedulers.Schedulers.io());
    // Kept for the DAO-based methods, which bypass briteDb.
    this.database = db;
  }

  /**
   * Default rows used when a query finds no match.
   */
  protected static class StubEntities {

    /**
     * getProjectExtraData emits this stub when no row matches, and nullIfBlankProjectExtra then
     * turns it into null.
     */
    static ProjectExtraDataEntity stubProjectExtraData = ProjectExtraDataEntity.builder()
        .setProjectId("")
        .build();

    /**
     * The nested builders fill attrs and their resource urns, so the stub's nested accessors
     * return objects rather than null.
     */
    static MarkupEntity stubMarkup = MarkupEntity.builder().setId("").setAttrs(
        MarkupAttributes.builder()
            .setResourceUrns(ResourceUrns.builder()
                .setSvg("")
                .setScreenCapture("")
                .build())
            .build())
        .build();

    /**
     * getCompanyByName emits this stub when no company matches. Its empty id makes
     * nullIfBlankCompany return null.
     */
    static CompanyEntity stubCompany = CompanyEntity.builder().setId("").setNameRaw("").setProjectId("").setEaCompanyId("").setOxygenId("").build();

    static CalloutEntity stubCallout = CalloutEntity.builder().setFileUrn("").setCalloutsData("").build();

    /**
     * getLbsTopLevel and getLbsById fall back to this stub. Its empty id is what the later map
     * step turns into null.
     */
    static LbsEntity stubLbs = LbsEntity.builder()
        .setId("")
        .setAttrs(LbsAttributes.builder().build())
        .build();

    /**
     * getValidationToken emits this stub when the Room query fails. It is not mapped to null, so
     * callers receive this object with empty fields.
     */
    static ValidationTokenEntity stubValidationToken = new ValidationTokenEntity("", "", "", "");

    static IssueTypeEntity stubIssueType = IssueTypeEntity.create("", "", true, 0, "", "");
    static IssueSubTypeEntity stubIssueSubType = IssueSubTypeEntity.create("", "", true, 0, "");
  }

  //#region setters
  public com.squareup.sqlbrite3.BriteDatabase getDbHelper() {
    // Writes made through the returned wrapper trigger the same re-queries as writes made inside
    // this class.
    return briteDb;
  }

  public com.squareup.sqlbrite3.BriteDatabase.Transaction openTransaction() {
    // Callers must call markSuccessful and then end in a finally block, as the methods here do.
    // SqlBrite holds table notifications until the outermost transaction ends, and it commits only
    // when the transaction is marked successful.
    return briteDb.newTransaction();
  }

  public Bim360RoomDb getDatabase() {
    return database;
  }

  /**
   * Updates an entity within a Rx stream.
   */
  public <T extends UpdatableDbEntity> Observable<Boolean> updateEntity(T t) {
    // Same as the two-argument form, with no extra column values.
    return updateEntity(t, null);
  }

  public <T extends UpdatableDbEntity> Observable<Boolean> updateEntity(T t, @Nullable ContentValues entityValues) {
    // The write runs on the calling thread when this method is called, not on subscribe. The
    // returned Observable only carries true, so a failed write reaches the caller as a thrown
    // exception, not as onError.
    DbEntityWriter.updateEntity(briteDb, t, entityValues);
    return Observable.just(Boolean.TRUE);
  }

  public void updateUser(UserEntity user) {
    // The upsert runs at once and adds no extra columns.
    DbEntityWriter.upsertEntity(briteDb, user, null);
  }

  //#endregion

  //#region getters

  public Observable<List<ProjectEntity>> getAllProjects() {
    final String query = "SELECT * FROM project";
    // This pattern repeats below. SqlBrite re-runs the SELECT whenever a listed table is written,
    // and each run is mapped row by row into a list. The interop turns the RxJava 2 stream into an
    // RxJava 1 Observable, and LATEST keeps only the newest result when the subscriber is slow.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("project", query)
        .mapToList(ProjectEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<EntitlementServiceEntity>> getAllEntitlements() {
    final String query = "SELECT * FROM projects_entitlements";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("projects_entitlements", query)
        .mapToList(EntitlementServiceEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<ProjectExtraDataEntity>> getAllExtraData() {
    final String query = "SELECT * FROM project_extra_data";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("project_extra_data", query)
        .mapToList(ProjectExtraDataEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<ProjectEntity>> getRecentProjects(final int numberOfRecentProjects) {
    // The count is spliced in as an integer. SQLite reads a negative LIMIT as no limit, so -1
    // returns every visited project, and 0 returns an empty list. The inner join leaves out
    // projects that have no recent_project row. Results come newest visit first.
    final String query = "SELECT project.* FROM project INNER JOIN recent_project"
        + " ON recent_project.id = project.id ORDER BY last_visited DESC "
        + " LIMIT " + numberOfRecentProjects;
    // Both tables are listed, so an updateRecentProject call re-runs this query as well as any
    // project write.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery(Arrays.asList(new String[]{"recent_project", "project"}), query)
        .mapToList(ProjectEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<ProjectEntity> getProjectById(String projectId) {
    final String query = "SELECT * FROM project WHERE id = ?";
    // With mapToOne, no matching row means nothing is emitted and the stream keeps waiting.
    // SqlBrite raises an error if more than one row comes back.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("project", query, projectId)
        .mapToOne(ProjectEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<ProjectEntity> getProjectsByContainer(String containerId) {
    final String query = "SELECT * FROM project WHERE id = ? " +
        " OR issue_container_id = ?" +
        " OR checklist_container_id = ? " +
        " OR lbs_container_id = ? ";
    // The same id is bound four times, once per placeholder. A project matches when its own id or
    // any of its three container columns equals the id. If two projects match, mapToOne errors.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("project", query,
        containerId, containerId, containerId, containerId)
        .mapToOne(ProjectEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<String> getProjectId(String containerId) {
    // Only the id of the project found above is emitted, so nothing is emitted while no project
    // matches.
    return getProjectsByContainer(containerId).map(ProjectEntity::id);
  }

  public Observable<ProjectEntity> getProjectByIssueContainer(String issuesContainerId) {
    final String query = "SELECT * FROM project WHERE issue_container_id = ?";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("project", query, issuesContainerId)
        .mapToOne(ProjectEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<RoleEntity>> getRolesForProject(String projectId) {
    final String query = "SELECT * FROM role WHERE project_id = ?";
    // Re-emits on any role table write, not only writes for this project.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("role", query, projectId)
        .mapToList(RoleEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets roles for a user.
   */
  public Observable<List<RoleEntity>> getUserRoles(@NonNull UserEntity user) {
    final List<String> roleIds = user.roleIds();
    // A user with no role list gets a single empty list that never re-emits.
    if (roleIds == null) {
      return Observable.just(new ArrayList<>());
    }
    String[] roleIdsArray = roleIds.toArray(new String[0]);
    // placeholders is given the array length, so the number of markers matches the bound ids.
    final String query = "SELECT * FROM role WHERE id IN (" + DbSchemaHelper.placeholders(roleIdsArray.length) + ")";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("role", query, roleIdsArray)
        .mapToList(RoleEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets active and pending users from a given project
   *
   * @param projectId The project's id
   */
  public Observable<List<UserEntity>> getActiveUsers(String projectId) {
    // Pending users are included here. getActiveUsersOnly below leaves them out.
    final String query = "SELECT * FROM user WHERE extra_project_id = ? AND (status_in_project = ? OR "
        + "status_in_project = ?)";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("user", query, projectId,
        UserEntity.StatusInProject.ACTIVE.getValue(),
        UserEntity.StatusInProject.PENDING.getValue())
        .mapToList(UserEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets users from a given project that are active (not pending)
   *
   * @param projectId The project's id
   */
  public Observable<List<UserEntity>> getActiveUsersOnly(String projectId) {
    final String query = "SELECT * FROM user WHERE extra_project_id = ? AND status_in_project = ?";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("user", query, projectId,
        UserEntity.StatusInProject.ACTIVE.getValue())
        .mapToList(UserEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Get user in project matching a given id
   *
   * @param id      The user's id
   * @param project The project's id
   */
  public Observable<UserEntity> getUserInProject(@NonNull String id, @NonNull String project) {
    // Users are filtered by extra_project_id, so the same user id can appear once per project.
    final String query = "SELECT * FROM user WHERE id = ? AND extra_project_id = ?";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("user", query, id, project)
        .mapToOne(UserEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Get the user for the given id.
   */
  public Observable<UserEntity> getUserById(@NonNull String id) {
    // LIMIT 1 means that when several project rows share the id, one of them is emitted instead of
    // mapToOne raising an error.
    final String query = "SELECT * FROM user WHERE id = ? LIMIT 1";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("user", query, id)
        .mapToOne(UserEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Get all LBS for a given container (project).
   */
  public Observable<List<LbsEntity>> getLbsForContainer(String containerId) {
    final String query = "SELECT * FROM lbs WHERE extra_container_id = ? ";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("lbs", query, containerId)
        .mapToList(LbsEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Get the top-level LBS for a given container (project), or null if there is none.
   */
  public Observable<LbsEntity> getLbsTopLevel(String containerId) {
    final String query =
        "SELECT * FROM lbs WHERE extra_container_id = ? AND parent_id IS NULL";
    // A container with no root row gets the stub, which the map step turns into null. So this
    // stream emits null instead of staying silent, unlike the mapToOne queries.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("lbs", query, containerId)
        .mapToOneOrDefault(LbsEntity::create, StubEntities.stubLbs), io.reactivex.BackpressureStrategy.LATEST)
        .map(r -> nullIfBlankTopLevelLbs(r));
  }

  /**
   * Returns an LbsEntity for a given LBS id under a given container, or null if there is none.
   *
   * @param containerId  Project ID
   * @param lbsId        ID for LBS entity
   */
  public Observable<LbsEntity> getLbsById(String containerId, String lbsId) {
    final String query = "SELECT * FROM lbs WHERE extra_container_id = ? AND id = ?";
    // The id alone is not enough to match: the container must match too. A miss emits null through
    // the stub and nullIfBlankLbs.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("lbs", query, containerId, lbsId)
        .mapToOneOrDefault(LbsEntity::create, StubEntities.stubLbs), io.reactivex.BackpressureStrategy.LATEST)
        .map(r -> nullIfBlankLbs(r));
  }

  /**
   * Gets the immediate children of a given LBS parent.
   */
  public Observable<List<LbsEntity>> getLbsChildren(String containerId, String lbsParentId) {
    final String query = "SELECT * FROM lbs WHERE extra_container_id = ? AND parent_id = ?";
    // Only direct children are returned. Grandchildren need further calls or getLbsPath.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("lbs", query, containerId, lbsParentId)
        .mapToList(LbsEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets the children of the root LBS locations of a container.
   *
   * @param containerId Project ID
   */
  public Observable<List<LbsEntity>> getLbsRootParents(String containerId) {

    /*
     * "a" is a result set with all of the root parents.
     * Join that back with lbs as "b" and the result will be the children of root parents.
     */
    final String query =
        "SELECT b.* FROM (SELECT id, parent_id FROM lbs WHERE parent_id IS NULL AND " +
            "extra_container_id = ?) AS a JOIN lbs AS b ON a.id = b.parent_id";
    // Example: root R has children A and B, and A has child C. The result is A and B; it holds
    // neither R nor C.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("lbs", query, containerId)
        .mapToList(LbsEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets all LBS locations that share the parent of the given location.
   */
  public Observable<List<LbsEntity>> getLbsSiblings(String containerId, String targetLbsId) {
    final String query =
        "SELECT b.* FROM (SELECT id, parent_id FROM lbs WHERE id = ? AND extra_container_id = ?)"
            + " AS a JOIN lbs AS b ON a.parent_id = b.parent_id";
    // The target itself is part of the result, since its parent equals its own parent. Example: A
    // and B under R gives A and B for target A. For a root target, parent_id is NULL, and NULL =
    // NULL is not true in SQL, so the list is empty.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("lbs", query, targetLbsId, containerId)
        .mapToList(LbsEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets the given LBS location and all of its ancestors.
   */
  public Observable<List<LbsEntity>> getLbsPath(String containerId, String targetLbsId) {
    // Trace for C under B under root A. The seed row is C. Each step joins the row whose id equals
    // the previous parent_id, adding B and then A. A's NULL parent joins nothing, so recursion
    // stops, and the outer join returns the full lbs rows for C, B and A. No ORDER BY is given.
    final String query = "WITH RECURSIVE path(id, parent_id) AS " +
        "(SELECT id, parent_id FROM lbs WHERE id = ? AND extra_container_id = ? UNION ALL " +
        "SELECT c.id, c.parent_id FROM lbs as c JOIN path on c.id = path.parent_id) " +
        "SELECT * FROM lbs JOIN path using(id)";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("lbs", query, targetLbsId, containerId)
        .mapToList(LbsEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets an Observable that will return an ActionEntity with the requested ID, or null.
   *
   * @param actionId ID of action to search for
   */
  public Observable<ActionEntity> getFailedActionById(String actionId, FailedActionType actionType) {
    // The FROM table comes from the enum constant, so no caller text reaches the SQL apart from
    // the bound action id.
    String query = "SELECT * FROM " +
        actionType.getItemTableName() +
        " WHERE id = ? LIMIT 1";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("id_to_failed_actions_map", query, actionId).mapToOne(ActionEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<FailedActionType> getFailedActionType(String actionId) {
    // Reads back the key stored by insertFailedAction, and readFailedActionType maps it to a
    // constant.
    String query = "SELECT item_type FROM id_to_failed_actions_map WHERE action_id = ? LIMIT 1";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("id_to_failed_actions_map", query, actionId)
        .mapToOne(cursor -> readFailedActionType(cursor)), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets an entire table's results.
   *
   * @param table Table to query.
   */
  public com.squareup.sqlbrite3.QueryObservable queryAll(String table) {
    // The table name is used both inside the SQL and as the table whose writes re-run the query.
    return queryRaw(table, "SELECT * FROM " + table);
  }

  /**
   * Runs a raw select on a table.
   *
   * @param table     Table to query.
   * @param selectAll Select statement.
   */
  public com.squareup.sqlbrite3.QueryObservable queryRaw(final String table, final String selectAll) {
    // selectAll runs unchanged. The table argument only decides which writes make SqlBrite run it
    // again.
    return briteDb.createQuery(table, selectAll);
  }

  /**
   * Queries for a single entity or list of entities (depends on select statement).
   *
   * @param table          The table to query.
   * @param selectAll      The SELECT statement.
   * @param selectionArgs  Any WHERE clause arguments.
   */
  public com.squareup.sqlbrite3.QueryObservable queryWithArgs(
      final String table,
      final String selectAll, @NonNull final Object... selectionArgs) {
    return briteDb.createQuery(table, selectAll, selectionArgs);
  }

  /**
   * Queries for an exact match on a table.
   *
   * @param table     The table to query.
   * @param column    The column to perform an equality match on.
   * @param condition The value to match.
   */
  public com.squareup.sqlbrite3.QueryObservable queryWhereEquals(String table, String column, String condition) {
    // The table and column names are spliced in, and the value is bound. For example, ("user",
    // "id", x) runs SELECT * FROM user WHERE id = ? with x bound.
    return queryWithArgs(table, "SELECT * FROM " + table + " WHERE " + column + " = ? ", condition);
  }
  //#endregion

  //#region inserts

  /**
   * Replace the provided entity's database counterpart with this one.
   */
  public void replaceProject(ProjectEntity project) {
    // This is a single update with no transaction and no extra columns.
    DbEntityWriter.updateEntity(briteDb, project, null);
  }

  /**
   * Replaces each provided project's database counterpart, in one transaction. Projects missing
   * from the list are kept.
   */
  public void saveProjects(List<ProjectEntity> projects) {
    // All updates commit together and observers of project are notified once, when end runs. If an
    // update throws before markSuccessful, end rolls back every earlier update in the loop.
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();
    try {
      for (ProjectEntity project : projects) {
        DbEntityWriter.updateEntity(briteDb, project, null);
      }
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  /**
   * Replaces all projects.
   *
   * @param projects A list of projects to insert into the database.
   */
  public Observable<List<ProjectEntity>> replaceProjects(List<ProjectEntity> projects) {
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();
    try {
      // A null where clause removes every project row. Running the delete and insert in one
      // transaction means observers are notified once, after the new rows are in. Each inserted
      // row also gets an insertion-time column.
      briteDb.delete("project", null, null);
      DbEntityWriter.insertAllWithValues(briteDb, projects,
          new DbEntityWriter.ExtrasBuilder().withInsertionTime().build());
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    // Built only after the transaction has ended, so the list is returned after the writes are
    // done.
    return Observable.just(projects);
  }

  /**
   * Updates a provided project's extra data.
   */
  public void replaceProjectExtraData(ProjectExtraDataEntity entity) {
    DbEntityWriter.upsertEntity(briteDb, entity, null);
  }

  /**
   * Gets a project's extra data, or null if there is none.
   *
   * @param projectId Target project's id
   */
  public Observable<ProjectExtraDataEntity> getProjectExtraData(String projectId) {
    final String query = "SELECT * FROM project_extra_data WHERE project_id = ?";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("project_extra_data", query, projectId)
        .mapToOneOrDefault(ProjectExtraDataEntity::create, StubEntities.stubProjectExtraData), io.reactivex.BackpressureStrategy.LATEST)
        .map(r -> nullIfBlankProjectExtra(r));
  }

  public Observable<List<ProjectEntitlementEntity>> replaceProjectEntitlements(List<ProjectEntitlementEntity> entitlements) {
    // Logs the count at debug level through Timber.
    timber.log.Timber.d("Got %d project entitlements", entitlements.size());
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();
    try {
      for (ProjectEntitlementEntity entitlement : entitlements) {
        // For each project, its service rows are deleted and entitlement.services() is inserted in
        // their place. Projects not named in the list keep their rows.
        DbEntityWriter.deleteAndInsertAll(briteDb, "projects_entitlements", "project_id = ?",
            new String[]{entitlement.projectId()}, entitlement.services(), null);
        // Containers are serialized to JSON with the app's Gson. Scopes are joined with commas, so
        // ["a","b"] becomes "a,b", and an empty or null scope list becomes "".
        String containers = AppUtils.getAutoValueGson().toJson(entitlement.containers());
        // This goes through the same briteDb, so the extra-data upsert is part of the open
        // transaction and rolls back with it.
        replaceProjectExtraData(ProjectExtraDataEntity.builder()
            .setProjectId(entitlement.projectId())
            .setProjectScopes(AppUtils.isEmptyCollection(entitlement.scopes()) ? "" : TextUtils.join(",", entitlement.scopes()))
            .setContainers(JsonElementStringWrapper.create(containers)).build());
      }
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return Observable.just(entitlements);
  }

  public Observable<List<RoleEntity>> replaceRoles(List<RoleEntity> roles) {
    // Unlike replaceUsers, no rows are deleted first. Each role is inserted with an insertion-time
    // column.
    DbEntityWriter.insertAllWithValues(briteDb, roles,
        new DbEntityWriter.ExtrasBuilder().withInsertionTime().build());
    return Observable.just(roles);
  }

  public Observable<List<CompanyEntity>> replaceCompanies(List<CompanyEntity> companies) {
    DbEntityWriter.insertAllWithValues(briteDb, companies,
        new DbEntityWriter.ExtrasBuilder().withInsertionTime().build());
    return Observable.just(companies);
  }

  public Observable<List<UserEntity>> replaceUsers(final List<UserEntity> users, final String projectId) {
    // Every user row of the project is deleted and the new list is inserted, with the project id
    // and insertion time added as extra columns.
    DbEntityWriter.deleteAndInsertAll(briteDb, "user", "extra_project_id = ?", new String[]{projectId}, users,
        new DbEntityWriter.ExtrasBuilder()
            .withProjectId(projectId)
            .withInsertionTime()
            .build());
    // first() completes after one list. Because the list comes from the active-only query, pending
    // users are written but are not in the emitted result.
    return getActiveUsersOnly(projectId).first();
  }

  /**
   * Replaces the lbs locations of a container.
   *
   * @param lbs         A list of lbs entities to insert into the database.
   * @param containerId The container the locations belong to.
   */
  public Observable<List<LbsEntityInsertionOnlyV2>> replaceLbs(List<LbsEntityInsertionOnlyV2> lbs, String containerId) {
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = briteDb.newTransaction();
    try {
      // Only this container's rows are removed. The new rows are inserted in the same transaction,
      // so observers never see the container empty.
      briteDb.delete("lbs", "extra_container_id = ?", containerId);
      DbEntityWriter.insertAll(briteDb, lbs);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return Observable.just(lbs);
  }

  public Observable<List<LbsEntity>> replaceLbsForContainer(List<LbsEntity> lbs, String containerId) {
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = briteDb.newTransaction();
    try {
      // Same steps as replaceLbs, for full LbsEntity rows.
      briteDb.delete("lbs", "extra_container_id = ?", containerId);
      DbEntityWriter.insertAll(briteDb, lbs);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return Observable.just(lbs);
  }

  /**
   * Saves a newly created action, or replaces an existing one.
   *
   * @param action Action to save to the database.
   */
  public Observable<ActionEntity> insertAction(ActionEntity action) {
    ContentValues values = action.toContentValues();
    // The target table comes from the action itself. CONFLICT_REPLACE lets saving an action whose
    // id already exists overwrite the stored row.
    briteDb.insert(
        action.tableName(),
        SQLiteDatabase.CONFLICT_REPLACE,
        values);
    return Observable.just(action);
  }

  /**
   * Saves an action together with the item it failed for.
   */
  public Observable<ActionEntity> insertFailedAction(String itemId, ActionEntity action, FailedActionType actionType) {
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();
    try {
      // The map row ties the item id, the action id and the type key together. getFailedActionType
      // and the failedItem* where clauses read it back.
      ContentValues mapValues = new ContentValues(3);
      mapValues.put("item_type", actionType.getTableName());
      mapValues.put("action_id", action.id());
      mapValues.put("item_id", itemId);
      // The map row and the action row are in one transaction. If either insert throws, neither
      // row is kept.
      briteDb.insert("id_to_failed_actions_map", SQLiteDatabase.CONFLICT_NONE, mapValues);
      ContentValues values = action.toContentValues();
      briteDb.insert(action.tableName(), SQLiteDatabase.CONFLICT_REPLACE, values);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return Observable.just(action);
  }

  public void insertEntity(@NonNull DbEntity entity, String containerId) {
    insertEntity(entity, containerId, null);
  }

  private void insertEntity(@NonNull DbEntity entity, String containerId, SyncStatus syncStatus) {
    insertEntity(entity, containerId, syncStatus, null);
  }

  public void insertEntity(@NonNull DbEntity entity, String containerId, SyncStatus syncStatus, Integer extraSyncCount) {
    // All the insertEntity and insertEntities overloads end up in the four-argument insertEntities
    // below. A single entity is wrapped in a one-element list.
    insertEntities(Collections.singletonList(entity), containerId, syncStatus, extraSyncCount);
  }

  public <T extends DbEntity> Observable<List<T>> insertEntitiesRx(List<T> entities, String containerId) {
    // The rows are written before the Observable exists. Subscribing only replays the same list.
    insertEntities(entities, containerId);
    return Observable.just(entities);
  }

  public void insertEntities(List<? extends DbEntity> entities, String containerId) {
    insertEntities(entities, containerId, null);
  }

  private void insertEntities(List<? extends DbEntity> entities, String containerId, SyncStatus syncStatus) {
    insertEntities(entities, containerId, syncStatus, null);
  }

  /**
   * Inserts a list of entities into the database.
   *
   * @param entities       Entities to be inserted.
   * @param containerId    Container to which that entity belongs.
   * @param syncStatus     Sync status to set, if any.
   * @param extraSyncCount Extra count of updates for an entity, if any.
   */
  public void insertEntities(
      List<? extends DbEntity> entities,
      String containerId,
      SyncStatus syncStatus,
      Integer extraSyncCount) {
    // The container id is always added as an extra. Sync status and counter are added only when
    // given, so a null leaves those columns out of the written values.
    DbEntityWriter.ExtrasBuilder builder = new DbEntityWriter.ExtrasBuilder().withContainerId(containerId);
    if (syncStatus != null) {
      builder.withSyncStatus(syncStatus);
    }
    if (extraSyncCount != null) {
      builder.withSyncCounter(extraSyncCount);
    }
    ContentValues values = builder.build();
    DbEntityWriter.insertAllWithValues(briteDb, entities, values);
  }

  /**
   * Update the entity sync status and sync counter.
   *
   * @param t         Entity object to update the sync status for.
   * @param syncCount New value for sync counter.
   */
  public <T extends UpdatableDbEntity> Observable<Boolean> updateEntitySyncStatus(T t, SyncStatus syncStatus, int syncCount) {
    // Status and counter are written as extra values in the same updateEntity call, so they change
    // together.
    ContentValues values = new ContentValues();
    values.put("extra_sync_status", syncStatus.getValue());
    values.put("extra_sync_counter", Integer.valueOf(syncCount));
    return updateEntity(t, values);
  }

  /**
   * Increment the entity sync counter
   *
   * @param t Entity object to update the sync counter for.
   */
  public <T extends UpdatableDbEntity> Observable<Boolean> incrementSyncCounterAsync(T t) {
    // fromCallable defers the UPDATE to subscription and runs it once per subscriber. Subscribing
    // twice adds two.
    return Observable.fromCallable(() -> incrementSyncCounter(t));
  }

  private Boolean incrementSyncCounter(UpdatableDbEntity t) throws Exception {
    // Doing the arithmetic in SQL avoids reading the row first: a counter of 2 becomes 3. A NULL
    // counter stays NULL, since NULL + 1 is NULL in SQLite. executeAndTrigger makes SqlBrite
    // re-run queries on this table.
    String sql = "UPDATE " + t.tableName() + " SET extra_sync_counter = extra_sync_counter + 1"
        + " WHERE " + t.primaryKeyColumnName() + " = ?";
    briteDb.executeAndTrigger(t.tableName(), sql, t.primaryKeyValue());
    return Boolean.TRUE;
  }

  /**
   * Decrement the entity sync counter
   *
   * @param t Entity object to update the sync counter for.
   */
  public <T extends UpdatableDbEntity> Observable<Boolean> decrementSyncCounterAsync(T t) {
    return Observable.fromCallable(() -> decrementSyncCounter(t));
  }

  private Boolean decrementSyncCounter(UpdatableDbEntity t) throws Exception {
    // The SQL has no lower bound, so a counter of 0 becomes -1.
    String sql = "UPDATE " + t.tableName() + " SET extra_sync_counter = extra_sync_counter - 1"
        + " WHERE " + t.primaryKeyColumnName() + " = ?";
    briteDb.executeAndTrigger(t.tableName(), sql, t.primaryKeyValue());
    return Boolean.TRUE;
  }

  public void deleteIssueChangesets(List<String> issueIds) {
    // A null or empty list returns before any SQL is built.
    if (AppUtils.isEmptyCollection(issueIds)) {
      return;
    }

    final String[] arrValues = issueIds.toArray(new String[0]);
    briteDb.delete("issue_changeset",
        "extra_issue_id IN (" + DbSchemaHelper.placeholders(arrValues.length) + " )",
        arrValues);
  }

  public Observable<Boolean> deleteIssueChangesetsForContainer(String containerId) {
    // A null or empty container id returns false and the table is not touched.
    if (AppUtils.isNullOrEmpty(containerId)) {
      return Observable.just(Boolean.FALSE);
    }

    briteDb.delete("issue_changeset", "extra_container_id = ? ", containerId);
    return Observable.just(Boolean.TRUE);
  }

  public void clearContainerData(String containerId) {
    // Each table is cleared with its own delete, outside any transaction, so a failure partway
    // leaves the earlier tables already cleared.
    for (String table : new String[] {"issue", "field_issue", "issue_changeset", "issue_comment", "issue_attachment"}) {
      briteDb.delete(table, "extra_container_id = ?", containerId);
    }
  }

  public Observable<List<IssueChangeSet>> getIssueChangesets(RfiEntity rfi) {
    // Changesets are matched on both the rfi id and its container id.
    final String query = "SELECT * FROM issue_changeset WHERE extra_issue_id = ?  AND extra_container_id = ? ";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("issue_changeset", query, rfi.id(), rfi.rfiContainerId())
        .mapToList(IssueChangeSet::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public void insertProjectSync(final ProjectSync projectSync) {
    // The insert goes through the Room DAO, not briteDb.
    database.getProjectSyncDao().insert(projectSync);
  }

  public Single<ProjectSync> getProjectSync(String projectId, ProjectSyncManager.SyncType syncType) {
    // Rows are looked up by the type's stored key; a type never synced for the project reads as a
    // row last synced at 0.
    return database.getProjectSyncDao().getProjectSync(projectId, syncType.getKey())
        .onErrorReturnItem(new ProjectSync(syncType.name() + "_" + projectId, projectId, 0L, syncType.getKey()));
  }

  public io.reactivex.Observable<List<ProjectSync>> getProjectSyncList(String projectId) {
    // A failed query becomes an empty list, then the result is turned into an RxJava 2 Observable.
    return database.getProjectSyncDao().getProjectSyncList(projectId).onErrorReturnItem(new ArrayList<>()).toObservable();
  }

  public int resetLastSynced(String projectId) {
    // Returns the DAO's count of reset rows.
    return database.getProjectSyncDao().resetLastSynced(projectId);
  }

  /**
   * Stores the project sync status row.
   *
   * @param syncStatusEntity Row entity with sync status information to insert
   */
  public void updateProjectSyncStatus(final ProjectSyncStatusEntity syncStatusEntity) {
    // Written through the insert path, with no extra columns.
    DbEntityWriter.insertEntity(briteDb, syncStatusEntity, null);
  }

  public Observable<ProjectSyncStatusEntity> getProjectSyncStatus(String projectId, SyncType syncTypeRaw) {
    final String query = "SELECT * FROM project_sync_status WHERE project_id = ? " +
        " AND sync_type = ?";
    // When no row matches, the default carries the asked project and sync type with an end time of
    // 0, so callers always get a row-shaped value.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("project_sync_status", query, projectId, syncTypeRaw.getValue())
        .mapToOneOrDefault(
            ProjectSyncStatusEntity::create,
            ProjectSyncStatusEntity.builder()
                .setProjectId(projectId)
                .setSyncTypeRaw(syncTypeRaw.getValue())
                .setEndTime(0L)
                .build()), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Update the entity sync status.
   *
   * @param t    Entity object to update the sync status for.
   * @param stat New value for the sync status.
   */
  public <T extends DbEntity> Observable<Boolean> updateEntitySyncStatusOnly(T t, SyncStatus stat) {
    // Only the status column is set. The sync counter keeps its value, unlike in
    // updateEntitySyncStatus.
    ContentValues updateValues = new ContentValues();
    updateValues.put("extra_sync_status", stat.getValue());

    return updateEntityValues(t, updateValues);
  }

  public <T extends DbEntity> Observable<Boolean> updateEntityValues(T t, ContentValues values) {
    // The values go to the insert path as extra columns, and the write runs at once, before the
    // Observable is returned.
    DbEntityWriter.insertEntity(briteDb, t, values);
    return Observable.just(Boolean.TRUE);
  }

  public void updateRecentProject(String projectId, long lastVisited) {
    // CONFLICT_REPLACE keeps one row per project id and overwrites last_visited. getRecentProjects
    // orders by that column.
    ContentValues values = new ContentValues(2);
    values.put("id", projectId);
    values.put("last_visited", Long.valueOf(lastVisited));
    briteDb.insert("recent_project", SQLiteDatabase.CONFLICT_REPLACE, values);
  }

  public Observable<List<SelranexSpecEntity>> getSelranexSpecsForFilters(String projectId, String filterListTypeId, String filterTypeId) {
    // Spec rows are joined to filter rows whose stored value equals the spec identifier, then
    // limited by project and both filter ids.
    final String query = "Select Distinct (document_filters.filter_type_value), " +
        "document_filters.filter_list_type_id, " +
        "document_filters.filter_type_id, " +
        "selranex_spec.* " +
        "From selranex_spec" +
        " Inner Join document_filters On " +
        "selranex_spec.identifier = document_filters.filter_type_value" +
        " Where project_id = ? " +
        " And document_filters.filter_list_type_id = ? " +
        " And document_filters.filter_type_id = ? ";
    // Both tables are listed, so a filter write or a spec write re-runs the query.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery(Arrays.asList(new String[]{"document_filters", "selranex_spec"}),
        query,
        projectId,
        filterListTypeId,
        filterTypeId)
        .mapToList(SelranexSpecEntity::createFromCursor), io.reactivex.BackpressureStrategy.LATEST);
  }
  //#endregion

  //#region update

  public Observable<Boolean> deleteFailedAction(String actionId, FailedActionType itemType) {
    // The public method takes (actionId, type) and the private one takes (type, actionId). The
    // delete runs on subscribe.
    return Observable.fromCallable(() -> deleteFailedAction(itemType, actionId));
  }

  public Observable<Boolean> deleteFailedItem(String itemId, FailedActionType itemType) {
    // Deferred like deleteFailedAction, but it removes every failed action of one item.
    return Observable.fromCallable(() -> deleteFailedActionItem(itemType, itemId));
  }

  public Observable<Boolean> deleteFailedItem(String itemId, IssueType issueType) {
    // Through fromIssueType, every issue type resolves to FIELD_ISSUE here.
    return deleteFailedItem(itemId, FailedActionType.fromIssueType(issueType));
  }

  public Observable<Boolean> deleteFailedActionsForItems(List<String> itemIds, List<FailedActionType> itemTypes) {
    // Deferred; the deletion runs in a single transaction when subscribed.
    return Observable.fromCallable(() -> deleteFailedActions(itemTypes, itemIds));
  }

  public Observable<Boolean> deleteFailedActionsForType(FailedActionType itemType) {

    // A null type returns true without touching the database.
    if (itemType != null) {
      com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();

      try {
        String failedActionTableName = itemType.getItemTableName();
        // The null where clause removes every row of this type's action table, and the delete
        // below removes the map rows with this type's key.
        briteDb.delete(failedActionTableName, null);
        briteDb.delete(
            "id_to_failed_actions_map",
            "item_type = ?",
            itemType.getTableName());

        transaction.markSuccessful();
      } finally {
        transaction.end();
      }
    }

    return Observable.just(Boolean.TRUE);
  }

  public void clearTable(final String tableName) {
    // tableName is spliced in unquoted. Callers in this class pass names from
    // DatabaseSchema.tableNames or a literal.
    String query = "DELETE FROM " + tableName;
    // execute sends no SqlBrite notifications, unlike executeAndTrigger, so open queries on the
    // cleared table do not re-run on their own.
    briteDb.execute(query);
  }

  public void clearAllTables() {
    // One DELETE per listed table, with no surrounding transaction.
    for (String tableName : DatabaseSchema.tableNames) {
      clearTable(tableName);
    }
  }

  /**
   * Return a list of all the local actions that have not been synced.
   */
  public Observable<List<ActionEntity>> getAllFailedActions() {
    return getFailedActionsExcluding(null);
  }

  /**
   * Return a list of all the local actions that have not been synced,
   * excluding the given action types.
   */
  public Observable<List<ActionEntity>> getFailedActionsExcluding(@Nullable List<String> typesInList) {
    // A null list gives no arguments and the unfiltered SELECT. Otherwise each excluded type
    // becomes one bound argument of NOT IN.
    final String[] queryArgs = typesInList != null ? typesInList.toArray(new String[0]) : new String[0];
    final String query =
        typesInList != null ?
            "SELECT * FROM action WHERE action_type NOT IN(" + DbSchemaHelper.placeholders(queryArgs.length) + ")" :
            "SELECT * FROM action";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("action", query, queryArgs)
        .mapToList(ActionEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /*
   * This method queries the table that actions fail to, given the type of the table.
   */
  public Observable<List<ActionEntity>> getFailedActionsForType(FailedActionType actionItemType) {
    // For RFI, this builds SELECT * FROM the RFI action table WHERE id in (SELECT action_id FROM
    // id_to_failed_actions_map WHERE item_type ='rfi'). The quoted key comes from the enum
    // constant.
    String query = "SELECT * FROM " +
        actionItemType.getItemTableName() +
        " WHERE " +
        failedItemTypeWhere(actionItemType.getTableName());

    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery(actionItemType.getItemTableName(), query)
        .mapToList(ActionEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<ActionEntity>> getActionsForItem(@NonNull final String itemId, FailedActionType actionItemType) {
    // A null type emits a single null list instead of running a query.
    if (actionItemType == null) {
      return Observable.just(null);
    }

    String query = "SELECT * FROM " + actionItemType.getItemTableName() + " WHERE " + failedItemWhere(actionItemType.getTableName());
    // The only bound argument is itemId, which fills the item_id marker in failedItemWhere.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery(actionItemType.getItemTableName(), query, itemId)
        .mapToList(ActionEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Gets the failed actions of the given items across the given failed action types.
   *
   * @param itemIds    list of item ids
   * @param actionItem item types
   */
  public Observable<List<ActionEntity>> getActionsForItems(List<String> itemIds, List<FailedActionType> actionItem) {

    // A null or empty type list emits a single null.
    if (actionItem == null || actionItem.isEmpty()) {
      return Observable.just(null);
    }

    StringBuilder query = new StringBuilder();
    List<String> queryArgs = new ArrayList<>();
    List<String> tables = new ArrayList<>();
    int i = 0;
    // Each type adds one SELECT whose IN list binds every item id, so the arguments repeat per
    // type. Example: 2 types and 3 ids give 6 arguments, ids 1-3 for the first SELECT and ids 1-3
    // again for the second.
    for (FailedActionType item : actionItem) {
      query.append("SELECT * FROM " + item.getItemTableName() + " WHERE " +
          failedItemIdsInWhere(itemIds, item.getTableName()));
      queryArgs.addAll(itemIds);
      // Every action table read is listed, so a write to any of them re-runs the combined query.
      tables.add(item.getItemTableName());
      // UNION ALL goes between SELECTs but not after the last one, and it keeps duplicate rows.
      if (i < actionItem.size() - 1) {
        query.append(" UNION ALL ");
      }
      i++;
    }

    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery(tables, query.toString(),
        queryArgs.toArray(new String[0]))
        .mapToList(ActionEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<ActionEntity>> getActionsForType(FailedActionType actionItemType) {
    return getActionsForTypes(Collections.singletonList(actionItemType));
  }

  public Observable<List<ActionEntity>> getActionsForTypes(List<FailedActionType> actionItemType) {

    if (actionItemType == null || actionItemType.isEmpty()) {
      return Observable.just(null);
    }

    // The 25 per type is only a starting capacity for the builder. The string grows past it if
    // needed.
    StringBuilder query = new StringBuilder(25 * actionItemType.size());
    int i = 0;
    // Example: [RFI, MARKUP] builds SELECT * FROM the RFI action table UNION ALL SELECT * FROM the
    // markup action table.
    for (FailedActionType itemType : actionItemType) {
      query.append("SELECT * FROM ");
      query.append(itemType.getItemTableName());
      if (i < actionItemType.size() - 1) {
        query.append(" UNION ALL ");
      }
      i++;
    }

    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery(actionItemType.get(0).getItemTableName(), query.toString())
        .mapToList(ActionEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Return a list of all the local actions of the given action types.
   */
  public Observable<List<ActionEntity>> getActionsOfTypes(List<String> actionTypes) {
    String[] queryArgs = actionTypes.toArray(new String[0]);
    // Each type becomes one bound marker of the IN list.
    String query = "SELECT * FROM action WHERE action_type IN (" + DbSchemaHelper.placeholders(queryArgs.length) + ")";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("action", query, queryArgs)
        .mapToList(ActionEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Deletes the action with the given id.
   */
  public Observable<Boolean> deleteAction(String actionId) {
    // True only when exactly one row was removed, so a missing id gives false.
    return Observable.just(briteDb.delete("action", "id = ?", actionId) == 1);
  }

  public Observable<Boolean> deleteActions(List<String> actionIds) {
    String[] actionIdsArray = actionIds.toArray(new String[0]);
    String where = "id IN (" + DbSchemaHelper.placeholders(actionIds.size()) + " )";
    // True when at least one row was removed, even if some ids were not found.
    return Observable.just(briteDb.delete("action", where, actionIdsArray) > 0);
  }

  public Observable<List<ActionEntity>> getActionsForIssueType(@NonNull final String issueId, @NonNull IssueType actionType) {
    // fromIssueType sends every issue type to FIELD_ISSUE.
    return getActionsForItem(issueId, FailedActionType.fromIssueType(actionType));
  }

  public Observable<List<EntitlementServiceEntity>> getEntitlements(String projectId) {
    // Reads rows written by replaceProjectEntitlements.
    final String query = "SELECT * FROM projects_entitlements WHERE project_id = ?";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("projects_entitlements", query, projectId)
        .mapToList(EntitlementServiceEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<FilterDataEntity>> replaceFilterList(String typeId, String filterId,
                                                              String urn, List<FilterDataEntity> filters) {
    // Nothing is written until subscription, when replaceFilters runs once per subscriber.
    return Observable.fromCallable(() -> replaceFilters(typeId, filterId, urn, filters));
  }

  private List<FilterDataEntity> replaceFilters(String typeId, String filterId, String urn, List<FilterDataEntity> filters) throws Exception {
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();
    try {
      // The delete and insert share one transaction. Observers are notified once at the end, and
      // if the insert throws, the deleted rows come back.
      deleteFilterRows(typeId, filterId, urn);
      DbEntityWriter.insertAll(briteDb, filters);
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return filters;
  }

  public Observable<List<FilterDataEntity>> insertFilters(List<FilterDataEntity> filters) {
    // Inserts at once and deletes nothing first.
    DbEntityWriter.insertAll(briteDb, filters);
    return Observable.just(filters);
  }

  public Observable<FilterDataEntity> insertFilter(final String typeId,
                                                   final String filterId,
                                                   final String urn,
                                                   FilterDataEntity filterDataEntity) {
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();
    try {
      // Removes the matching group first, then stores the single row with REPLACE, so one row is
      // left for this type, filter and urn.
      deleteFilterRows(typeId, filterId, urn);
      briteDb.insert("document_filters", SQLiteDatabase.CONFLICT_REPLACE, filterDataEntity.toContentValues());
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return Observable.just(filterDataEntity);
  }

  public Observable<List<FilterDataEntity>> getFiltersForList(final String typeId, String queryUrn) {
    List<String> queryParams = new ArrayList<>();
    queryParams.add(typeId);

    // The clause turns the SQL into urn IS NULL or urn = ?. Because the helper appends the urn
    // after typeId, the argument order matches the markers.
    final String query =
        "SELECT * FROM document_filters WHERE filter_list_type_id = ? AND urn" +
            nullOrEqualsClause(queryUrn, queryParams);
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("document_filters", query, queryParams.toArray(new String[0]))
        .mapToList(FilterDataEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<FilterDataEntity>> getFilters(final String typeId, final String filterId, String queryUrn) {
    List<String> queryParams = new ArrayList<>();
    queryParams.add(typeId);
    queryParams.add(filterId);
    // The arguments are typeId, filterId and then the urn when it is not null, in marker order.
    final String query =
        "SELECT * FROM document_filters WHERE filter_list_type_id = ? AND filter_type_id = ? AND urn" +
            nullOrEqualsClause(queryUrn, queryParams);
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("document_filters", query, queryParams.toArray(new String[0]))
        .mapToList(FilterDataEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<Object>> getFiltersUntyped(final String typeId, final String urn) {
    List<String> queryParams = new ArrayList<>();
    queryParams.add(typeId);
    // Same query and mapping as getFiltersForList, emitted as an untyped list.
    final String query = "SELECT * FROM document_filters WHERE filter_list_type_id = ? AND urn"
        + nullOrEqualsClause(urn, queryParams);
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("document_filters", query, queryParams.toArray(new String[0]))
        .mapToList(FilterDataEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<FilterDataEntity>> getFiltersByUrn(String urn) {
    List<String> queryParams = new ArrayList<>();
    // With a null urn the query has no markers, and the argument array is empty.
    final String query = "SELECT * FROM document_filters WHERE urn"
        + nullOrEqualsClause(urn, queryParams);
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("document_filters", query, queryParams.toArray(new String[0]))
        .mapToList(FilterDataEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<Boolean> deleteFilters(
      final String typeId,
      final String filterId,
      String urn) {
    // True only when exactly one row matched.
    return Observable.just(deleteFilterRows(typeId, filterId, urn) == 1);
  }

  private int deleteFilterRows(
      final String typeId,
      final String filterId,
      String urn) {
    // The returned row count also serves replaceFilters and insertFilter, which ignore it.
    List<String> whereArgs = new ArrayList<>();
    whereArgs.add(typeId);
    whereArgs.add(filterId);

    return briteDb.delete(
        "document_filters",
        "filter_list_type_id = ? AND filter_type_id = ? AND urn" +
            nullOrEqualsClause(urn, whereArgs),
        whereArgs.toArray(new String[0]));
  }

  public Observable<Boolean> deleteFilter(final String filterId, String urn) {
    List<String> queryParams = new ArrayList<>();
    queryParams.add(filterId);
    // True only when exactly one row was deleted.
    return Observable.just(briteDb.delete(
        "document_filters",
        "filter_list_type_id = ? AND urn" +
            nullOrEqualsClause(urn, queryParams),
        queryParams.toArray(new String[0])) == 1);
  }

  /**
   * Deletes everything in the filters table.
   */
  public void deleteDocumentFilters() {
    // This goes through clearTable, so no notification is sent for the filters table.
    clearTable("document_filters");
  }

  /**
   * Marks an entity as deleted locally.
   */
  public boolean markDeletedLocally(UpdatableDbEntity updatableDbEntity) {
    // The row is kept and only its deletion status column changes.
    ContentValues updateValues = new ContentValues();
    updateValues.put(
        "extra_deletion_status",
        DeletedItemSync.Status.DELETED_LOCALLY.value());

    // True only when exactly one row was updated, so a missing key gives false.
    return briteDb.update(
        updatableDbEntity.tableName(),
        SQLiteDatabase.CONFLICT_NONE,
        updateValues,
        updatableDbEntity.primaryKeyColumnName() + " = ?",
        updatableDbEntity.primaryKeyValue()) == 1;
  }

  //#endregion

  //#region sync

  public void deleteOldLocations2D2(String fileUrnHash, Long fileUpdatedAt) {
    // Delegates to the Room DAO with the file urn hash and the update time.
    database.getLocation2DDao().deleteOldLocations2D(fileUrnHash, fileUpdatedAt);
  }

  public void deleteOldSelranexSpecs(@NotNull String containerId, long timestamp) {
    database.getSelranexSpecDao().deleteOldSubmittalsSpecs(containerId, timestamp);
  }

  public void deleteOldAttachments2(@NotNull String containerId, long timestamp) {
    database.getSelranexItemAttachmentDao().deleteOldAttachments(containerId, timestamp);
  }

  public Observable<Boolean> deleteComment(RfiCommentEntity rfiComment) {
    // The delete runs on subscribe, and the result is true whatever row count comes back.
    return Observable.fromCallable(() -> deleteRfiComment2(rfiComment)).map(r -> commentDeleted(r));
  }

  public Observable<Boolean> deleteRfiById(String rfiId) {
    return Observable.fromCallable(() -> deleteAllRfis2(rfiId)).map(r -> rfisDeleted(r));
  }

  public Observable<Boolean> deleteRfisByIdList(List<String> ids, String projectId) {
    // True only when the deleted count equals the id count. With 3 ids and 2 rows removed, the
    // result is false.
    return Observable.fromCallable(() -> deleteRfisByIds2(ids, projectId))
        .map(r -> allRfisDeleted(ids, r));
  }

  public Observable<Boolean> deleteAttachmentEntity(RfiAttachmentEntity attachment) {
    // True only when exactly one row went.
    return Observable.fromCallable(() -> deleteRfiAttachmentEntity(attachment)).map(r -> isSingleRow(r));
  }

  public Observable<Boolean> deleteCommentsForRfi(String containerId) {
    return Observable.fromCallable(() -> deleteAllComments2(containerId)).map(r -> commentsDeleted(r));
  }

  public Observable<Boolean> deleteCommentsByIdList(List<String> ids, String containerId) {
    // An empty list returns true without touching the database.
    if (ids.isEmpty()) {
      return Observable.just(Boolean.TRUE);
    }

    return Observable.fromCallable(() -> deleteCommentsByIds2(ids, containerId))
        .map(r -> allCommentsDeleted(ids, r));
  }

  public Observable<Boolean> deleteAttachmentsForRfi(String containerId) {
    return Observable.fromCallable(() -> deleteAllAttachments2(containerId)).map(r -> attachmentsDeleted(r));
  }

  public Observable<Boolean> deleteAttachmentsByIdList(List<String> ids, String containerId) {
    // Same count check as deleteRfisByIdList: every id must have removed a row.
    return Observable.fromCallable(() -> deleteAttachmentsByIds2(ids, containerId))
        .map(r -> allAttachmentsDeleted(ids, r));
  }

  private Observable<RfiV2Entity> refreshRfiAfterUpdate(RfiV2Entity rfi, Integer updateCount) {
    // updateCount is not read. The current RFI is re-read from Room and its first emission is
    // passed on.
    return getRfi(rfi.getId()).first();
  }

  public Observable<Boolean> updateRfiCommentsSyncStatusRx(String commentId, String syncStatus) {
    return Observable.fromCallable(() -> updateRfiCommentsSyncStatus2(commentId, syncStatus));
  }

  private Boolean updateRfiCommentsSyncStatus2(String commentId, String syncStatus) throws Exception {
    // True only when exactly one comment row changed.
    return database.getRfiV2Dao().updateRfiCommentsSyncStatus(commentId, syncStatus) == 1;
  }

  public Maybe<UsersMeEntity> getPermissions2(String projectId) {
    return database.getRfiV2Dao().getPermissions(projectId);
  }

  public void insertPermissions2(UsersMeEntity userEntity) {
    database.getRfiV2Dao().insertPermissions(userEntity);
  }

  public Observable<Long> insertSyncTokenRx(SyncTokenEntity syncToken) {
    // Deferred; the emitted value is the row id that Room returns.
    return Observable.fromCallable(() -> insertSyncToken(syncToken));
  }

  private Long insertSyncToken(SyncTokenEntity syncToken) throws Exception {
    return database.getRfiV2Dao().insert(syncToken);
  }

  public void insertSyncTimestamp(SyncTimestamp syncTimestamp) {
    database.getSyncTimeStampDao().insert(syncTimestamp);
  }

  /**
   * Resets the issue and issue comment sync timestamps and the issue changeset sync token of a container.
   */
  public void resetIssueSyncTokens(String containerId) {
    // Timestamps are stored as the text "0". getSyncTime also falls back to "0", so a reset
    // container reads the same as one with no stored row.
    insertSyncTimestamp(new SyncTimestamp("field_issue", containerId, "0"));
    insertSyncTimestamp(new SyncTimestamp("issue_comment", containerId, "0"));
    // insertSyncTokenRx is built on fromCallable, so its insert runs only if the toBlocking().first() chain
    // subscribes to it.
    insertSyncTokenRx(new SyncTokenEntity(containerId, "issue_changeset_v2", "", "")).toBlocking().first();
  }

  public Observable<Integer> countActionsByType(List<String> actionType) {
    final String[] queryArgs = actionType.toArray(new String[0]);
    // mapToOneOrDefault gives 0 if the cursor has no row. readCount reads column 0 of the row
    // SqlBrite has already moved to.
    final String query = "SELECT COUNT(*) FROM action WHERE action_type IN ("
        + DbSchemaHelper.placeholders(queryArgs.length) + ")";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("action", query, queryArgs)
        .mapToOneOrDefault(cursor -> readCount(cursor), 0), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<Integer> countProjectActions(String projectId, List<String> actionTypes) {
    Integer zero = 0;
    if (actionTypes != null) {
      // A null list and an empty list both emit 0 without running SQL.
      if (actionTypes.size() == 0) {
        return Observable.just(zero);
      }
      // Type arguments come first and projectId last, in marker order. Example: types [t1, t2] and
      // project p give the arguments [t1, t2, p].
      List<String> queryArgs = new ArrayList<>(actionTypes);
      queryArgs.add(projectId);
      String[] queryArgsArray = queryArgs.toArray(new String[0]);
      final String query = "SELECT Count(*) FROM action WHERE action_type IN ( "
          + DbSchemaHelper.placeholders(actionTypes.size()) + " )  AND project_id = ? ";
      return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("action", query, queryArgsArray)
          .mapToOneOrDefault(cursor -> readActionCount(cursor), zero), io.reactivex.BackpressureStrategy.LATEST);
    }
    return Observable.just(zero);
  }

  public Observable<Integer> countProjectItems(List<String> itemSyncFlags, String projectId) {
    if (itemSyncFlags.size() == 0) {
      return Observable.just(0);
    }

    final List<String> queryUnions = new ArrayList<>();
    final List<String> queryArgs = new ArrayList<>();
    for (final String itemSyncFlag : itemSyncFlags) {
      // Each name is spliced in as a table and gets its own bound projectId, so 2 tables give the
      // arguments [p, p].
      queryUnions.add(
          " SELECT *  FROM " + itemSyncFlag +
              " WHERE project_id  = ?");
      queryArgs.add(projectId);
    }

    // UNION drops duplicate rows across the tables before counting, and SQLite requires every
    // SELECT in it to return the same number of columns.
    final String query = " SELECT Count(*) " +
        "FROM (" +
        TextUtils.join(" UNION ", queryUnions) +
        " ) ";
    // The spliced table names are also the tables whose writes re-run the count.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery(itemSyncFlags, query, queryArgs.toArray(new String[0]))
        .mapToOneOrDefault(cursor -> readItemCount(cursor), 0), io.reactivex.BackpressureStrategy.LATEST);
  }

  /**
   * Get list of failed item ids for the given action table & project id
   *
   * @param projectId       project id
   * @param actionTableName action table
   */
  public Observable<List<String>> getCursorIdsForProject(String projectId, String actionTableName) {
    // A null table emits an empty list instead of running a query.
    if (actionTableName == null) {
      return Observable.just(Collections.emptyList());
    }

    String subQuery = " SELECT id FROM " + actionTableName +
        " WHERE project_id  = ?";

    // The subquery collects this project's action ids from the given table. The outer query
    // returns the item ids mapped to them, one string per map row.
    String query = "SELECT item_id FROM id_to_failed_actions_map WHERE action_id IN (" + subQuery + " )";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("id_to_failed_actions_map", query, projectId)
        .mapToList(cursor -> readItemId(cursor)), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<Long> insertRfiRx(RfiV2Entity entity) {
    // Deferred; emits Room's new row id.
    return Observable.fromCallable(() -> insertRfi(entity));
  }

  public Observable<List<Long>> insertRfisRx(List<RfiV2Entity> entities) {
    // Deferred; emits the row ids in insertion order.
    return Observable.fromCallable(() -> insertRfiList(entities));
  }

  public Observable<List<RfiV2Entity>> getProjectRfis2(String projectId) {
    // Room's stream re-emits when its tables change, converted to RxJava 1 with LATEST.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getProjectRfis(projectId), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<RfiV2Entity>> getRfisForFile(String urn) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getRfisForFileUrn(urn), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<RfiAttachmentEntity>> getRfiAttachments2(RfiEntity rfi) {
    // The RFI's own container id is used as the container.
    return getRfiAttachmentsForRfi(rfi, rfi.rfiContainerId());
  }

  public io.reactivex.Flowable<SelranexEntity> getSelranex(String projectId, String id) {
    return database.getSelranexDao().getSelranex(projectId, id);
  }

  public io.reactivex.Flowable<List<SelranexEntity>> getSubmittals(String projectId) {
    return database.getSelranexDao().getSubmittals(projectId);
  }

  public io.reactivex.Flowable<List<SelranexEntity>> getSubmittalsNoVoid(String projectId) {
    return database.getSelranexDao().getSubmittalsNoVoid(projectId);
  }

  public List<Long> insertSubmittals(Collection<SelranexEntity> selranexEntities) {
    // Returns Room's row ids at once on the calling thread.
    return database.getSelranexDao().insert(selranexEntities);
  }

  public void insertSelranexAttachments(Collection<SelranexItemAttachmentEntity> attachments) {
    database.getSelranexItemAttachmentDao().insert(attachments);
  }

  public void insertSubmittalsUser(SubmittalsUserEntity user) {
    database.getSubmittalsUserDao().insert(user);
  }

  public Maybe<SubmittalsUserEntity> getSubmittalsUser(String projectId) {
    return database.getSubmittalsUserDao().getByProjectId(projectId);
  }

  public io.reactivex.Flowable<List<SelranexItemAttachmentEntity>> getSelranexItemAttachments(String projectId, String selranexItemId) {
    return database.getSelranexItemAttachmentDao().getSelranexItemOfficialResponseAttachments(projectId, selranexItemId);
  }

  public void replaceSelranexMetadata(String projectId, Collection<SelranexMetadataItem> metadataItems) {
    // The DAO stores the new items and removes the old ones for the project.
    database.getSelranexMetadataDao().insertAndDeleteOld(projectId, metadataItems);
  }

  public io.reactivex.Flowable<Set<SelranexMetadataItem>> getSelranexMetadata2(final String projectId, final SelranexMetadataType metadataType) {
    // Each list becomes a HashSet, so entries equal under equals collapse into one and the order
    // is lost.
    return database.getSelranexMetadataDao().getSelranexMetadata(projectId, metadataType)
        .map(HashSet::new);
  }

  public void insertSelranexSpecs(Collection<SelranexSpecEntity> specs) {
    database.getSelranexSpecDao().insert(specs);
  }

  public io.reactivex.Flowable<List<SelranexSpecEntity>> getSelranexSpecs(final String projectId) {
    return database.getSelranexSpecDao().getSelranexSpecsForExistingSelranexItems(projectId);
  }

  public Observable<List<CompanyEntity>> getCompaniesByProject(String projectId) {
    final String query = "SELECT * FROM company WHERE project_id = ? ";
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("company", query, projectId)
        .mapToList(CompanyEntity::create), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<CompanyEntity> getCompanyByName(String projectId, String name) {
    final String query = "SELECT * FROM company WHERE project_id = ?  AND name = ? ";
    // A miss emits the stub, which nullIfBlankCompany turns into null.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("company", query, projectId, name)
        .mapToOneOrDefault(CompanyEntity::create, StubEntities.stubCompany), io.reactivex.BackpressureStrategy.LATEST)
        .map(r -> nullIfBlankCompany(r));
  }

  public Observable<List<String>> getUserOxygenIdsByCompany(@NonNull List<String> companyOxygenIds, @NotNull String projectId) {
    List<String> queryArgs = new ArrayList<>();
    queryArgs.add(projectId);
    queryArgs.addAll(companyOxygenIds);
    // projectId comes first, then the company ids, in marker order. The number of markers comes
    // from the company list size.
    Object[] queryArgsArray = queryArgs.toArray(new String[0]);
    // Users are matched to companies by name, and companies are then filtered by their oxygen_id.
    final String query = "SELECT user.oxygen_id" +
        " FROM user" +
        " JOIN company" +
        " ON user.company_name = company.name" +
        " WHERE user.extra_project_id = ?" +
        " AND company.oxygen_id IN (" +
        DbSchemaHelper.placeholders(companyOxygenIds.size()) + ")";
    // Re-runs on user table writes. Each run is read through readOxygenIds, which closes its
    // cursor.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("user", query, queryArgsArray), io.reactivex.BackpressureStrategy.LATEST)
        .map(r -> readOxygenIds(r));
  }

  public Observable<List<String>> getUserOxygenIdsByRole(@NonNull List<String> roleOxygenIds, @NotNull String projectId) {
    List<String> queryArgs = new ArrayList<>();
    queryArgs.add(projectId);
    queryArgs.addAll(roleOxygenIds);
    Object[] queryArgsArray = queryArgs.toArray(new String[0]);
    // The argument order is the same as in getUserOxygenIdsByCompany: projectId first, then the
    // role ids. role_ids holds the user's role ids joined with commas, so a role matches when its
    // id is one of the list's entries.
    final String query = "SELECT user.oxygen_id" +
        " FROM user" +
        " JOIN role" +
        " ON instr(',' || user.role_ids || ',', ',' || role.id || ',') > 0" +
        " WHERE user.extra_project_id = ?" +
        " AND role.oxygen_id IN (" +
        DbSchemaHelper.placeholders(roleOxygenIds.size()) + ")";
    // Same reading and re-run trigger as the company variant.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(briteDb.createQuery("user", query, queryArgsArray), io.reactivex.BackpressureStrategy.LATEST)
        .map(r -> readOxygenIds2(r));
  }

  public Observable<List<CustomAttributeMappingEntity>> getCustomAttributeMappings(String projectId, String attributeType, String parentId) {
    // The DAO result is turned into an RxJava 2 Observable, then into RxJava 1.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getCustomAttributeDao().getCustomAttributesByType(projectId, attributeType, parentId)
        .toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Maybe<CustomAttributeDefinitionEntity> getCustomAttributeDefinition(String id) {
    return database.getCustomAttributeDao().getCustomAttributeDefinition(id).toMaybe();
  }

  public List<Long> insertCustomAttributeMappings(List<CustomAttributeMappingEntity> mappings) {
    return database.getCustomAttributeDao().insertCustomAttributeMappings(mappings);
  }

  public void deleteCustomAttributeMappings2(List<CustomAttributeMappingEntity> mappings) {
    database.getCustomAttributeDao().deleteCustomAttributeMappings(mappings);
  }

  public List<Long> insertCustomAttributeDefinitions(List<CustomAttributeDefinitionEntity> definitions) {
    return database.getCustomAttributeDao().insertCustomAttributeDefinitions(definitions);
  }

  public void deleteCustomAttributeDefinitions2(List<CustomAttributeDefinitionEntity> definitions) {
    database.getCustomAttributeDao().deleteCustomAttributeDefinitions(definitions);
  }

  public Maybe<List<CustomAttributeDefinitionAndMapping>> getCustomAttributesAndMappings(String projectId, String attributeType, String parentId) {
    return database.getCustomAttributeDao().getCustomAttributesAndMappingsByType(projectId, attributeType, parentId).toMaybe();
  }

  public void replaceCalibrationData(String projectId, String rfiId, String docId, String sheetUrn, Float rotation) {
    // Builds a new entity from the five values and passes it to the DAO insert.
    database.getCalibrationDataDao().insert(new CalibrationDataEntity(projectId, rfiId, docId, sheetUrn, rotation));
  }

  public Observable<CalibrationDataEntity> getCalibrationData(String projectId, String rfiId, String sheetUrn) {
    // A failed or empty query becomes the companion's stub entity instead of an error.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getCalibrationDataDao().getCalibrationData(projectId, rfiId, sheetUrn)
        .onErrorReturnItem(CalibrationDataEntity.Companion.createStubCalibrationDataEntity())
        .toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public List<Long> replaceLocations2D(Collection<Location2dEntity> locations2D) {
    return database.getLocation2DDao().insert(locations2D);
  }

  public io.reactivex.Flowable<List<Location2dEntity>> getLocations2D(String projectId, String urn) {
    return database.getLocation2DDao().getLocations2D(projectId, urn);
  }

  public Observable<String> getSyncTime(String containerId, String itemType) {
    // When no timestamp row is found, Room's query errors and onErrorReturnItem supplies "0".
    // identityString passes values through unchanged.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getSyncTimeStampDao().getSyncTime(containerId, itemType)
        .map(DatabaseHelper::identityString)
        .onErrorReturnItem("0")
        .toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  private static String identityString(String s) throws Exception {
    return s;
  }

  public Observable<String> getSyncToken2(String projectId, String collectionType) {
    // A missing or failed token lookup becomes "".
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getSyncToken(projectId, collectionType)
        .map(DatabaseHelper::identityString2)
        .onErrorReturnItem("")
        .toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  private static String identityString2(String s) throws Exception {
    return s;
  }

  public io.reactivex.Observable<Boolean> getSyncTokenStatus2(String projectId, String collectionType) {
    // True only when the stored status equals the SYNCED value. A missing row or an error gives
    // false.
    return database.getRfiV2Dao().getSyncTokenStatus(projectId, collectionType)
        .map(DatabaseHelper::isSynced)
        .onErrorReturnItem(Boolean.FALSE)
        .toObservable();
  }

  private static Boolean isSynced(String syncStatus) throws Exception {
    return SyncStatus.SYNCED.getValue().equals(syncStatus);
  }

  public Observable<Boolean> updateSyncTokenStatus(String projectId, String token, String syncStatus) {
    // Deferred; true only when exactly one token row changed.
    return Observable.fromCallable(() -> updateSyncTokenSyncStatus2(projectId, token, syncStatus))
        .map(r -> isTokenStatusUpdated(r));
  }

  private static Boolean isTokenStatusUpdated(Integer updatedRows) {
    return updatedRows.intValue() == 1;
  }

  public Observable<ValidationTokenEntity> getValidationToken(String first, String second, String third) {
    // Errors become the stub token. The stub is not mapped to null, unlike the company and LBS
    // lookups.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getValidationTokenDao().getValidationToken(first, second, third)
        .onErrorReturnItem(StubEntities.stubValidationToken)
        .toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public void insertValidationToken(ValidationTokenEntity token) {
    database.getValidationTokenDao().insert(token);
  }

  public Observable<List<RequiredAttributesEntity>> getRequiredAttributes(String projectId) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRequiredAttributesDao().getAllRequiredAttributes(projectId)
        .toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public void insertRequiredAttributes(List<RequiredAttributesEntity> requiredAttributes) {
    // The DAO inserts the list and removes the old entries.
    database.getRequiredAttributesDao().insertAndDeleteOld(requiredAttributes);
  }

  public Observable<MigrationAppVersion> getMigrationAppVersion2() {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getMigrationAppVersionDao().getMigrationAppVersion().toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public void insertQueuedAction(ActionQueueInspectionEntity action) {
    database.getDownloadDao().insert(action);
  }

  public void deleteAllQueuedActions() {
    database.getDownloadDao().markAllComplete();
  }

  public Observable<List<ActionQueueInspectionEntity>> getQueuedActions(ActionType actionType, String first) {
    // Queued actions are filtered by action type and one further value.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getDownloadDao().queryByTypeAndProject(actionType, first).toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<ActionQueueInspectionEntity>> getQueuedActions(ActionType actionType, String first, String second) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getDownloadDao().queryByTypeDataAndProject(actionType, first, second).toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<RfiV2Entity> updateRfiCounter(RfiV2Entity entity) {
    // The decrement runs on subscribe. switchMap then moves to the RFI's current stored state,
    // limited to its first emission.
    return Observable.fromCallable(() -> decrementRfiSyncCounter(entity))
        .switchMap(r -> refreshRfiAfterUpdate(entity, r));
  }

  public Observable<Boolean> updateSyncStatus(SyncableRecord record, SyncStatus syncStatus, boolean setErrorCounter) {
    return Observable.fromCallable(() -> updateSyncStatusRow(syncStatus, setErrorCounter, record));
  }

  private Boolean updateSyncStatusRow(SyncStatus syncStatus, boolean setErrorCounter, SyncableRecord record) throws Exception {
    ContentValues values = new ContentValues();
    values.put("extra_sync_status", syncStatus.getValue());
    // The counter changes only for SYNC_ERROR with the flag set. Every other status leaves the
    // counter as it is.
    if (syncStatus == SyncStatus.SYNC_ERROR && setErrorCounter) {
      values.put("extra_sync_counter", Integer.valueOf(SyncCounter.SYNC_ERROR.getValue()));
    }
    // True only when exactly one row was updated.
    return briteDb.update(record.tableName(), SQLiteDatabase.CONFLICT_NONE, values,
        record.primaryKeyColumnName() + " = ?", record.primaryKeyValue()) == 1;
  }

  public Observable<Boolean> updateRfiSyncStatus(SyncableRecord record, RfiSyncStatus syncStatus) {
    // Deferred; the status row is written on subscribe.
    return Observable.fromCallable(() -> updateRfiSyncStatusRow(syncStatus, record));
  }

  private Integer decrementRfiSyncCounter(RfiV2Entity entity) throws Exception {
    return database.getRfiV2Dao().decrementRfiEntitySyncCounter(entity.getRfiId());
  }

  public Observable<RfiV2Entity> getRfi(String rfiId) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getRfi(rfiId), io.reactivex.BackpressureStrategy.LATEST);
  }

  public io.reactivex.Observable<RfiV2Entity> getRfiSingle2(String rfiId) {
    // A failed lookup becomes the companion's stub RFI for the asked id. identityRfi passes real
    // rows through.
    return database.getRfiV2Dao().getRfiSingle(rfiId).map(DatabaseHelper::identityRfi)
        .onErrorReturnItem(RfiV2Entity.Companion.createStubRfi(rfiId))
        .toObservable();
  }

  private static RfiV2Entity identityRfi(RfiV2Entity entity) throws Exception {
    return entity;
  }

  public Observable<RfiV2Entity> getRfiObservable(String id) {
    // Wraps the RxJava 2 Observable into RxJava 1.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(getRfiSingle2(id), io.reactivex.BackpressureStrategy.LATEST);
  }

  private Long insertRfi(RfiV2Entity entity) throws Exception {
    return database.getRfiV2Dao().insert(entity);
  }

  private List<Long> insertRfiList(List<RfiV2Entity> entities) throws Exception {
    return database.getRfiV2Dao().insert(entities);
  }

  public Observable<Integer> deleteRfiRx(RfiV2Entity entity) {
    return Observable.fromCallable(() -> deleteRfi(entity));
  }

  private Integer deleteRfi(RfiV2Entity entity) throws Exception {
    return database.getRfiV2Dao().delete(entity);
  }

  private Integer deleteAllRfis2(String containerId) throws Exception {
    return database.getRfiV2Dao().deleteAllRfis(containerId);
  }

  private static Boolean rfisDeleted(Integer deletedRows) {
    return Boolean.TRUE;
  }

  private Integer deleteRfisByIds2(List<String> ids, String projectId) throws Exception {
    return database.getRfiV2Dao().deleteRfisByIds(ids, projectId);
  }

  private static Boolean allRfisDeleted(List<String> ids, Integer deletedRows) {
    return deletedRows.intValue() == ids.size();
  }

  private Integer deleteAllComments2(String containerId) throws Exception {
    return database.getRfiV2Dao().deleteAllComments(containerId);
  }

  private static Boolean commentsDeleted(Integer deletedRows) {
    return Boolean.TRUE;
  }

  private Integer deleteAllAttachments2(String containerId) throws Exception {
    return database.getRfiV2Dao().deleteAllAttachments(containerId);
  }

  private static Boolean attachmentsDeleted(Integer deletedRows) {
    return Boolean.TRUE;
  }

  public Observable<List<RfiCommentEntity>> getRfiComments3(RfiEntity rfi) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getRfiComments(rfi.rfiContainerId(), rfi.getId()), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<RfiCommentEntity> getComment2(String id) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getComment(id), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<RfiCommentEntity> insertCommentRx(RfiCommentEntity comment) {
    // Room's row id is dropped and the emitted value is the same comment object that was passed
    // in.
    return Observable.fromCallable(() -> insertCommentRow(comment))
        .map((rowId) -> returnCommentWithId(comment, rowId));
  }

  private Long insertCommentRow(RfiCommentEntity comment) throws Exception {
    return database.getRfiV2Dao().insertComment(comment);
  }

  private List<Long> insertComments2(List<RfiCommentEntity> comments) throws Exception {
    return database.getRfiV2Dao().insertComments(comments);
  }

  private static RfiCommentEntity returnCommentWithId(RfiCommentEntity comment, Long rowId) {
    return comment;
  }

  public Observable<List<RfiCommentEntity>> insertCommentsRx(List<RfiCommentEntity> comments) {
    // Row ids are dropped and the original list is emitted.
    return Observable.fromCallable(() -> insertComments2(comments))
        .map(r -> returnCommentList(comments, r));
  }

  private static List<RfiCommentEntity> returnCommentList(List<RfiCommentEntity> comments, List<Long> ids) {
    return comments;
  }

  /**
   * Inserts a comment, then deletes the comment stored under the given id.
   */
  public Observable<RfiCommentEntity> insertCommentForRfi(RfiCommentEntity comment, String id) {
    // Runs in order on subscribe: the insert, then a delete of the comment stored under id in the
    // new comment's container. The given comment is emitted, whatever the delete count.
    return insertCommentRx(comment)
        .switchMap((inserted) -> deleteCommentOnSuccess(id, comment, inserted))
        .map(r -> returnComment(comment, r));
  }

  private static RfiCommentEntity returnComment(RfiCommentEntity comment, Integer integer) {
    return comment;
  }

  private Integer deleteRfiCommentById(String id, RfiCommentEntity comment) throws Exception {
    return database.getRfiV2Dao().deleteRfiComment(id, comment.getContainerId());
  }

  private Observable<Integer> deleteCommentOnSuccess(String id, RfiCommentEntity comment, RfiCommentEntity inserted) {
    return Observable.fromCallable(() -> deleteRfiCommentById(id, comment));
  }

  private Integer deleteRfiComment2(RfiCommentEntity comment) throws Exception {
    return database.getRfiV2Dao().delete(comment);
  }

  private static Boolean commentDeleted(Integer deletedRows) {
    return Boolean.TRUE;
  }

  public Observable<Long> insertAttachmentRx(RfiAttachmentEntity attachment) {
    return Observable.fromCallable(() -> insertAttachment(attachment));
  }

  public Observable<List<RfiAttachmentEntity>> getRfiAttachmentsForRfi(RfiEntity rfi, String containerId) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getRfiAttachments(containerId, rfi.getId(),
        rfi.getTmpLocalId() == null ? "dummy_id" : rfi.getTmpLocalId())
        .map(DatabaseHelper::filterDeletedAttachments), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<String>> getRfiAttachmentsByUrn(String rfiId, String containerId) {
    // The same literal is always passed here. The result is reduced to attachment ids with the
    // deleted ones filtered out.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getRfiAttachments(containerId, rfiId, "dummy_id")
        .map(DatabaseHelper::filterDeletedAttachmentIds), io.reactivex.BackpressureStrategy.LATEST);
  }

  private static List<String> filterDeletedAttachmentIds(List<RfiAttachmentEntity> entities) throws Exception {
    return RfiAttachmentEntity.Companion.filterDeletedAttachmentsIds(entities);
  }

  private static List<RfiAttachmentEntity> filterDeletedAttachments(List<RfiAttachmentEntity> entities) throws Exception {
    return RfiAttachmentEntity.Companion.filterDeletedAttachments(entities);
  }

  public Observable<RfiAttachmentEntity> getRfiAttachment(String id) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRfiV2Dao().getAttachment(id), io.reactivex.BackpressureStrategy.LATEST);
  }

  private Long insertAttachment(RfiAttachmentEntity attachment) throws Exception {
    return database.getRfiV2Dao().insertAttachment(attachment);
  }

  public Observable<List<RfiAttachmentEntity>> insertRfiAttachments(List<RfiAttachmentEntity> attachments) {
    return Observable.fromCallable(() -> insertAttachmentsList(attachments))
        .map(r -> returnOriginalList(attachments, r));
  }

  private static List<RfiAttachmentEntity> returnOriginalList(List<RfiAttachmentEntity> entities, List<Long> ids) {
    return entities;
  }

  private List<Long> insertAttachmentsList(List<RfiAttachmentEntity> attachments) throws Exception {
    return database.getRfiV2Dao().insertAttachments(attachments);
  }

  public Observable<RfiAttachmentEntity> insertAttachmentWithId(RfiAttachmentEntity attachment) {
    // Emits the same attachment object. The new row id is not copied into it.
    return insertAttachmentRx(attachment)
        .map((rowId) -> returnAttachmentWithId(attachment, rowId));
  }

  /**
   * Inserts an attachment, then deletes the attachment stored under the given id.
   */
  public Observable<RfiAttachmentEntity> insertAttachmentForRfi(RfiAttachmentEntity attachment, String id) {
    // Inserts first, then deletes the attachment stored under id in the new attachment's
    // container, and emits the given attachment.
    return insertAttachmentRx(attachment)
        .switchMap((rowId) -> deleteAttachmentAfterUpload(attachment, id, rowId))
        .map(r -> returnAttachment(attachment, r));
  }

  private static RfiAttachmentEntity returnAttachmentWithId(RfiAttachmentEntity attachment, Long rowId) {
    return attachment;
  }

  private static RfiAttachmentEntity returnAttachment(RfiAttachmentEntity attachment, Integer integer) {
    return attachment;
  }

  public Observable<Integer> deleteRfiAttachment(String containerId, String attachmentId) {
    // Deferred; the private helper takes the two ids in the opposite order.
    return Observable.fromCallable(() -> deleteRfiAttachment2(attachmentId, containerId));
  }

  private Observable<Integer> deleteAttachmentAfterUpload(RfiAttachmentEntity attachment, String id, Long rowId) {
    return deleteRfiAttachment(attachment.getContainerId(), id);
  }

  private Integer deleteRfiAttachmentEntity(RfiAttachmentEntity attachment) throws Exception {
    return database.getRfiV2Dao().delete(attachment);
  }

  private static Boolean isSingleRow(Integer deletedRows) {
    return deletedRows.intValue() == 1;
  }

  private Integer deleteRfiAttachment2(String attachmentId, String containerId) throws Exception {
    return database.getRfiV2Dao().deleteRfiAttachment(attachmentId, containerId);
  }

  private Integer deleteAttachmentsByIds2(List<String> ids, String containerId) throws Exception {
    return database.getRfiV2Dao().deleteAttachmentsByIds(ids, containerId);
  }

  private static Boolean allAttachmentsDeleted(List<String> ids, Integer deletedRows) {
    // True only when every id removed a row.
    return deletedRows.intValue() == ids.size();
  }

  public Observable<Boolean> updateRfiAttachmentSyncStatus(String id, String syncStatus) {
    return Observable.fromCallable(() -> updateRfiAttachmentSyncStatus2(id, syncStatus))
        .map(r -> isAttachmentStatusUpdated(r));
  }

  private static Boolean isAttachmentStatusUpdated(Integer updatedRows) {
    // True only when exactly one attachment row changed.
    return updatedRows.intValue() == 1;
  }

  private Integer updateRfiAttachmentSyncStatus2(String id, String syncStatus) throws Exception {
    return database.getRfiV2Dao().updateRfiAttachmentSyncStatus(id, syncStatus);
  }

  public Observable<Boolean> updateBrisaLix(SyncableRecord record, SyncStatus syncStatus) {
    // Always asks updateSyncStatus to set the error counter when the status is SYNC_ERROR.
    return updateSyncStatus(record, syncStatus, true);
  }

  private Integer deleteCommentsByIds2(List<String> ids, String containerId) throws Exception {
    return database.getRfiV2Dao().deleteCommentsByIds(ids, containerId);
  }

  private static Boolean allCommentsDeleted(List<String> ids, Integer deletedRows) {
    return deletedRows.intValue() == ids.size();
  }

  private Integer updateSyncTokenSyncStatus2(String projectId, String token, String syncStatus) throws Exception {
    return database.getRfiV2Dao().updateSyncTokenSyncStatus(projectId, token, syncStatus);
  }

  private Boolean updateRfiSyncStatusRow(RfiSyncStatus syncStatus, SyncableRecord record) throws Exception {
    int affectedRows;
    if (syncStatus == RfiSyncStatus.SYNC_ERROR) {
      // For an error status, the counter and the status are written in one DAO update. Otherwise
      // only the status changes.
      affectedRows = database.getRfiV2Dao().updateRfiEntitySyncCounterAndStatus(record.id(), SyncCounter.SYNC_ERROR.getValue(), syncStatus.getValue());
    } else {
      affectedRows = database.getRfiV2Dao().updateRfiEntitySyncStatus(record.id(), syncStatus.getValue());
    }
    return affectedRows == 1;
  }

  private Boolean deleteFailedActions(List<FailedActionType> actionItemTypes, List<String> itemIds) throws Exception {
    // A null type list returns true without touching the database.
    if (actionItemTypes != null) {
      com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();

      try {
        String[] itemIdsArray = itemIds.toArray(new String[0]);

        // The action rows are removed first because their where clause finds action ids through
        // the map rows, which are deleted only afterwards. In the reverse order the subquery would
        // match nothing.
        for (FailedActionType actionItemType : actionItemTypes) {
          String failedActionTableName = actionItemType.getItemTableName();
          briteDb.delete(
              failedActionTableName,
              failedItemIdsWhere(itemIds.size(), actionItemType.getTableName()),
              itemIdsArray);
        }

        // item_type is part of this filter, so only map rows of the types in actionItemTypes are
        // removed for these item ids.
        List<String> mapArgs = new ArrayList<>(itemIds);
        // Example: ids [i1, i2] with types [RFI, MARKUP] give the arguments [i1, i2, "rfi",
        // "markups"], in the order of the two IN lists.
        for (FailedActionType actionItemType : actionItemTypes) {
          mapArgs.add(actionItemType.getTableName());
        }
        briteDb.delete(
            "id_to_failed_actions_map",
            "item_id IN(" + DbSchemaHelper.placeholders(itemIds.size()) + ") AND item_type IN("
                + DbSchemaHelper.placeholders(actionItemTypes.size()) + ")",
            mapArgs.toArray(new String[0]));

        transaction.markSuccessful();
      } finally {
        transaction.end();
      }
    }
    return Boolean.TRUE;
  }

  private String failedItemIdsInWhere(List<String> itemIds, String actionItemType) {
    // The item ids are bound, and the type key is quoted into the SQL from the enum constant.
    return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_id IN(" +
        DbSchemaHelper.placeholders(itemIds.size()) +
        ") AND item_type='" + actionItemType + "')";
  }

  private String failedItemIdsWhere(int size, String actionItemType) {
    // Same clause as failedItemIdsInWhere, but it takes a count, so callers can pass just the id
    // array length.
    return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_id in (" +
        DbSchemaHelper.placeholders(size) + ") AND item_type='" + actionItemType + "')";
  }

  private String failedItemTypeWhere(String actionItemType) {
    // Selects every failed action of one type, whatever item it belongs to.
    return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_type ='" + actionItemType + "')";
  }

  /**
   * Selects the failed actions of one item; the item id is bound as the only argument.
   */
  private String failedItemWhere(String actionItemType) {
    return "id in (SELECT action_id FROM id_to_failed_actions_map WHERE item_id = ? AND item_type='"
        + actionItemType + "')";
  }

  private Boolean deleteFailedAction(FailedActionType actionItemType, String actionId) throws Exception {
    if (actionItemType != null) {
      com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();

      try {
        String failedActionTableName = actionItemType.getItemTableName();
        // Both deletes match the action id directly, so their order does not matter here.
        briteDb.delete(
            failedActionTableName,
            "id = ?",
            actionId);
        briteDb.delete(
            "id_to_failed_actions_map",
            "action_id = ?",
            actionId);
        transaction.markSuccessful();
      } finally {
        transaction.end();
      }
    }
    return Boolean.TRUE;
  }

  private Boolean deleteFailedActionItem(FailedActionType actionItemType, String itemId) throws Exception {
    if (actionItemType != null) {
      com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();
      try {
        String tableName = actionItemType.getItemTableName();
        // The action rows go first, because failedItemWhere reads the map rows that the next
        // delete removes.
        briteDb.delete(
            tableName,
            failedItemWhere(actionItemType.getTableName()),
            itemId);
        briteDb.delete(
            "id_to_failed_actions_map",
            "item_id = ? AND item_type = ?",
            itemId, actionItemType.getTableName());

        transaction.markSuccessful();
      } finally {
        transaction.end();
      }

    }
    return Boolean.TRUE;
  }

  public Observable<Boolean> deleteFailedItems(List<String> itemIds, FailedActionType actionItemType) {
    if (actionItemType != null) {
      // An empty list returns true before any SQL is built.
      if (itemIds.size() == 0) {
        return Observable.just(Boolean.TRUE);
      }
      String[] itemIdsArray = itemIds.toArray(new String[0]);
      // Build the list of selection args.
      List<String> selectionArgs = new ArrayList<>(itemIds);
      selectionArgs.add(actionItemType.getTableName());
      String[] selectionArgsArray = selectionArgs.toArray(new String[0]);

      com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();

      try {
        String failedActionTableName = actionItemType.getItemTableName();
        // The action rows go before the map rows, for the same subquery reason as in
        // deleteFailedActions.
        briteDb.delete(
            failedActionTableName,
            failedItemIdsWhere(itemIds.size(), actionItemType.getTableName()),
            itemIdsArray);
        briteDb.delete(
            "id_to_failed_actions_map",
            "item_id in ( " + DbSchemaHelper.placeholders(itemIds.size()) + " ) " +
                " AND item_type = ? ",
            selectionArgsArray);

        transaction.markSuccessful();
      } finally {
        transaction.end();
      }
    }
    return Observable.just(Boolean.TRUE);
  }

  public Observable<Boolean> deletePaginationFailures(@NonNull String entityGuid) {
    com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = openTransaction();

    try {
      // The pagination failure row is matched by id. Its map rows are matched by the pagination
      // key together with that same id as action_id.
      briteDb.delete(
          "failed_pagination_actions",
          "id = ?",
          entityGuid);
      briteDb.delete(
          "id_to_failed_actions_map",
          "item_type = ?  AND action_id = ?",
          FailedActionType.PAGINATION_FAILURE.getTableName(),
          entityGuid);

      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
    return Observable.just(Boolean.TRUE);
  }

  /**
   * Returns the comparison for a nullable value and adds the value to the arguments when it is not null.
   */
  private String nullOrEqualsClause(final String value, List<String> whereArgs) {
    // Example: a null value returns " IS NULL " and adds nothing. A value x returns " = ? " and
    // appends x, keeping the arguments in marker order.
    if (value == null) {
      return " IS NULL ";
    }
    whereArgs.add(value);
    return " = ? ";
  }

  /**
   * Update the given values of the rows matching the where column, which may be null.
   *
   * @param t           Table to update.
   * @param value       Values to set.
   * @param whereColumn Column to match.
   * @param whereValue  Value to match, or null to match rows where the column is null.
   */
  public void updateWhereNullable(final String t,
                                  final ContentValues value,
                                  final String whereColumn,
                                  @Nullable final String whereValue) {
    // IS NULL is needed because column = NULL matches no row in SQL.
    if (whereValue == null) {
      briteDb.update(t,
          SQLiteDatabase.CONFLICT_NONE,
          value,
          whereColumn + " IS NULL ");
    } else {
      briteDb.update(t,
          SQLiteDatabase.CONFLICT_NONE,
          value,
          whereColumn + " = ? ",
          whereValue);
    }
  }

  //#endregion

  public Observable<List<IssueTemplateEntity>> getRecentTemplates2(String projectId, int limit) {
    // The limit is passed to the DAO as given.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getIssueTemplateDao().getRecentTemplates(projectId, limit).toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public void insertIssueTemplateInfo(IssueTemplateAdditionalInfoEntity info) {
    database.getIssueTemplateDao().insert(info);
  }

  public Observable<List<CategoryWithRootCauses>> getCategories2(String issueTypeId) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRootCauseDao().getCategories(issueTypeId).toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<CategoryWithRootCauses>> getCategoriesForType2(String projectId, String issueTypeId) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRootCauseDao().getCategoriesForType(projectId, issueTypeId).toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<List<RootCause>> getRootCauses2(List<String> categoryIds) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRootCauseDao().getRootCauses(categoryIds).toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public Observable<CategoryWithRootCauses> getCategoryForRootCause2(String projectId, String rootCauseId) {
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRootCauseDao().getCategoryForRootCause(rootCauseId, projectId).toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  public void insertCategoryMappings2(List<CategoryMapping> mappings) {
    database.getRootCauseDao().insertCategoryMappings(mappings);
  }

  public void deleteCategoryMappings2(List<CategoryMapping> mappings) {
    database.getRootCauseDao().deleteCategoryMappings(mappings);
  }

  /**
   * Inserts categories and root causes, then deletes the stored root causes of those categories
   * that are not in the given list.
   */
  public Observable<Boolean> insertCategoriesWithCauses(List<Category> categories, List<RootCause> rootCauses) {
    // Both inserts run at once, when this method is called. Only the stale-cause cleanup below
    // waits for subscription.
    database.getRootCauseDao().insertCategories(categories);
    database.getRootCauseDao().insertRootCauses(rootCauses);

    final List<String> categoryIds = new ArrayList<>(categories.size());
    for (Category category : categories) {
      categoryIds.add(category.getId());
    }

    // Trace: category c1 has stored causes r1, r2 and r3, and the given list holds r1 and r2. Only
    // r3 passes the filter, and toList collects it for deleteRootCauses2. If no cause is stale,
    // the delete gets an empty list.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Observable(database.getRootCauseDao().getRootCausesForCategories(categoryIds).toObservable()
        .flatMapIterable(list -> asIterable(list))
        .filter((rootCause) -> isNotInList(rootCauses, rootCause))
        .toList()
        .map((staleRootCauses) -> deleteRootCauses2(staleRootCauses))
        .toObservable(), io.reactivex.BackpressureStrategy.LATEST);
  }

  private static Iterable<RootCause> asIterable(List<RootCause> rootCauses) throws Exception {
    return rootCauses;
  }

  private static boolean isNotInList(List<RootCause> rootCauses, RootCause rootCause) throws Exception {
    // contains uses RootCause.equals, so a cause counts as kept when it is equal to one in the
    // given list.
    return !rootCauses.contains(rootCause);
  }

  public void deleteCategories2(List<Category> categories) {
    database.getRootCauseDao().deleteCategories(categories);
  }

  private Boolean deleteRootCauses2(List<RootCause> rootCauses) throws Exception {
    database.getRootCauseDao().deleteRootCauses(rootCauses);
    return Boolean.TRUE;
  }

  private static List<String> readOxygenIds(com.squareup.sqlbrite3.SqlBrite.Query query) {
    List<String> oxygenIds;
    // try-with-resources closes the cursor after each run. A null cursor yields an empty list.
    try (Cursor cursor = query.run()) {
      oxygenIds = new ArrayList<>();
      if (cursor != null) {
        // The column index is looked up once, then reused for every row.
        int columnIndex = cursor.getColumnIndex("oxygen_id");
        while (cursor.moveToNext()) {
          oxygenIds.add(cursor.getString(columnIndex));
        }
      }
    }
    return oxygenIds;
  }

  private static List<String> readOxygenIds2(com.squareup.sqlbrite3.SqlBrite.Query query) {
    List<String> oxygenIds;
    try (Cursor cursor = query.run()) {
      oxygenIds = new ArrayList<>();
      if (cursor != null) {
        int columnIndex = cursor.getColumnIndex("oxygen_id");
        while (cursor.moveToNext()) {
          oxygenIds.add(cursor.getString(columnIndex));
        }
      }
    }
    return oxygenIds;
  }

  private static String readItemId(Cursor cursor) throws Exception {
    // Reads the item_id column of the current row, as positioned by SqlBrite.
    return cursor.getString(cursor.getColumnIndex("item_id"));
  }

  private static FailedActionType readFailedActionType(Cursor cursor) throws Exception {
    // Column 0 is item_type, the only column getFailedActionType selects. A key with no constant
    // yields null.
    return FailedActionType.fromTableName(cursor.getString(0));
  }

  private static Integer readCount(Cursor cursor) throws Exception {
    // No move is needed, because SqlBrite's one-row mapping has already placed the cursor on the
    // row.
    return cursor.getInt(0);
  }

  private static Integer readActionCount(Cursor cursor) throws Exception {
    // moveToFirst lands on the same single row. A null cursor or no row gives 0.
    if (cursor != null && cursor.moveToFirst()) {
      return cursor.getInt(0);
    }
    return 0;
  }

  private static Integer readItemCount(Cursor cursor) throws Exception {
    if (cursor != null && cursor.moveToFirst()) {
      return cursor.getInt(0);
    }
    return 0;
  }

  private static CompanyEntity nullIfBlankCompany(CompanyEntity entity) {
    // A null or empty id, as carried by the stub, becomes null. Real rows pass through unchanged.
    return AppUtils.isNullOrEmpty(entity.id()) ? null : entity;
  }

  private static LbsEntity nullIfBlankLbs(LbsEntity entity) {
    // Same check as nullIfBlankTopLevelLbs, used by getLbsById.
    return AppUtils.isNullOrEmpty(entity.getId()) ? null : entity;
  }

  private static LbsEntity nullIfBlankTopLevelLbs(LbsEntity entity) {
    return AppUtils.isNullOrEmpty(entity.getId()) ? null : entity;
  }

  private static ProjectExtraDataEntity nullIfBlankProjectExtra(ProjectExtraDataEntity entity) {
    // The stub's empty project id turns into null here.
    return AppUtils.isNullOrEmpty(entity.projectId()) ? null : entity;
  }
}
