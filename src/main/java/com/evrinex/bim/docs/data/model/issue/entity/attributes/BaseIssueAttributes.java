/*
 * Declares the issue properties shared by issue attribute types as abstract accessors that
 * concrete classes implement, together with a self-typed builder covering the same set. The
 * SerializedName annotations give each property's snake_case JSON key. The type is both Parcelable
 * and SheetComparable, and the sheet identity it reports comes from the nested sheet metadata.
 * Subclasses add their own accessors and builder setters and supply toContentValues and toBuilder.
 */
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

  /**
   * createdAt, title and status carry no Nullable mark, and the parcel code writes these three
   * without a null marker.
   */
  @com.google.gson.annotations.SerializedName("created_at")
  public abstract String createdAt();

  @com.google.gson.annotations.SerializedName("synced_at")
  @Nullable
  public abstract String syncedAt();

  @com.google.gson.annotations.SerializedName("updated_at")
  @Nullable
  public abstract String updatedAt();

  /**
   * Integer rather than int, so a missing version can be null; in the parcel it becomes a marker
   * plus an int.
   */
  @com.google.gson.annotations.SerializedName("close_version")
  @Nullable
  public abstract Integer closeVersion();

  @com.google.gson.annotations.SerializedName("closed_at")
  @Nullable
  public abstract String closedAt();

  @com.google.gson.annotations.SerializedName("closed_by")
  @Nullable
  public abstract String closedBy();

  @com.google.gson.annotations.SerializedName("created_by")
  @Nullable
  public abstract String createdBy();

  @com.google.gson.annotations.SerializedName("starting_version")
  @Nullable
  public abstract Integer startingVersion();

  public abstract String title();

  @Nullable
  public abstract String description();

  @Nullable
  @com.google.gson.annotations.SerializedName("location_description")
  public abstract String locationDescription();

  @Nullable
  @com.google.gson.annotations.SerializedName("target_urn")
  public abstract String targetUrn();

  @com.google.gson.annotations.SerializedName("due_date")
  @Nullable
  public abstract String dueDate();

  @Nullable
  public abstract String identifier();

  public abstract String status();

  @com.google.gson.annotations.SerializedName("assigned_to")
  @Nullable
  public abstract String assignedTo();

  @com.google.gson.annotations.SerializedName("assigned_to_type")
  @Nullable
  public abstract String assignedToType();

  @Nullable
  public abstract String answer();

  @com.google.gson.annotations.SerializedName("answered_at")
  @Nullable
  public abstract String answeredAt();

  @com.google.gson.annotations.SerializedName("answered_by")
  @Nullable
  public abstract String answeredBy();

  @com.google.gson.annotations.SerializedName("pushpin_attributes")
  @Nullable
  public abstract PushpinAttributes pushpinAttributes();

  @com.google.gson.annotations.SerializedName("permitted_attributes")
  @Nullable
  public abstract List<String> permittedAttributesRaw();

  /**
   * Raw status strings; BribeRiaAttributes.permittedStatuses turns them into a set of status
   * values.
   */
  @com.google.gson.annotations.SerializedName("permitted_statuses")
  @Nullable
  public abstract List<String> permittedStatusesRaw();

  @com.google.gson.annotations.SerializedName("sheet_metadata")
  @Nullable
  public abstract SheetMetadata sheetMetadata();


  /**
   * Reads through sheetMetadata() directly, so calling it requires the sheet metadata to be set;
   * sheetName works the same way.
   */
  @Override
  public String sheetGuid() {
    return sheetMetadata().sheetGuid();
  }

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
   * T is the concrete builder type, so each setter returns the subclass builder and one chain can
   * mix base and subclass setters. For example,
   * BribeRiaAttributes.builder().setTitle(t).setOwner(o) compiles because setTitle returns
   * BribeRiaAttributes.Builder. The bound uses the raw BaseBuilder, which is what the unchecked
   * suppression covers.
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
     * Returns the base type; BribeRiaAttributes.Builder narrows it to BribeRiaAttributes.
     */
    public abstract BaseIssueAttributes build();
  }
}
