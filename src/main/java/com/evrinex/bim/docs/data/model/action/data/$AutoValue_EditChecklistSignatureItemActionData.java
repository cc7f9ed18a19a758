/*
 * Immutable value for editing a checklist signature item, with a Builder for creating and changing
 * instances. containerId, checklistId, signatureId and sectionId are required, while request and
 * svgContent may be null. The Builder enforces the required values twice: each setter rejects null
 * at once, and build lists every required property still unset before it constructs
 * AutoValue_EditChecklistSignatureItemActionData. toBuilder copies an existing instance into a
 * Builder, so a changed copy can be built without touching the original.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_EditChecklistSignatureItemActionData extends EditChecklistSignatureItemActionData {

  private final String containerId;
  private final String checklistId;
  private final String signatureId;
  @Nullable
  private final String request;
  private final String sectionId;
  @Nullable
  private final String svgContent;

  $AutoValue_EditChecklistSignatureItemActionData(
      String containerId,
      String checklistId,
      String signatureId,
      @Nullable String request,
      String sectionId,
      @Nullable String svgContent) {
    // Null checks run in declaration order between the assignments, so the first null argument
    // stops construction and is the one named in the message.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (checklistId == null) {
      throw new NullPointerException("Null checklistId");
    }
    this.checklistId = checklistId;
    if (signatureId == null) {
      throw new NullPointerException("Null signatureId");
    }
    this.signatureId = signatureId;
    // request and svgContent are the optional properties and are stored without any check.
    this.request = request;
    if (sectionId == null) {
      throw new NullPointerException("Null sectionId");
    }
    this.sectionId = sectionId;
    this.svgContent = svgContent;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @SerializedName("checklist_id")
  @Override
  public String checklistId() {
    return checklistId;
  }

  @SerializedName("signature_id")
  @Override
  public String signatureId() {
    return signatureId;
  }

  @SerializedName("request")
  @Nullable
  @Override
  public String request() {
    return request;
  }

  @SerializedName("section_id")
  @Override
  public String sectionId() {
    return sectionId;
  }

  @SerializedName("svg_content")
  @Nullable
  @Override
  public String svgContent() {
    return svgContent;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureItemActionData{"
        + "containerId=" + containerId + ", "
        + "checklistId=" + checklistId + ", "
        + "signatureId=" + signatureId + ", "
        + "request=" + request + ", "
        + "sectionId=" + sectionId + ", "
        + "svgContent=" + svgContent
        + "}";
  }

  /**
   * Optional fields are compared with a null-safe ternary; required fields call equals directly,
   * relying on the constructor's null checks.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditChecklistSignatureItemActionData) {
      EditChecklistSignatureItemActionData that = (EditChecklistSignatureItemActionData) o;
      return (this.containerId.equals(that.containerId()))
          && (this.checklistId.equals(that.checklistId()))
          && (this.signatureId.equals(that.signatureId()))
          && ((this.request == null) ? (that.request() == null) : this.request.equals(that.request()))
          && (this.sectionId.equals(that.sectionId()))
          && ((this.svgContent == null) ? (that.svgContent() == null) : this.svgContent.equals(that.svgContent()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-and-XOR scheme over all six fields in declaration order;
   * each null optional field contributes 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= this.signatureId.hashCode();
    h$ *= 1000003;
    h$ ^= (request == null) ? 0 : this.request.hashCode();
    h$ *= 1000003;
    h$ ^= this.sectionId.hashCode();
    h$ *= 1000003;
    h$ ^= (svgContent == null) ? 0 : this.svgContent.hashCode();
    return h$;
  }

  /**
   * Returns a new Builder preloaded with this instance's values; changing the Builder does not
   * affect this object.
   */
  @Override
  public EditChecklistSignatureItemActionData.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable counterpart of the value; its fields start null and are filled by the setters or by
   * the copying constructor.
   */
  static class Builder extends EditChecklistSignatureItemActionData.Builder {
    private String containerId;
    private String checklistId;
    private String signatureId;
    private String request;
    private String sectionId;
    private String svgContent;
    /**
     * Starts with every property unset, so calling build straight away throws and names all four
     * required properties.
     */
    Builder() {
    }
    /**
     * Fields are copied through the source's accessors, so a copy of a valid instance can be built
     * again without setting anything.
     */
    private Builder(EditChecklistSignatureItemActionData source) {
      this.containerId = source.containerId();
      this.checklistId = source.checklistId();
      this.signatureId = source.signatureId();
      this.request = source.request();
      this.sectionId = source.sectionId();
      this.svgContent = source.svgContent();
    }
    @Override
    public EditChecklistSignatureItemActionData.Builder setContainerId(String containerId) {
      // Required setters throw on null at once, so a required field, once set, cannot be put back
      // to null through the Builder.
      if (containerId == null) {
        throw new NullPointerException("Null containerId");
      }
      this.containerId = containerId;
      return this;
    }
    @Override
    public EditChecklistSignatureItemActionData.Builder setChecklistId(String checklistId) {
      if (checklistId == null) {
        throw new NullPointerException("Null checklistId");
      }
      this.checklistId = checklistId;
      return this;
    }
    @Override
    public EditChecklistSignatureItemActionData.Builder setSignatureId(String signatureId) {
      if (signatureId == null) {
        throw new NullPointerException("Null signatureId");
      }
      this.signatureId = signatureId;
      return this;
    }
    @Override
    public EditChecklistSignatureItemActionData.Builder setRequest(String request) {
      // Optional setters accept null, which clears a previously set value.
      this.request = request;
      return this;
    }
    @Override
    public EditChecklistSignatureItemActionData.Builder setSectionId(String sectionId) {
      if (sectionId == null) {
        throw new NullPointerException("Null sectionId");
      }
      this.sectionId = sectionId;
      return this;
    }
    @Override
    public EditChecklistSignatureItemActionData.Builder setSvgContent(String svgContent) {
      this.svgContent = svgContent;
      return this;
    }
    @Override
    public EditChecklistSignatureItemActionData build() {
      // All four required fields are checked before construction so that one exception can report
      // every missing property.
      if (this.containerId == null
          || this.checklistId == null
          || this.signatureId == null
          || this.sectionId == null) {
        // Names are appended in declaration order, each with a leading space; with containerId and
        // sectionId unset, the message reads "Missing required properties: containerId sectionId".
        StringBuilder missing = new StringBuilder();
        if (this.containerId == null) {
          missing.append(" containerId");
        }
        if (this.checklistId == null) {
          missing.append(" checklistId");
        }
        if (this.signatureId == null) {
          missing.append(" signatureId");
        }
        if (this.sectionId == null) {
          missing.append(" sectionId");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Values are passed in constructor order; request and svgContent may be null here.
      return new AutoValue_EditChecklistSignatureItemActionData(
          this.containerId,
          this.checklistId,
          this.signatureId,
          this.request,
          this.sectionId,
          this.svgContent);
    }
  }

}
