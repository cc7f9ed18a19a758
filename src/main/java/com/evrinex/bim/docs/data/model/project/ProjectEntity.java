package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.evrinex.bim.docs.data.model.action.ActionData;
import com.gabrielittner.auto.value.cursor.ColumnName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

/**
 * Defines a class for the Projects table.
 */
public abstract class ProjectEntity implements Comparable<ProjectEntity>, Parcelable, DbEntity, ActionData, UpdatableDbEntity {

  /**
   * Returns a type adapter which can be used to help parse the JSON representation of this object when it is
   * downloaded. The type adapters are managed by AutoValue.
   *
   * @param gson reference to the gson object that needs to create the type adapter.
   * @return the type adapter for this object.
   */
  public static TypeAdapter<ProjectEntity> typeAdapter(final Gson gson) {
    // Each call builds a new adapter bound to the given Gson instance.
    return new $AutoValue_ProjectEntity.GsonTypeAdapter(gson);
  }

  public abstract String id();

  /**
   * name and title are parcelled as plain strings without a presence marker, the same as id.
   */
  public abstract String name();

  public abstract String title();

  @Nullable
  @ColumnName("root_urn")
  public abstract String rootUrn();

  /**
   * Return the ID of project folder on the OSS.
   *
   * @return project folder id on the OSS
   */
  @Nullable
  @ColumnName("urn")
  public abstract String urn();

  /**
   * Returns the project folder ID on the OSS.
   *
   * @return base folder ID on the OSS
   */
  @Nullable
  @ColumnName("normal_folder_urn")
  public abstract String normalFolderUrn();


  /**
   * Returns identifier of the plans folder in the OSS.
   *
   * @return plans folder ID on the OSS
   */
  @Nullable
  @ColumnName("plans_folder_urn")
  public abstract String plansFolderUrn();

  /**
   * Returns identfier of the 'Uploads' folder in the OSS.
   *
   * @return 'Uploads' folder ID on the OSS.
   */
  @Nullable
  @ColumnName("drawing_folder_urn")
  public abstract String drawingFolderUrn();

  /**
   * Returns the photos folder identifier in the OSS.
   *
   * @return photos folder
   */
  @Nullable
  @ColumnName("photos_folder_urn")
  public abstract String photosFolderUrn();

  /**
   * Returns the account status object.
   *
   * @return object containing account status
   */
  @Nullable
  @ColumnName("account_status")
  public abstract AccountStatus accountStatus();

  /**
   * Returns the identifier of the 'issue' container.
   *
   * @return issue container identifier
   */
  @Nullable
  @ColumnName("issue_container_id")
  public abstract String issueContainerId();

  /**
   * Returns the identifier of the 'rfi' container.
   *
   * @return rfi container identifier
   */
  @Nullable
  @ColumnName("rfi_container_id")
  public abstract String rfiContainerId();

  /**
   * Returns the identifier of the 'lbs' container.
   *
   * @return lbs container identifier
   */
  @Nullable
  @ColumnName("lbs_container_id")
  public abstract String lbsContainerId();

  /**
   * Returns the identifier of the 'checklist' container. This value may be null.
   *
   * @return checklist container identifier
   */
  @Nullable
  @ColumnName("checklist_container_id")
  public abstract String checklistContainerId();

  /**
   * Returns the identifier of the 'selranex' container. This value may be null.
   *
   * @return submittals container identifier
   */
  @Nullable
  @ColumnName("selranex_container_id")
  public abstract String selranexContainerId();

  /**
   * Returns the identifier of the project account.
   *
   * @return project account identifier
   */
  @Nullable
  @ColumnName("account_id")
  public abstract String accountId();

  /**
   * Returns the account display name.
   *
   * @return account display name
   */
  @Nullable
  @ColumnName("account_display_name")
  public abstract String accountDisplayName();

  /**
   * Returns a flag that will determine if we will allow TB numbers to be added to a project folder.
   *
   * @return if True, we will not allow entering of TB numbers in a project folder, otherwise we will allow it.
   */
  @ColumnName("tb_number_only")
  public abstract Boolean isNewProject();

  /**
   * Indicates if folder full path is enabled for the project.
   *
   * @return {@code true} if folder full path is enabled.
   */
  @Nullable
  @ColumnName("folder_full_path_enabled")
  public abstract Boolean isFolderFullPathEnabled();

  /**
   * Returns the identifier of the daily logs container, which is the 'checklist' container. This value may be null.
   *
   * @return daily logs container identifier
   */
  @Nullable
  public String dailyLogsContainerId() {
    // Daily logs have no field of their own and always return the checklist container id. Changing
    // checklistContainerId changes this value too.
    return checklistContainerId();
  }

