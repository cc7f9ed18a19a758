/*
 * Holds one immutable set of twenty nullable raw change values for an issue activity, with a JSON
 * key name on each accessor, plus value equality, hashing and a readable string. Values are built
 * through the nested Builder: its setters record each field, and build passes them in constructor
 * order to AutoValue_IssueChanges, a concrete subclass. Fields are final and set once in the
 * constructor. Lists are kept by reference, so a value shares them with whoever supplied them.
 * equals accepts any IssueChanges and reads the other side only through its accessors.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract, so instances exist only as a subclass; the Builder below creates them as
 * AutoValue_IssueChanges.
 */
abstract class $$AutoValue_IssueChanges extends IssueChanges {

  @Nullable
  private final List<String> answerRaw;
  @Nullable
  private final List<String> statusRaw;
  @Nullable
  private final List<String> assignedToTypeRaw;
  @Nullable
  private final List<String> assignedToRaw;
  @Nullable
  private final List<String> dueDateRaw;
  @Nullable
  private final List<String> descriptionRaw;
  @Nullable
  private final List<String> locationDescriptionRaw;
  @Nullable
  private final List<String> rootCauseIdRaw;
  @Nullable
  private final List<String> ownerRaw;
  @Nullable
  private final List<String> issueTypeIdRaw;
  @Nullable
  private final List<String> issueNGTypeIdRaw;
  @Nullable
  private final List<String> issueSubTypeIdRaw;
  @Nullable
  private final List<String> lbsLocationIdRaw;
  @Nullable
  private final List<String> titleRaw;
  @Nullable
  private final List<String> officialResponseRaw;
  /**
   * A list of lists, so equality compares each inner list element by element and in order.
   */
  @Nullable
  private final List<List<String>> distributionListRaw;
  @Nullable
  private final List<List<String>> coReviewersRaw;
  /**
   * The only field that is not a list; equals and hashCode rely on JsonElementStringWrapper's own
   * equals and hashCode.
   */
  @Nullable
  private final JsonElementStringWrapper customAttributesRaw;
  @Nullable
  private final List<String> suggestedAnswerRaw;
  @Nullable
  private final List<String> customIdentifierRaw;

  /**
   * Most parameters have the same type, List<String>, so swapping two arguments here or in
   * Builder.build still compiles but silently puts values in the wrong fields; keep both in this
   * exact order.
   */
  $$AutoValue_IssueChanges(
      @Nullable List<String> answerRaw,
      @Nullable List<String> statusRaw,
      @Nullable List<String> assignedToTypeRaw,
      @Nullable List<String> assignedToRaw,
      @Nullable List<String> dueDateRaw,
      @Nullable List<String> descriptionRaw,
      @Nullable List<String> locationDescriptionRaw,
      @Nullable List<String> rootCauseIdRaw,
      @Nullable List<String> ownerRaw,
      @Nullable List<String> issueTypeIdRaw,
      @Nullable List<String> issueNGTypeIdRaw,
      @Nullable List<String> issueSubTypeIdRaw,
      @Nullable List<String> lbsLocationIdRaw,
      @Nullable List<String> titleRaw,
      @Nullable List<String> officialResponseRaw,
      @Nullable List<List<String>> distributionListRaw,
      @Nullable List<List<String>> coReviewersRaw,
      @Nullable JsonElementStringWrapper customAttributesRaw,
      @Nullable List<String> suggestedAnswerRaw,
      @Nullable List<String> customIdentifierRaw) {
    // The constructor stores references as given, with no copying or null checks, so mutating a
    // passed list later changes this value's equality and hash.
    this.answerRaw = answerRaw;
    this.statusRaw = statusRaw;
    this.assignedToTypeRaw = assignedToTypeRaw;
    this.assignedToRaw = assignedToRaw;
    this.dueDateRaw = dueDateRaw;
    this.descriptionRaw = descriptionRaw;
    this.locationDescriptionRaw = locationDescriptionRaw;
    this.rootCauseIdRaw = rootCauseIdRaw;
    this.ownerRaw = ownerRaw;
    this.issueTypeIdRaw = issueTypeIdRaw;
    this.issueNGTypeIdRaw = issueNGTypeIdRaw;
    this.issueSubTypeIdRaw = issueSubTypeIdRaw;
    this.lbsLocationIdRaw = lbsLocationIdRaw;
    this.titleRaw = titleRaw;
    this.officialResponseRaw = officialResponseRaw;
    this.distributionListRaw = distributionListRaw;
    this.coReviewersRaw = coReviewersRaw;
    this.customAttributesRaw = customAttributesRaw;
    this.suggestedAnswerRaw = suggestedAnswerRaw;
    this.customIdentifierRaw = customIdentifierRaw;
  }

