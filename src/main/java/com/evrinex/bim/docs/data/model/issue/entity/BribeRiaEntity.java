/*
 * Defines the field issue model on top of the shared issue entity. It fixes the table name, the
 * issue type and BribeRiaAttributes as the attributes type. It supplies factories that build one
 * from a Builder, a database Cursor or Gson JSON. Status and location filtering read from those
 * attributes, and ordering goes by id only.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.common.BaseIssueRelationships;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaAttributes;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A field issue, stored in the field_issue table.
 */
public abstract class BribeRiaEntity extends BaseIssueEntity implements Comparable<BribeRiaEntity> {

  public static final String TABLE_NAME = "field_issue";

  public static Builder builder() {
    // The returned object is a BribeRiaEntityBase.Builder, typed as the abstract Builder below.
    return new BribeRiaEntityBase.Builder();
  }

  public static BribeRiaEntity create(Cursor cursor) {
    return $$$AutoValue_BribeRiaEntity.createFromCursor(cursor);
  }

  public static TypeAdapter<BribeRiaEntity> typeAdapter(Gson gson) {
    return new $AutoValue_BribeRiaEntity.GsonTypeAdapter(gson);
  }

  /**
   * Narrows the base attributes type while keeping the same "attributes" JSON key.
   */
  @com.google.gson.annotations.SerializedName("attributes")
  @Override
  public abstract BribeRiaAttributes attrs();

  @Override
  public abstract Builder toBuilder();

  @Override
  public abstract ContentValues toContentValues();

  @Override
  public IssueType getIssueType() {
    return IssueType.BribeRia;
  }

  /**
   * An unknown status reads as DRAFT.
   */
  @Override
  public BribeRiaStatus getStatus() {
    return BribeRiaStatus.findByValue(attrs().status());
  }

  @Override
  public String getFilterLocation() {
    // The base gives null here, but a field issue filters by its lbs location id.
    return attrs().lbsLocationId();
  }

  @Override
  public String tableName() {
    return TABLE_NAME;
  }

  /**
   * Orders by id, so that one issue compares equal to itself in another list (ListDiff).
   */
  @Override
  public int compareTo(BribeRiaEntity other) {
    // A null id sorts after any non-null id, and two null ids compare 0. For example, id "a"
    // against null gives -1.
    return compareNullable(id(), other.id());
  }

  /**
   * Each setter is redeclared to return this Builder, so chained calls keep access to setAttrs and
   * to a build() typed as BribeRiaEntity.
   */
  public abstract static class Builder extends BaseIssueEntity.BaseBuilder<Builder> {
    @Override
    public abstract Builder setType(String type);

    @Override
    public abstract Builder setId(String id);

    @Override
    public abstract Builder setContainerId(String containerId);

    @Override
    public abstract Builder setSyncStatus(String syncStatus);

    @Override
    public abstract Builder setSyncCounter(Integer syncCounter);

    @Override
    public abstract Builder setTmpLocalId(String tmpLocalId);

    public abstract Builder setAttrs(BribeRiaAttributes attrs);

    @Override
    public abstract Builder setRelationships(BaseIssueRelationships relationships);

    @Override
    public abstract BribeRiaEntity build();
  }
}