  /**
   * Falls back to the issue container when no RFI container is set. Returns null only when both
   * ids are null.
   */
  public String getRfiContainerId() {
    return rfiContainerId() == null ? issueContainerId() : rfiContainerId();
  }

  public abstract ProjectEntity.Builder toBuilder();

  /**
   * Returns a ProjectEntity.Builder instance to create and modify this object.
   *
   * @return the Builder instance.
   */
  public static ProjectEntity.Builder builder() {
    return new $$$$AutoValue_ProjectEntity.Builder();
  }

  /**
   * Returns a ContentValues instance populated with values from this object.
   *
   * @return ContentValues instance
   */
  @Override
  public abstract ContentValues toContentValues();

  /**
   * Creates an object from a cursor.
   *
   * @param cursor reference to Cursor object.
   * @return the object populated with values from the Cursor.
   */
  public static ProjectEntity create(Cursor cursor) {
    return $$$AutoValue_ProjectEntity.createFromCursor(cursor);
  }

  /**
   * Nested class to build this object.
   */
  public abstract static class Builder {

    /**
     * @param id id of the project
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setId(String id);

    /**
     * @param name name of the project
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setName(String name);

    /**
     * @param title title of the project
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setTitle(String title);

    /**
     * @param rootUrn unique id for the project in the OSS.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setRootUrn(String rootUrn);

    /**
     * @param urn id of the project folder in the OSS.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setUrn(String urn);

    /**
     * @param normalFolderUrn id of the normal folder in OSS.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setNormalFolderUrn(String normalFolderUrn);

    /**
     * @param plansFolderUrn id of the plans folder in OSS.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setPlansFolderUrn(String plansFolderUrn);

    /**
     * @param drawingFolderUrn id of the 'Uploads' folder in OSS.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setDrawingFolderUrn(String drawingFolderUrn);

    /**
     * @param photosFolderUrn id of the photos folder in the OSS.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setPhotosFolderUrn(String photosFolderUrn);

    /**
     * @param status status of the account associated with this object.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setAccountStatus(AccountStatus status);

    /**
     * @param id the id of the issue container.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setIssueContainerId(String id);

    /**
     * @param id the id of the rfi container.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setRfiContainerId(String id);

    /**
     * @param id the id of the lbs container.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setLbsContainerId(String id);

    /**
     * @param id the id of the checklist container.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setChecklistContainerId(String id);

    /**
     * @param id the id of the selranex container.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setSelranexContainerId(String id);

    /**
     * @param id the id of the account associated with this object.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setAccountId(String id);

    /**
     * @param name the account name of the account associated with this object.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setAccountDisplayName(String name);

    /**
     * @param isNewProject a flag that will determine if we will not allow users to enter TB numbers while
     * adding a project folder.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setIsNewProject(Boolean isNewProject);

    /**
     * @param isFolderFullPathEnabled a flag that will determine if folder full path is enabled for the project.
     * @return reference to the builder object to continue building.
     */
    public abstract Builder setIsFolderFullPathEnabled(Boolean isFolderFullPathEnabled);

    /**
     * Returns an instance of the object that this build will create.
     *
     * @return reference to the final object produced by this builder.
     */
    public abstract ProjectEntity build();
  }

  /**
   * Returns the project in JSON string representation.
   *
   * @return project in JSON.
   */
  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }

  /**
   * Method accepts a JSON string that represents containing information for a project and parses and returns a
   * project object.
   *
   * @param json of type String JSON representation of a project.
   * @return a new ProjectEntity object with the fields initialized.
   */
  public static ProjectEntity create(String json) {
    return AppUtils2.getAutoValueGson().fromJson(json, ProjectEntity.class);
  }

  /**
   * Overriding compareTo so that {@code java.util.Collections#sort(List)} can be used to sort the list of projects.
   *
   * @param project to be compared for sorting.
   * @return the value returned by comparing the id attributes of the 2 objects being compared to ensure
   * correct ordering.
   */
  @Override
  public int compareTo(@NonNull ProjectEntity project) {
    // Sorts by id alone, in natural String order (case-sensitive, by character code). For example
    // "P10" sorts before "P9". Two projects with the same id compare as 0 even if their other
    // fields differ.
    return this.id().compareTo(project.id());
  }

  @Override
  public String tableName() {
    // Together with primaryKeyColumnName and primaryKeyValue, this names the table and key that
    // the DbEntity interface uses for this object.
    return "project";
  }

  @Override
  public String primaryKeyColumnName() {
    // Must stay "id" to pair with primaryKeyValue, which returns id().
    return "id";
  }

  @Override
  public String primaryKeyValue() {
    return id();
  }
}