  /**
   * Each accessor returns the stored reference itself, which may be null, and names its JSON key
   * in SerializedName; here the key is "answer".
   */
  @Nullable
  @SerializedName("answer")
  @Override
  public List<String> answerRaw() {
    return answerRaw;
  }

  @Nullable
  @SerializedName("assigned_to")
  @Override
  public List<String> assignedToRaw() {
    return assignedToRaw;
  }

  @Nullable
  @SerializedName("assigned_to_type")
  @Override
  public List<String> assignedToTypeRaw() {
    return assignedToTypeRaw;
  }

  /**
   * Returns the nested list as stored, with each reviewer entry an inner list of strings.
   */
  @Nullable
  @SerializedName("co_reviewers")
  @Override
  public List<List<String>> coReviewersRaw() {
    return coReviewersRaw;
  }

  @Nullable
  @SerializedName("custom_attributes")
  @Override
  public JsonElementStringWrapper customAttributesRaw() {
    return customAttributesRaw;
  }

  @Nullable
  @SerializedName("custom_identifier")
  @Override
  public List<String> customIdentifierRaw() {
    return customIdentifierRaw;
  }

  @Nullable
  @SerializedName("description")
  @Override
  public List<String> descriptionRaw() {
    return descriptionRaw;
  }

  @Nullable
  @SerializedName("distribution_list")
  @Override
  public List<List<String>> distributionListRaw() {
    return distributionListRaw;
  }

  @Nullable
  @SerializedName("due_date")
  @Override
  public List<String> dueDateRaw() {
    return dueDateRaw;
  }

