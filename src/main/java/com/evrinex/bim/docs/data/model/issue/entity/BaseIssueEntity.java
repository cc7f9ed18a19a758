package com.evrinex.bim.docs.data.model.issue.entity;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BaseIssueAttributes;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.assignee2.ListIdentifiable;
import app.issue.model.FilterState;
import app.util.AppUtils2;
import app.widget.WidgetItemData;
import sync2.RfiSyncStatus;

/**
 * Properties shared by every issue kind. The kind is told by {@link #getIssueType()}.
 */
public abstract class BaseIssueEntity implements Parcelable, Syncable, ActionData, WidgetItemData, FilterState,
    ListIdentifiable, app.util.SearchFilters.SearchableItem {

  /**
   * The list search matches an issue by its title or its identifier.
   */
  @Override
  public List<String> searchableTerms() {
    return java.util.Arrays.asList(attrs().title(), attrs().identifier());
  }

  /**
   * Issue attributes the server may permit a user to update, by the names it lists in
   * permitted_attributes.
   */
  public enum PermissionType {
    Title("title"),
    Description("description"),
    AssignTo("assigned_to"),
    DueDate("due_date"),
    LocationDescription("location_description"),
    Pushpin("pushpin_attributes"),
    Status("status"),
    Response("answer"),
    Owner("owner"),
    IssueTypeId("ng_issue_type_id"),
    IssueSubTypeId("ng_issue_subtype_id"),
    RootCauseId("root_cause_id"),
    LbsLocation("lbs_location"),
    CustomAttributes("custom_attributes");

    private final String mServerValue;

    PermissionType(String serverValue) {
      mServerValue = serverValue;
    }

    public String value() {
      return mServerValue;
    }
  }

  /**
   * Whether the id is a local one given to an issue that the server has not created yet.
   */
  public static boolean isNewIssue(@Nullable String issueId) {
    return issueId != null && issueId.startsWith(DbEntity.NEW_ENTITY_ID_PREFIX_ORIGINAL);
  }

  /**
   * Compares what the viewer draws for an issue: its id, status, title and pushpin. It orders by
   * id, status and title; two issues that differ only in their pushpin compare as 1, so a zero
   * result means the viewer shows both the same.
   */
  public static Comparator<BaseIssueEntity> getViewerIssueComparator() {
    return (first, second) -> {
      int result = compareNullable(first.id(), second.id());
      if (result == 0) {
        result = compareNullable(first.attrs().status(), second.attrs().status());
      }
      if (result == 0) {
        result = compareNullable(first.attrs().title(), second.attrs().title());
      }
      if (result == 0 && !Objects.equals(first.attrs().pushpinAttributes(), second.attrs().pushpinAttributes())) {
        result = 1;
      }
      return result;
    };
  }

  static int compareNullable(@Nullable String first, @Nullable String second) {
    if (first == null || second == null) {
      return first == null ? (second == null ? 0 : 1) : -1;
    }
    return first.compareTo(second);
  }

  @Nullable
  public abstract String type();

  @Nullable
  @Override
  public abstract String id();

  @com.google.gson.annotations.SerializedName("extra_container_id")
  @Nullable
  public abstract String containerId();

  @com.google.gson.annotations.SerializedName("extra_sync_status")
  @Nullable
  public abstract String syncStatus();

  @Nullable
  public abstract Integer syncCounter();

  @com.google.gson.annotations.SerializedName("extra_tmp_local_id")
  @Nullable
  public abstract String tmpLocalId();

  @com.google.gson.annotations.SerializedName("attributes")
  public abstract BaseIssueAttributes attrs();

  @Nullable
  public abstract BaseIssueRelationships relationships();

  public abstract BaseBuilder toBuilder();

  public abstract IssueType getIssueType();

  /**
   * The issue's status, read from its attributes.
   */
  public abstract BaseIssueStatus getStatus();

  /**
   * Issues of one container form one list (BaseIssueAdapter diffs lists of the same container).
   */
  @Override
  public String listIdentifier() {
    return containerId();
  }

  @Override
  public BaseIssueStatus getFilterStatus() {
    return getStatus();
  }

  @Override
  public String getFilterCreatedBy() {
    return attrs().createdBy();
  }

  @Override
  public String getFilterAssignee() {
    return attrs().assignedTo();
  }

  /**
   * Only field issues carry a location; see BribeRiaEntity.
   */
  @Override
  public String getFilterLocation() {
    return null;
  }

  @Override
  public String getFilterDueDate() {
    return attrs().dueDate();
  }

  @Override
  public String getFilterUpdatedDate() {
    return attrs().updatedAt();
  }

  @Override
  public String getFilterCreationDate() {
    return attrs().createdAt();
  }

  @Override
  public String toJsonString() {
    return AppUtils2.getAutoValueGson().toJson(this);
  }

  @Override
  public SyncStatus getSyncStatus() {
    return SyncStatus.getByValue(syncStatus());
  }

  @Override
  public RfiSyncStatus getRfiSyncStatus() {
    // The stored sync status value, converted on every call.
    return RfiSyncStatus.Companion.fromValue(syncStatus());
  }

  @Override
  public String primaryKeyColumnName() {
    return "id";
  }

  @Override
  public String primaryKeyValue() {
    return id();
  }

  /**
   * Whether the server lets the current user update the given attribute. Issues that exist only
   * on this device may be updated in full.
   */
  public boolean isUpdateAllowed(PermissionType permissionType) {
    return isUpdateAllowed(permissionType, true);
  }

  /**
   * As {@link #isUpdateAllowed(PermissionType)}, with whether an issue that exists only on this
   * device may be updated.
   */
  public boolean isUpdateAllowed(PermissionType permissionType, boolean allowNewIssue) {
    if (isNewIssue(id())) {
      return allowNewIssue;
    }
    List<String> permittedAttributes = attrs().permittedAttributesRaw();
    return permittedAttributes != null && permittedAttributes.contains(permissionType.value());
  }

  @SuppressWarnings("unchecked")
  public abstract static class BaseBuilder<T extends BaseBuilder> {
    public abstract T setType(String type);

    public abstract T setId(String id);

    public abstract T setContainerId(String containerId);

    public abstract T setSyncStatus(String syncStatus);

    public abstract T setSyncCounter(Integer syncCounter);

    public abstract T setTmpLocalId(String tmpLocalId);

    public abstract T setRelationships(BaseIssueRelationships relationships);

    public abstract BaseIssueEntity build();
  }
}
