/*
 * Immutable value describing a change to a checklist signature: container, checklist and signature
 * ids, a request string and a force-update flag, all required. Instances come either from the
 * constructor, which rejects the first null in parameter order, or from the nested Builder. The
 * Builder's setters reject null at once, and its build reports every property still unset.
 * toBuilder starts a Builder from an existing value so one field can be changed and a new instance
 * built, leaving the original untouched.
 */
package com.evrinex.bim.docs.data.model.action.data;

abstract class $AutoValue_UpdateChecklistSignatureActionData extends UpdateChecklistSignatureActionData {

  private final String containerId;

  private final String checklistId;

  private final String signatureId;

  private final String request;

  private final Boolean isForceUpdate;

  $AutoValue_UpdateChecklistSignatureActionData(
      String containerId,
      String checklistId,
      String signatureId,
      String request,
      Boolean isForceUpdate) {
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
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
    if (isForceUpdate == null) {
      throw new NullPointerException("Null isForceUpdate");
    }
    this.isForceUpdate = isForceUpdate;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("checklist_id")
  @Override
  public String checklistId() {
    return checklistId;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("signature_id")
  @Override
  public String signatureId() {
    return signatureId;
  }

  @com.gabrielittner.auto.value.cursor.ColumnName("request")
  @Override
  public String request() {
    return request;
  }

  /**
   * The accessor is isForceUpdate, but its column name is force.
   */
  @com.gabrielittner.auto.value.cursor.ColumnName("force")
  @Override
  public Boolean isForceUpdate() {
    return isForceUpdate;
  }

  @Override
  public String toString() {
    return "UpdateChecklistSignatureActionData{"
         + "containerId=" + containerId + ", "
         + "checklistId=" + checklistId + ", "
         + "signatureId=" + signatureId + ", "
         + "request=" + request + ", "
         + "isForceUpdate=" + isForceUpdate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateChecklistSignatureActionData) {
      UpdateChecklistSignatureActionData that = (UpdateChecklistSignatureActionData) o;
      // All five fields are non-null by construction, so each is compared with equals without null
      // guards; isForceUpdate compares Boolean values.
      return (this.containerId.equals(that.containerId()))
           && (this.checklistId.equals(that.checklistId()))
           && (this.signatureId.equals(that.signatureId()))
           && (this.request.equals(that.request()))
           && (this.isForceUpdate.equals(that.isForceUpdate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The same multiply-then-XOR scheme runs over five fields. Boolean.hashCode gives 1231 for
    // true and 1237 for false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= this.signatureId.hashCode();
    h$ *= 1000003;
    h$ ^= this.request.hashCode();
    h$ *= 1000003;
    h$ ^= this.isForceUpdate.hashCode();
    return h$;
  }

  @Override
  public UpdateChecklistSignatureActionData.Builder toBuilder() {
    // Copies all five current values into a fresh Builder; later setter calls change only the
    // builder.
    return new Builder(this);
  }

  /**
   * Fields start null and stay null until set. Here null means not yet set, which build checks.
   */
  static class Builder extends UpdateChecklistSignatureActionData.Builder {
    private String containerId;
    private String checklistId;
    private String signatureId;
    private String request;
    private Boolean isForceUpdate;
    /**
     * Starts empty, so build fails unless every setter has been called.
     */
    Builder() {
    }
    /**
     * Copies through the accessors, so the source is never mutated. Since the source already
     * passed its own null checks, every field is set.
     */
    private Builder(UpdateChecklistSignatureActionData source) {
      this.containerId = source.containerId();
      this.checklistId = source.checklistId();
      this.signatureId = source.signatureId();
      this.request = source.request();
      this.isForceUpdate = source.isForceUpdate();
    }
    @Override
    public UpdateChecklistSignatureActionData.Builder setContainerId(String containerId) {
      // Null is refused here, at set time, so a set field can never be reset to unset; the same
      // check guards each setter.
      if (containerId == null) {
        throw new NullPointerException("Null containerId");
      }
      this.containerId = containerId;
      return this;
    }
    @Override
    public UpdateChecklistSignatureActionData.Builder setChecklistId(String checklistId) {
      if (checklistId == null) {
        throw new NullPointerException("Null checklistId");
      }
      this.checklistId = checklistId;
      return this;
    }
    @Override
    public UpdateChecklistSignatureActionData.Builder setSignatureId(String signatureId) {
      if (signatureId == null) {
        throw new NullPointerException("Null signatureId");
      }
      this.signatureId = signatureId;
      return this;
    }
    @Override
    public UpdateChecklistSignatureActionData.Builder setRequest(String request) {
      if (request == null) {
        throw new NullPointerException("Null request");
      }
      this.request = request;
      return this;
    }
    @Override
    public UpdateChecklistSignatureActionData.Builder setIsForceUpdate(Boolean isForceUpdate) {
      if (isForceUpdate == null) {
        throw new NullPointerException("Null isForceUpdate");
      }
      this.isForceUpdate = isForceUpdate;
      return this;
    }
    @Override
    public UpdateChecklistSignatureActionData build() {
      // Gathers every unset property before failing, so one exception lists them all. With request
      // and isForceUpdate unset, the message is Missing required properties: request
      // isForceUpdate.
      String missing = "";
      if (this.containerId == null) {
        missing += " containerId";
      }
      if (this.checklistId == null) {
        missing += " checklistId";
      }
      if (this.signatureId == null) {
        missing += " signatureId";
      }
      if (this.request == null) {
        missing += " request";
      }
      if (this.isForceUpdate == null) {
        missing += " isForceUpdate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UpdateChecklistSignatureActionData(
          this.containerId,
          this.checklistId,
          this.signatureId,
          this.request,
          this.isForceUpdate);
    }
  }

}