  /**
   * Same reference returns true at once; otherwise fields are compared one by one and the check
   * stops at the first mismatch.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any IssueChanges implementation can match, because the other side is read through its
    // accessors rather than its fields. Null or another type fails this test and falls through to
    // false.
    if (o instanceof IssueChanges) {
      IssueChanges that = (IssueChanges) o;
      // Per field, two nulls are equal and a null never equals a non-null, so an empty list and
      // null count as different.
      return ((this.answerRaw == null) ? (that.answerRaw() == null) : this.answerRaw.equals(that.answerRaw()))
          && ((this.statusRaw == null) ? (that.statusRaw() == null) : this.statusRaw.equals(that.statusRaw()))
          && ((this.assignedToTypeRaw == null) ? (that.assignedToTypeRaw() == null) : this.assignedToTypeRaw.equals(that.assignedToTypeRaw()))
          && ((this.assignedToRaw == null) ? (that.assignedToRaw() == null) : this.assignedToRaw.equals(that.assignedToRaw()))
          && ((this.dueDateRaw == null) ? (that.dueDateRaw() == null) : this.dueDateRaw.equals(that.dueDateRaw()))
          && ((this.descriptionRaw == null) ? (that.descriptionRaw() == null) : this.descriptionRaw.equals(that.descriptionRaw()))
          && ((this.locationDescriptionRaw == null) ? (that.locationDescriptionRaw() == null) : this.locationDescriptionRaw.equals(that.locationDescriptionRaw()))
          && ((this.rootCauseIdRaw == null) ? (that.rootCauseIdRaw() == null) : this.rootCauseIdRaw.equals(that.rootCauseIdRaw()))
          && ((this.ownerRaw == null) ? (that.ownerRaw() == null) : this.ownerRaw.equals(that.ownerRaw()))
          && ((this.issueTypeIdRaw == null) ? (that.issueTypeIdRaw() == null) : this.issueTypeIdRaw.equals(that.issueTypeIdRaw()))
          && ((this.issueNGTypeIdRaw == null) ? (that.issueNGTypeIdRaw() == null) : this.issueNGTypeIdRaw.equals(that.issueNGTypeIdRaw()))
          && ((this.issueSubTypeIdRaw == null) ? (that.issueSubTypeIdRaw() == null) : this.issueSubTypeIdRaw.equals(that.issueSubTypeIdRaw()))
          && ((this.lbsLocationIdRaw == null) ? (that.lbsLocationIdRaw() == null) : this.lbsLocationIdRaw.equals(that.lbsLocationIdRaw()))
          && ((this.titleRaw == null) ? (that.titleRaw() == null) : this.titleRaw.equals(that.titleRaw()))
          && ((this.officialResponseRaw == null) ? (that.officialResponseRaw() == null) : this.officialResponseRaw.equals(that.officialResponseRaw()))
          && ((this.distributionListRaw == null) ? (that.distributionListRaw() == null) : this.distributionListRaw.equals(that.distributionListRaw()))
          && ((this.coReviewersRaw == null) ? (that.coReviewersRaw() == null) : this.coReviewersRaw.equals(that.coReviewersRaw()))
          && ((this.customAttributesRaw == null) ? (that.customAttributesRaw() == null) : this.customAttributesRaw.equals(that.customAttributesRaw()))
          && ((this.suggestedAnswerRaw == null) ? (that.suggestedAnswerRaw() == null) : this.suggestedAnswerRaw.equals(that.suggestedAnswerRaw()))
          && ((this.customIdentifierRaw == null) ? (that.customIdentifierRaw() == null) : this.customIdentifierRaw.equals(that.customIdentifierRaw()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1000003, then for each field in constructor order XORs in its hash, using 0 for
    // null, and multiplies by 1000003, letting int overflow wrap. Example: with only answerRaw set
    // to an empty list, whose hash is 1, h becomes 1000003 ^ 1 = 1000002 before the first
    // multiply; null and empty therefore hash differently, matching equals.
    int h = 1000003;
    h ^= (answerRaw == null) ? 0 : this.answerRaw.hashCode();
    h *= 1000003;
    h ^= (statusRaw == null) ? 0 : this.statusRaw.hashCode();
    h *= 1000003;
    h ^= (assignedToTypeRaw == null) ? 0 : this.assignedToTypeRaw.hashCode();
    h *= 1000003;
    h ^= (assignedToRaw == null) ? 0 : this.assignedToRaw.hashCode();
    h *= 1000003;
    h ^= (dueDateRaw == null) ? 0 : this.dueDateRaw.hashCode();
    h *= 1000003;
    h ^= (descriptionRaw == null) ? 0 : this.descriptionRaw.hashCode();
    h *= 1000003;
    h ^= (locationDescriptionRaw == null) ? 0 : this.locationDescriptionRaw.hashCode();
    h *= 1000003;
    h ^= (rootCauseIdRaw == null) ? 0 : this.rootCauseIdRaw.hashCode();
    h *= 1000003;
    h ^= (ownerRaw == null) ? 0 : this.ownerRaw.hashCode();
    h *= 1000003;
    h ^= (issueTypeIdRaw == null) ? 0 : this.issueTypeIdRaw.hashCode();
    h *= 1000003;
    h ^= (issueNGTypeIdRaw == null) ? 0 : this.issueNGTypeIdRaw.hashCode();
    h *= 1000003;
    h ^= (issueSubTypeIdRaw == null) ? 0 : this.issueSubTypeIdRaw.hashCode();
    h *= 1000003;
    h ^= (lbsLocationIdRaw == null) ? 0 : this.lbsLocationIdRaw.hashCode();
    h *= 1000003;
    h ^= (titleRaw == null) ? 0 : this.titleRaw.hashCode();
    h *= 1000003;
    h ^= (officialResponseRaw == null) ? 0 : this.officialResponseRaw.hashCode();
    h *= 1000003;
    h ^= (distributionListRaw == null) ? 0 : this.distributionListRaw.hashCode();
    h *= 1000003;
    h ^= (coReviewersRaw == null) ? 0 : this.coReviewersRaw.hashCode();
    h *= 1000003;
    h ^= (customAttributesRaw == null) ? 0 : this.customAttributesRaw.hashCode();
    h *= 1000003;
    h ^= (suggestedAnswerRaw == null) ? 0 : this.suggestedAnswerRaw.hashCode();
    h *= 1000003;
    h ^= (customIdentifierRaw == null) ? 0 : this.customIdentifierRaw.hashCode();
    // The last field is XORed in without a final multiply.
    return h;
  }

  /**
   * The key is "ng_issue_type_id", which does not follow the issueNGTypeId spelling of the Java
   * name.
   */
  @Nullable
  @SerializedName("ng_issue_type_id")
  @Override
  public List<String> issueNGTypeIdRaw() {
    return issueNGTypeIdRaw;
  }

