package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.SheetComparable;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Base class for common issue attributes, extended by {@link BribeRiaAttributes}
 */
public abstract class BaseIssueAttributes implements Parcelable, SheetComparable {

  @g8.b_2("created_at")
  public abstract String createdAt();

  @g8.b_2("synced_at")
  @Nullable
  public abstract String syncedAt();

  @g8.b_2("updated_at")
  @Nullable
  public abstract String updatedAt();

  @g8.b_2("close_version")
  @Nullable
  public abstract Integer closeVersion();

  @g8.b_2("closed_at")
  @Nullable
  public abstract String closedAt();

  @g8.b_2("closed_by")
  @Nullable
  public abstract String closedBy();

  @g8.b_2("created_by")
  @Nullable
  public abstract String createdBy();

  @g8.b_2("starting_version")
  @Nullable
  public abstract Integer startingVersion();

  public abstract String title();

  @Nullable
  public abstract String description();

  @Nullable
  @g8.b_2("location_description")
  public abstract String locationDescription();

  @Nullable
  @g8.b_2("target_urn")
  public abstract String targetUrn();

  @g8.b_2("due_date")
  @Nullable
  public abstract String dueDate();

  @Nullable
  public abstract String identifier();

  public abstract String status();

  @g8.b_2("assigned_to")
  @Nullable
  public abstract String assignedTo();

  @g8.b_2("assigned_to_type")
  @Nullable
  public abstract String assignedToType();

  @Nullable
  public abstract String answer();

  @g8.b_2("answered_at")
  @Nullable
  public abstract String answeredAt();

  @g8.b_2("answered_by")
  @Nullable
  public abstract String answeredBy();

  @g8.b_2("pushpin_attributes")
  @Nullable
  public abstract PushpinAttributes pushpinAttributes();

  @g8.b_2("permitted_attributes")
  @Nullable
  public abstract List<String> permittedAttributesRaw();

  @g8.b_2("permitted_statuses")
  @Nullable
  public abstract List<String> permittedStatusesRaw();

  @g8.b_2("sheet_metadata")
  @Nullable
  public abstract SheetMetadata sheetMetadata();


  @Override
  public String sheetGuid() {
    return sheetMetadata().sheetGuid();
  }

  /**
   * Same precondition as sheetGuid: sheetMetadata() must be non-null.
   */
  @Override
  public String sheetName() {
    return sheetMetadata().sheetName();
  }

  public abstract ContentValues toContentValues();

  /**
   * Returns the raw base builder. Subclasses narrow the return type, as BribeRiaAttributes does
   * with its own Builder.
   */
  public abstract BaseBuilder toBuilder();

  /**
   * The builder is self-typed, so each setter returns the concrete subclass builder. Chains can
   * then mix base and subclass setters without casts. The unchecked suppression covers the raw
   * BaseBuilder bound.
   */
  @SuppressWarnings("unchecked")
  public abstract static class BaseBuilder<T extends BaseBuilder> {
    public abstract T setCreatedAt(String createdAt);
    public abstract T setSyncedAt(String syncedAt);
    public abstract T setUpdatedAt(String updatedAt);
    public abstract T setCloseVersion(Integer closeVersion);
    public abstract T setClosedAt(String closedAt);
    public abstract T setClosedBy(String closedBy);
    public abstract T setCreatedBy(String createBy);
    public abstract T setStartingVersion(Integer startingVersion);
    public abstract T setTitle(String title);
    public abstract T setDescription(String description);
    public abstract T setLocationDescription(String locationDescription);
    public abstract T setTargetUrn(String targetUrn);
    public abstract T setDueDate(String dueDate);
    public abstract T setIdentifier(String identifier);
    public abstract T setStatus(String status);
    public abstract T setAssignedTo(String assignedTo);
    public abstract T setAssignedToType(String assignedToType);
    public abstract T setAnswer(String answer);
    public abstract T setAnsweredAt(String answeredAt);
    public abstract T setAnsweredBy(String answeredBy);
    public abstract T setPushpinAttributes(PushpinAttributes pushpinAttributes);
    public abstract T setPermittedAttributesRaw(List<String> permittedAttributesRaw);
    public abstract T setPermittedStatusesRaw(List<String> permittedStatusesRaw);
    public abstract T setSheetMetadata(SheetMetadata sheetMetadata);

    /**
     * Subclass builders override this to return their own type.
     */
    public abstract BaseIssueAttributes build();
  }
}
