/*
 * Holds the seventeen nullable attributes of one checklist signature as an immutable value,
 * including access lists, ordering numbers, the required signer, signing state, a nested formal
 * signature and error details. The class gives these fields value-based equality, a matching hash
 * and a text form. Its Builder sets fields through chained calls and passes all seventeen to the
 * AutoValue_ChecklistSignatureAttributes constructor. toBuilder copies an existing value into a
 * Builder so a single field can be changed. The ColumnName annotations link two accessors to named
 * columns.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $$$$AutoValue_ChecklistSignatureAttributes extends ChecklistSignatureAttributes {

  /**
   * The list reference is stored as passed, not copied. Any later change to that list shows
   * through permittedAttributes(), equals and hashCode.
   */
  private final List<String> permittedAttributes;

  private final List<String> permittedActions;

  private final String instanceRevision;

  private final String uuid;

  /**
   * index and displayIndex are boxed, so null is a distinct state from 0 and must be checked
   * before unboxing.
   */
  private final Integer index;

  private final Integer displayIndex;

  private final String checklistId;

  private final String requiredBy;

  /**
   * isRequired and isSigned are Boolean objects with three states, true, false and null. Unboxing
   * a null one into a boolean throws NullPointerException.
   */
  private final Boolean isRequired;

  private final String requiredName;

  private final String requiredCompany;

  private final String updatedAt;

  private final String submittedBy;

  private final Boolean isSigned;

  /**
   * The nested formal signature takes part in this class's equals, hashCode and toString through
   * its own versions of those methods.
   */
  private final ChecklistFormalSignatureAttributes formalSignature;

  private final SignatureError error;

  private final String errorCode;

  /**
   * All seventeen arguments are stored as passed, with no null checks. The argument order must
   * match the order build() uses, or values end up in the wrong fields.
   */
  $$$$AutoValue_ChecklistSignatureAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      @Nullable Integer index,
      @Nullable Integer displayIndex,
      @Nullable String checklistId,
      @Nullable String requiredBy,
      @Nullable Boolean isRequired,
      @Nullable String requiredName,
      @Nullable String requiredCompany,
      @Nullable String updatedAt,
      @Nullable String submittedBy,
      @Nullable Boolean isSigned,
      @Nullable ChecklistFormalSignatureAttributes formalSignature,
      @Nullable SignatureError error,
      @Nullable String errorCode) {
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    this.uuid = uuid;
    this.index = index;
    this.displayIndex = displayIndex;
    this.checklistId = checklistId;
    this.requiredBy = requiredBy;
    this.isRequired = isRequired;
    this.requiredName = requiredName;
    this.requiredCompany = requiredCompany;
    this.updatedAt = updatedAt;
    this.submittedBy = submittedBy;
    this.isSigned = isSigned;
    this.formalSignature = formalSignature;
    this.error = error;
    this.errorCode = errorCode;
  }

  /**
   * The accessor returns the stored list itself, so a caller that changes it changes this value
   * too.
   */
  @Nullable
  @Override
  public List<String> permittedAttributes() {
    return permittedAttributes;
  }

  @Nullable
  @Override
  public List<String> permittedActions() {
    return permittedActions;
  }

  @Nullable
  @Override
  public String instanceRevision() {
    return instanceRevision;
  }

  @Nullable
  @Override
  public String uuid() {
    return uuid;
  }

  @Nullable
  @Override
  public Integer index() {
    return index;
  }

  @Nullable
  @Override
  public Integer displayIndex() {
    return displayIndex;
  }

  /**
   * The column name "checklist_id" differs from the accessor name. Renaming checklistId does not
   * change the column this value is tied to.
   */
  @ColumnName("checklist_id")
  @Nullable
  @Override
  public String checklistId() {
    return checklistId;
  }

  @Nullable
  @Override
  public String requiredBy() {
    return requiredBy;
  }

  @Nullable
  @Override
  public Boolean isRequired() {
    return isRequired;
  }

  @Nullable
  @Override
  public String requiredName() {
    return requiredName;
  }

  @Nullable
  @Override
  public String requiredCompany() {
    return requiredCompany;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public String submittedBy() {
    return submittedBy;
  }

  @Nullable
  @Override
  public Boolean isSigned() {
    return isSigned;
  }

  @Nullable
  @Override
  public ChecklistFormalSignatureAttributes formalSignature() {
    return formalSignature;
  }

  /**
   * Ties the error accessor to a column named "error", which is the same as the accessor name.
   */
  @ColumnName("error")
  @Nullable
  @Override
  public SignatureError error() {
    return error;
  }

  @Nullable
  @Override
  public String errorCode() {
    return errorCode;
  }

  /**
   * Fields are printed in declaration order. A null field prints as "null", and formalSignature
   * prints through its own toString.
   */
  @Override
  public String toString() {
    return "ChecklistSignatureAttributes{"
        + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions + ", "
        + "instanceRevision=" + instanceRevision + ", "
        + "uuid=" + uuid + ", "
        + "index=" + index + ", "
        + "displayIndex=" + displayIndex + ", "
        + "checklistId=" + checklistId + ", "
        + "requiredBy=" + requiredBy + ", "
        + "isRequired=" + isRequired + ", "
        + "requiredName=" + requiredName + ", "
        + "requiredCompany=" + requiredCompany + ", "
        + "updatedAt=" + updatedAt + ", "
        + "submittedBy=" + submittedBy + ", "
        + "isSigned=" + isSigned + ", "
        + "formalSignature=" + formalSignature + ", "
        + "error=" + error + ", "
        + "errorCode=" + errorCode
        + "}";
  }

  /**
   * Each of the seventeen fields must match for equality, and two nulls count as a match. Lists
   * match only with the same elements in the same order, so ["a","b"] is not equal to ["b","a"].
   * Integer and Boolean fields are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any ChecklistSignatureAttributes and reads its fields through accessors,
    // so equality does not depend on the concrete class.
    if (o instanceof ChecklistSignatureAttributes) {
      ChecklistSignatureAttributes that = (ChecklistSignatureAttributes) o;
      return (this.permittedAttributes == null ? that.permittedAttributes() == null : this.permittedAttributes.equals(that.permittedAttributes()))
           && (this.permittedActions == null ? that.permittedActions() == null : this.permittedActions.equals(that.permittedActions()))
           && (this.instanceRevision == null ? that.instanceRevision() == null : this.instanceRevision.equals(that.instanceRevision()))
           && (this.uuid == null ? that.uuid() == null : this.uuid.equals(that.uuid()))
           && (this.index == null ? that.index() == null : this.index.equals(that.index()))
           && (this.displayIndex == null ? that.displayIndex() == null : this.displayIndex.equals(that.displayIndex()))
           && (this.checklistId == null ? that.checklistId() == null : this.checklistId.equals(that.checklistId()))
           && (this.requiredBy == null ? that.requiredBy() == null : this.requiredBy.equals(that.requiredBy()))
           && (this.isRequired == null ? that.isRequired() == null : this.isRequired.equals(that.isRequired()))
           && (this.requiredName == null ? that.requiredName() == null : this.requiredName.equals(that.requiredName()))
           && (this.requiredCompany == null ? that.requiredCompany() == null : this.requiredCompany.equals(that.requiredCompany()))
           && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
           && (this.submittedBy == null ? that.submittedBy() == null : this.submittedBy.equals(that.submittedBy()))
           && (this.isSigned == null ? that.isSigned() == null : this.isSigned.equals(that.isSigned()))
           && (this.formalSignature == null ? that.formalSignature() == null : this.formalSignature.equals(that.formalSignature()))
           && (this.error == null ? that.error() == null : this.error.equals(that.error()))
           && (this.errorCode == null ? that.errorCode() == null : this.errorCode.equals(that.errorCode()));
    }
    return false;
  }

  /**
   * Starting from 1, each field is mixed in by multiplying by 1000003 and then XOR-ing in its
   * hash, with 0 for null. For example, uuid is XOR-ed in at the fourth step and then multiplied
   * thirteen more times. Two values that differ only in uuid therefore usually get different
   * hashes. Overflow wraps silently in int arithmetic. Both this method and equals use the same
   * seventeen fields, which keeps them consistent.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (permittedAttributes == null) ? 0 : permittedAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedActions == null) ? 0 : permittedActions.hashCode();
    h$ *= 1000003;
    h$ ^= (instanceRevision == null) ? 0 : instanceRevision.hashCode();
    h$ *= 1000003;
    h$ ^= (uuid == null) ? 0 : uuid.hashCode();
    h$ *= 1000003;
    h$ ^= (index == null) ? 0 : index.hashCode();
    h$ *= 1000003;
    h$ ^= (displayIndex == null) ? 0 : displayIndex.hashCode();
    h$ *= 1000003;
    h$ ^= (checklistId == null) ? 0 : checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredBy == null) ? 0 : requiredBy.hashCode();
    h$ *= 1000003;
    h$ ^= (isRequired == null) ? 0 : isRequired.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredName == null) ? 0 : requiredName.hashCode();
    h$ *= 1000003;
    h$ ^= (requiredCompany == null) ? 0 : requiredCompany.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (submittedBy == null) ? 0 : submittedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (isSigned == null) ? 0 : isSigned.hashCode();
    h$ *= 1000003;
    h$ ^= (formalSignature == null) ? 0 : formalSignature.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : errorCode.hashCode();
    return h$;
  }

  /**
   * The returned Builder holds this value's seventeen fields, so build() with no setter calls
   * gives a value equal to this one.
   */
  @Override
  public ChecklistSignatureAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * A Builder made with the no-argument constructor starts with every field null. Its setters
   * accept null, so build() can produce a value in which any field, or all of them, is null.
   */
  static class Builder extends ChecklistSignatureAttributes.Builder {
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    private String instanceRevision;
    private String uuid;
    private Integer index;
    private Integer displayIndex;
    private String checklistId;
    private String requiredBy;
    private Boolean isRequired;
    private String requiredName;
    private String requiredCompany;
    private String updatedAt;
    private String submittedBy;
    private Boolean isSigned;
    private ChecklistFormalSignatureAttributes formalSignature;
    private SignatureError error;
    private String errorCode;
    Builder() {
    }
    /**
     * The source is read through its accessors, so a Builder can start from any
     * ChecklistSignatureAttributes. The lists are taken by reference, not copied.
     */
    private Builder(ChecklistSignatureAttributes source) {
      this.permittedAttributes = source.permittedAttributes();
      this.permittedActions = source.permittedActions();
      this.instanceRevision = source.instanceRevision();
      this.uuid = source.uuid();
      this.index = source.index();
      this.displayIndex = source.displayIndex();
      this.checklistId = source.checklistId();
      this.requiredBy = source.requiredBy();
      this.isRequired = source.isRequired();
      this.requiredName = source.requiredName();
      this.requiredCompany = source.requiredCompany();
      this.updatedAt = source.updatedAt();
      this.submittedBy = source.submittedBy();
      this.isSigned = source.isSigned();
      this.formalSignature = source.formalSignature();
      this.error = source.error();
      this.errorCode = source.errorCode();
    }
    /**
     * Each setter replaces one field and returns this same Builder, so calls can be chained. A
     * setter called twice keeps only the last value.
     */
    @Override
    public ChecklistSignatureAttributes.Builder setPermittedAttributes(@Nullable List<String> permittedAttributes) {
      this.permittedAttributes = permittedAttributes;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setPermittedActions(@Nullable List<String> permittedActions) {
      this.permittedActions = permittedActions;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setInstanceRevision(@Nullable String instanceRevision) {
      this.instanceRevision = instanceRevision;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setUuid(@Nullable String uuid) {
      this.uuid = uuid;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setIndex(@Nullable Integer index) {
      this.index = index;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setDisplayIndex(@Nullable Integer displayIndex) {
      this.displayIndex = displayIndex;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setChecklistId(@Nullable String checklistId) {
      this.checklistId = checklistId;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setRequiredBy(@Nullable String requiredBy) {
      this.requiredBy = requiredBy;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setIsRequired(@Nullable Boolean isRequired) {
      this.isRequired = isRequired;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setRequiredName(@Nullable String requiredName) {
      this.requiredName = requiredName;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setRequiredCompany(@Nullable String requiredCompany) {
      this.requiredCompany = requiredCompany;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setSubmittedBy(@Nullable String submittedBy) {
      this.submittedBy = submittedBy;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setIsSigned(@Nullable Boolean isSigned) {
      this.isSigned = isSigned;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setFormalSignature(@Nullable ChecklistFormalSignatureAttributes formalSignature) {
      this.formalSignature = formalSignature;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setError(@Nullable SignatureError error) {
      this.error = error;
      return this;
    }
    @Override
    public ChecklistSignatureAttributes.Builder setErrorCode(@Nullable String errorCode) {
      this.errorCode = errorCode;
      return this;
    }
    /**
     * build() passes the current fields in constructor order. Calling it again after more setter
     * calls gives a new value and leaves earlier ones unchanged.
     */
    @Override
    public ChecklistSignatureAttributes build() {
      return new AutoValue_ChecklistSignatureAttributes(
          this.permittedAttributes,
          this.permittedActions,
          this.instanceRevision,
          this.uuid,
          this.index,
          this.displayIndex,
          this.checklistId,
          this.requiredBy,
          this.isRequired,
          this.requiredName,
          this.requiredCompany,
          this.updatedAt,
          this.submittedBy,
          this.isSigned,
          this.formalSignature,
          this.error,
          this.errorCode);
    }
  }

}