  /**
   * The key uses the "ng_" prefix, although the Java name issueSubTypeIdRaw has none.
   */
  @Nullable
  @SerializedName("ng_issue_subtype_id")
  @Override
  public List<String> issueSubTypeIdRaw() {
    return issueSubTypeIdRaw;
  }

  @Nullable
  @SerializedName("issue_type_id")
  @Override
  public List<String> issueTypeIdRaw() {
    return issueTypeIdRaw;
  }

  /**
   * The key is "lbs_location", without the "_id" that the Java name suggests.
   */
  @Nullable
  @SerializedName("lbs_location")
  @Override
  public List<String> lbsLocationIdRaw() {
    return lbsLocationIdRaw;
  }

  @Nullable
  @SerializedName("location_description")
  @Override
  public List<String> locationDescriptionRaw() {
    return locationDescriptionRaw;
  }

  @Nullable
  @SerializedName("official_response")
  @Override
  public List<String> officialResponseRaw() {
    return officialResponseRaw;
  }

  @Nullable
  @SerializedName("owner")
  @Override
  public List<String> ownerRaw() {
    return ownerRaw;
  }

  @Nullable
  @SerializedName("root_cause_id")
  @Override
  public List<String> rootCauseIdRaw() {
    return rootCauseIdRaw;
  }

  @Nullable
  @SerializedName("status")
  @Override
  public List<String> statusRaw() {
    return statusRaw;
  }

  @Nullable
  @SerializedName("suggested_answer")
  @Override
  public List<String> suggestedAnswerRaw() {
    return suggestedAnswerRaw;
  }

  @Nullable
  @SerializedName("title")
  @Override
  public List<String> titleRaw() {
    return titleRaw;
  }

  @Override
  public String toString() {
    // Fields appear in constructor order; a null shows as "null" and a list uses its own format,
    // for example "answerRaw=[a, b]". Values are printed as they are, so descriptions and other
    // text show in full.
    return "IssueChanges{"
        + "answerRaw=" + answerRaw
        + ", statusRaw=" + statusRaw
        + ", assignedToTypeRaw=" + assignedToTypeRaw
        + ", assignedToRaw=" + assignedToRaw
        + ", dueDateRaw=" + dueDateRaw
        + ", descriptionRaw=" + descriptionRaw
        + ", locationDescriptionRaw=" + locationDescriptionRaw
        + ", rootCauseIdRaw=" + rootCauseIdRaw
        + ", ownerRaw=" + ownerRaw
        + ", issueTypeIdRaw=" + issueTypeIdRaw
        + ", issueNGTypeIdRaw=" + issueNGTypeIdRaw
        + ", issueSubTypeIdRaw=" + issueSubTypeIdRaw
        + ", lbsLocationIdRaw=" + lbsLocationIdRaw
        + ", titleRaw=" + titleRaw
        + ", officialResponseRaw=" + officialResponseRaw
        + ", distributionListRaw=" + distributionListRaw
        + ", coReviewersRaw=" + coReviewersRaw
        + ", customAttributesRaw=" + customAttributesRaw
        + ", suggestedAnswerRaw=" + suggestedAnswerRaw
        + ", customIdentifierRaw=" + customIdentifierRaw
        + "}";
  }

