/*
 * Value type for a callout record made of two required strings, a file URN and its callout data.
 * The constructor and both builder setters reject null with NullPointerException. The getters
 * carry Gson names file_urn and callouts_data, and equals and hashCode cover both fields. The
 * nested Builder starts empty or is filled from an existing entity by toBuilder, and build checks
 * both fields before creating an AutoValue_CalloutEntity.
 */
package com.evrinex.bim.docs.data.model.callout;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_CalloutEntity extends CalloutEntity {

  private final String fileUrn;

  private final String calloutsData;

  $$$$AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    if (fileUrn == null) {
      throw new NullPointerException("Null fileUrn");
    }
    this.fileUrn = fileUrn;
    if (calloutsData == null) {
      throw new NullPointerException("Null calloutsData");
    }
    this.calloutsData = calloutsData;
  }

  @SerializedName("file_urn")
  @Override
  public String fileUrn() {
    return fileUrn;
  }

  @SerializedName("callouts_data")
  @Override
  public String calloutsData() {
    return calloutsData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalloutEntity) {
      CalloutEntity that = (CalloutEntity) o;
      // Matches any CalloutEntity through its accessors, not only this class, comparing both
      // strings by content.
      return (this.fileUrn.equals(that.fileUrn()))
           && (this.calloutsData.equals(that.calloutsData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 then XORs in the field's
    // hash, so swapping the two strings changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fileUrn.hashCode();
    h$ *= 1000003;
    h$ ^= calloutsData.hashCode();
    return h$;
  }

  @Override
  public CalloutEntity.Builder toBuilder() {
    return new $$$$AutoValue_CalloutEntity.Builder(this);
  }

  @Override
  public String toString() {
    return "CalloutEntity{"
        + "fileUrn=" + fileUrn + ", "
        + "calloutsData=" + calloutsData
        + "}";
  }

  static class Builder extends CalloutEntity.Builder {
    private String fileUrn;
    private String calloutsData;
    Builder() {
    }
    private Builder(CalloutEntity source) {
      // Copies both fields so the new builder can change one and rebuild.
      this.fileUrn = source.fileUrn();
      this.calloutsData = source.calloutsData();
    }

    @Override
    public CalloutEntity.Builder setFileUrn(String fileUrn) {
      if (fileUrn == null) {
        throw new NullPointerException("Null fileUrn");
      }
      this.fileUrn = fileUrn;
      return this;
    }

    @Override
    public CalloutEntity.Builder setCalloutsData(String calloutsData) {
      if (calloutsData == null) {
        throw new NullPointerException("Null calloutsData");
      }
      this.calloutsData = calloutsData;
      return this;
    }

    @Override
    public CalloutEntity build() {
      // Reports every unset field in one message; an empty builder fails with "Missing required
      // properties: fileUrn calloutsData".
      if (this.fileUrn == null
          || this.calloutsData == null) {
        StringBuilder missing = new StringBuilder();
        if (this.fileUrn == null) {
          missing.append(" fileUrn");
        }
        if (this.calloutsData == null) {
          missing.append(" calloutsData");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CalloutEntity(
          this.fileUrn,
          this.calloutsData);
    }
  }

}
