/*
 * Adds issue properties such as owner, type ids, location and custom attributes to the base set.
 * It exposes factories that build instances from a builder, a Cursor, positional arguments or a
 * Gson type adapter. Two lazily filled caches turn raw values into richer forms: the permitted
 * status strings become a set of status values, and the wrapped custom attributes value becomes a
 * list of description objects. The custom attribute methods all work on that one cached list, so a
 * value changed through updateCustomAttributeById is seen by later lookups on the same instance.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import app.sync.CustomAttributeJson;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BribeRiaAttributes extends BaseIssueAttributes {

  @com.google.gson.annotations.SerializedName("owner")
  @Nullable
  public abstract String owner();

  @com.google.gson.annotations.SerializedName("issue_type_id")
  @Nullable
  public abstract String issueTypeId();

  @com.google.gson.annotations.SerializedName("ng_issue_type_id")
  @Nullable
  public abstract String issueNGTypeId();

  @com.google.gson.annotations.SerializedName("ng_issue_subtype_id")
  @Nullable
  public abstract String issueSubTypeId();

  @com.google.gson.annotations.SerializedName("root_cause_id")
  @Nullable
  public abstract String rootCauseId();

  @com.google.gson.annotations.SerializedName("lbs_location")
  @Nullable
  public abstract String lbsLocationId();

  @com.google.gson.annotations.SerializedName("snapshot_urn")
  @Nullable
  public abstract String snapshotUrn();

  @com.google.gson.annotations.SerializedName("quality_urns")
  @Nullable
  public abstract List<String> qualityUrns();

  @com.google.gson.annotations.SerializedName("custom_attributes")
  @Nullable
  public abstract JsonElementStringWrapper customAttributesDescriptionsRaw();

  @Nullable
  public abstract Boolean isCreatedFromOfflineChecklist();

  @com.google.gson.annotations.SerializedName("permitted_actions")
  @Nullable
  public abstract List<String> permittedActions();

  @Override
  public abstract Builder toBuilder();

  public static Builder builder() {
    return new $$$$AutoValue_BribeRiaAttributes.Builder();
  }

  public static BribeRiaAttributes create(Cursor cursor) {
    return $$$AutoValue_BribeRiaAttributes.createFromCursor(cursor);
  }

  /**
   * Argument order must match the AutoValue_BribeRiaAttributes constructor, which also fixes the
   * parcel order.
   */
  public static BribeRiaAttributes create(String createdAt, String syncedAt, String updatedAt,
      Integer closeVersion, String closedAt, String closedBy, String createdBy, Integer startingVersion,
      String title, String description, String locationDescription, String targetUrn, String dueDate,
      String identifier, String status, String assignedTo, String assignedToType, String answer,
      String answeredAt, String answeredBy, PushpinAttributes pushpinAttributes,
      List<String> permittedAttributesRaw, List<String> permittedStatusesRaw, SheetMetadata sheetMetadata,
      String owner, String issueTypeId, String issueNGTypeId, String issueSubTypeId, String rootCauseId,
      String lbsLocationId, String snapshotUrn, List<String> qualityUrns,
      JsonElementStringWrapper customAttributesDescriptionsRaw, Boolean isCreatedFromOfflineChecklist,
      List<String> permittedActions) {
    return new AutoValue_BribeRiaAttributes(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy,
        createdBy, startingVersion, title, description, locationDescription, targetUrn, dueDate, identifier,
        status, assignedTo, assignedToType, answer, answeredAt, answeredBy, pushpinAttributes,
        permittedAttributesRaw, permittedStatusesRaw, sheetMetadata, owner, issueTypeId, issueNGTypeId,
        issueSubTypeId, rootCauseId, lbsLocationId, snapshotUrn, qualityUrns, customAttributesDescriptionsRaw,
        isCreatedFromOfflineChecklist, permittedActions);
  }

  public static TypeAdapter<BribeRiaAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_BribeRiaAttributes.GsonTypeAdapter(gson);
  }

  /**
   * Cached value for permitted issue statuses
   */
  private Set<BribeRiaStatus> mPermittedStatuses = null;

  /**
   * Cached value for permitted custom attributes descriptions
   */
  private List<CustomAttributeDescription> mCustomAttributeDescriptions = null;

  /**
   * Get custom attribute description for given id
   *
   * @param id required custom attribute id
   * @return custom attribute with given id or null if attribute is not found
   */
  public CustomAttributeDescription getCustomAttributeById(final String id) {

    // Linear scan of the cached list that returns the first match. id must be non-null because it
    // is the receiver of equals, while an attribute with a null id simply fails to match.
    for (CustomAttributeDescription attr : getCustomAttributes()) {
      if (id.equals(attr.getId())) {
        return attr;
      }
    }
    // A missing id is logged as an error and reported by the null return, so callers must check
    // for null.
    logging.Logger.e("There is no custom attribute with id = %s", id);
    return null;
  }

  /**
   * Returns list of custom attributes descriptions, parsed once from the raw value and then cached
   */
  public List<CustomAttributeDescription> getCustomAttributes() {

    // The list is parsed at most once per instance as long as parsing gives a non-null list; a
    // null result is not cached, so parsing runs again on the next call. The cache is not written
    // to the parcel, so an unparcelled copy starts empty and parses again.
    if (mCustomAttributeDescriptions == null) {
      mCustomAttributeDescriptions =
          CustomAttributeJson.parseDescriptions(customAttributesDescriptionsRaw());
    }
    return mCustomAttributeDescriptions;
  }

  public Set<BribeRiaStatus> permittedStatuses() {

    // The set is built on the first call and the same set object is returned every time, so a
    // caller that changes it changes what later callers see.
    if (mPermittedStatuses == null) {
      mPermittedStatuses = new HashSet<>();

      // A null raw list yields an empty set rather than null.
      if (permittedStatusesRaw() != null) {
        for (String status : permittedStatusesRaw()) {
          // Strings for which findByValue returns null are skipped, and duplicates collapse in the
          // set. For example, three raw strings where two name the same status and one matches
          // none give a set of one status.
          BribeRiaStatus bribeRiaStatus = BribeRiaStatus.findByValue(status, null);

          if (bribeRiaStatus != null) {
            mPermittedStatuses.add(bribeRiaStatus);
          }
        }
      }
    }

    return mPermittedStatuses;
  }

  /**
   * Updates custom attribute value with given id
   *
   * @param attr custom attribute holding the id to look up and the new value
   * @return Updated list of custom attributes or null if attribute is not found
   */
  public List<CustomAttributeDescription> updateCustomAttributeById(CustomAttributeDescription attr) {

    // This is the cached list itself, so the change made below is visible to getCustomAttributes
    // and getCustomAttributeById on this instance.
    List<CustomAttributeDescription> newCustomAttributeDescriptions = getCustomAttributes();

    for (CustomAttributeDescription tempAttr : newCustomAttributeDescriptions) {
      // attr and its id must be non-null. Only the first matching entry is changed, and only its
      // value is copied from attr.
      if (attr.getId().equals(tempAttr.getId())) {
        tempAttr.setValue(attr.getValue());
        // Returns the same list object that getCustomAttributes holds.
        // customAttributesDescriptionsRaw() keeps its earlier value; only the parsed cache carries
        // the new one.
        return newCustomAttributeDescriptions;
      }
    }

    logging.Logger.e("There is no custom attribute with id = %s", attr.toString());
    return null;
  }

  public abstract static class Builder extends BaseBuilder<Builder> {
    public abstract Builder setOwner(String owner);
    public abstract Builder setIssueTypeId(String issueTypeId);
    public abstract Builder setIssueNGTypeId(String issueNGTypeId);
    public abstract Builder setIssueSubTypeId(String issueSubTypeId);
    public abstract Builder setRootCauseId(String rootCauseId);
    public abstract Builder setLbsLocationId(String lbsLocationId);
    public abstract Builder setSnapshotUrn(String snapshotUrn);
    public abstract Builder setQualityUrns(List<String> qualityUrns);
    public abstract Builder setCustomAttributesDescriptionsRaw(JsonElementStringWrapper customAttributesDescriptionsRaw);
    public abstract Builder setIsCreatedFromOfflineChecklist(Boolean isCreatedFromOfflineChecklist);
    public abstract Builder setPermittedActions(List<String> permittedActions);

    /**
     * Narrowed so callers of build() get BribeRiaAttributes without a cast.
     */
    @Override
    public abstract BribeRiaAttributes build();
  }
}