  /**
   * A mutable builder with no validation: any field left unset stays null, and every field may be
   * null even though these fields carry no Nullable mark.
   */
  static class Builder extends IssueChanges.Builder {
    private List<String> answerRaw;
    private List<String> statusRaw;
    private List<String> assignedToTypeRaw;
    private List<String> assignedToRaw;
    private List<String> dueDateRaw;
    private List<String> descriptionRaw;
    private List<String> locationDescriptionRaw;
    private List<String> rootCauseIdRaw;
    private List<String> ownerRaw;
    private List<String> issueTypeIdRaw;
    private List<String> issueNGTypeIdRaw;
    private List<String> issueSubTypeIdRaw;
    private List<String> lbsLocationIdRaw;
    private List<String> titleRaw;
    private List<String> officialResponseRaw;
    private List<List<String>> distributionListRaw;
    private List<List<String>> coReviewersRaw;
    private JsonElementStringWrapper customAttributesRaw;
    private List<String> suggestedAnswerRaw;
    private List<String> customIdentifierRaw;
    /**
     * Package-private, so only code in this package can create a builder.
     */
    Builder() {
    }
    @Override
    public IssueChanges build() {
      // No field is required, so an untouched builder gives an all-null value that equals any
      // other all-null IssueChanges. build can be called more than once, and each result shares
      // the list references the builder holds.
      return new AutoValue_IssueChanges(
          this.answerRaw,
          this.statusRaw,
          this.assignedToTypeRaw,
          this.assignedToRaw,
          this.dueDateRaw,
          this.descriptionRaw,
          this.locationDescriptionRaw,
          this.rootCauseIdRaw,
          this.ownerRaw,
          this.issueTypeIdRaw,
          this.issueNGTypeIdRaw,
          this.issueSubTypeIdRaw,
          this.lbsLocationIdRaw,
          this.titleRaw,
          this.officialResponseRaw,
          this.distributionListRaw,
          this.coReviewersRaw,
          this.customAttributesRaw,
          this.suggestedAnswerRaw,
          this.customIdentifierRaw);
    }
    /**
     * Each setter overwrites the previous value, accepts null to clear it, and returns this so
     * calls can be chained.
     */
    @Override
    public IssueChanges.Builder setAnswerRaw(List<String> answerRaw) {
      this.answerRaw = answerRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setAssignedToRaw(List<String> assignedToRaw) {
      this.assignedToRaw = assignedToRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setAssignedToTypeRaw(List<String> assignedToTypeRaw) {
      this.assignedToTypeRaw = assignedToTypeRaw;
      return this;
    }
    /**
     * The inner lists are taken as they are, without a copy.
     */
    @Override
    public IssueChanges.Builder setCoReviewersRaw(List<List<String>> coReviewersRaw) {
      this.coReviewersRaw = coReviewersRaw;
      return this;
    }
    /**
     * Stores the wrapper object itself, not a list.
     */
    @Override
    public IssueChanges.Builder setCustomAttributesRaw(JsonElementStringWrapper customAttributesRaw) {
      this.customAttributesRaw = customAttributesRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setCustomIdentifierRaw(List<String> customIdentifierRaw) {
      this.customIdentifierRaw = customIdentifierRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setDescriptionRaw(List<String> descriptionRaw) {
      this.descriptionRaw = descriptionRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setDistributionListRaw(List<List<String>> distributionListRaw) {
      this.distributionListRaw = distributionListRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setDueDateRaw(List<String> dueDateRaw) {
      this.dueDateRaw = dueDateRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setIssueNGTypeIdRaw(List<String> issueNGTypeIdRaw) {
      this.issueNGTypeIdRaw = issueNGTypeIdRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setIssueSubTypeIdRaw(List<String> issueSubTypeIdRaw) {
      this.issueSubTypeIdRaw = issueSubTypeIdRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setIssueTypeIdRaw(List<String> issueTypeIdRaw) {
      this.issueTypeIdRaw = issueTypeIdRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setLbsLocationIdRaw(List<String> lbsLocationIdRaw) {
      this.lbsLocationIdRaw = lbsLocationIdRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setLocationDescriptionRaw(List<String> locationDescriptionRaw) {
      this.locationDescriptionRaw = locationDescriptionRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setOfficialResponseRaw(List<String> officialResponseRaw) {
      this.officialResponseRaw = officialResponseRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setOwnerRaw(List<String> ownerRaw) {
      this.ownerRaw = ownerRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setRootCauseIdRaw(List<String> rootCauseIdRaw) {
      this.rootCauseIdRaw = rootCauseIdRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setStatusRaw(List<String> statusRaw) {
      this.statusRaw = statusRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setSuggestedAnswerRaw(List<String> suggestedAnswerRaw) {
      this.suggestedAnswerRaw = suggestedAnswerRaw;
      return this;
    }
    @Override
    public IssueChanges.Builder setTitleRaw(List<String> titleRaw) {
      this.titleRaw = titleRaw;
      return this;
    }
  }

}
