/*
 * Holds the attributes of one checklist section as fourteen final fields, with value equality,
 * hashing and a text form built from all of them. Five of the fields, urn, index, title, statusRaw
 * and assignees, are required: the constructor rejects null for each of them, and so do their
 * builder setters and build(). The other nine fields may be null. The nested Builder collects
 * values one setter at a time, and toBuilder() seeds a builder from an existing instance. build()
 * checks the required fields and then passes all fourteen values to the
 * AutoValue_ChecklistSectionAttributes constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ConstantConditions")
abstract class $$$$AutoValue_ChecklistSectionAttributes extends ChecklistSectionAttributes {

  /**
   * The permission lists, revision and uuid are optional, so they may be null here, in equals and
   * in hashCode.
   */
  @Nullable
  private final List<String> permittedAttributes;
  @Nullable
  private final List<String> permittedActions;
  @Nullable
  private final String instanceRevision;
  @Nullable
  private final String uuid;
  /**
   * The fields urn, index, title, statusRaw and assignees are never null once constructed, because
   * the constructor throws on null for each of them.
   */
  private final String urn;
  private final Integer index;
  private final String title;
  @Nullable
  private final String instructions;
  /**
   * Holds the unparsed status string; its accessor carries the serialized name "status" rather
   * than "statusRaw".
   */
  private final String statusRaw;
  private final List<ChecklistAssignee> assignees;
  @Nullable
  private final List<ChecklistSignatureItemEntity> signatures;
  @Nullable
  private final String errorMessage;
  @Nullable
  private final String itemErrorMessage;
  @Nullable
  private final String signatureItemErrorMessage;

  /**
   * Stores the list references it is given as they are; it makes no copy of them. The required
   * checks run in parameter order, so only the first null among them is reported: if both urn and
   * title are null, the message is "Null urn" and title is never checked.
   */
  $$$$AutoValue_ChecklistSectionAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      String urn,
      Integer index,
      String title,
      @Nullable String instructions,
      String statusRaw,
      List<ChecklistAssignee> assignees,
      @Nullable List<ChecklistSignatureItemEntity> signatures,
      @Nullable String errorMessage,
      @Nullable String itemErrorMessage,
      @Nullable String signatureItemErrorMessage) {
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    this.uuid = uuid;
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.instructions = instructions;
    if (statusRaw == null) {
      throw new NullPointerException("Null statusRaw");
    }
    this.statusRaw = statusRaw;
    if (assignees == null) {
      throw new NullPointerException("Null assignees");
    }
    this.assignees = assignees;
    this.signatures = signatures;
    this.errorMessage = errorMessage;
    this.itemErrorMessage = itemErrorMessage;
    this.signatureItemErrorMessage = signatureItemErrorMessage;
  }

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

  @Override
  public String urn() {
    return urn;
  }

  @Override
  public Integer index() {
    return index;
  }

  @Override
  public String title() {
    return title;
  }

  /**
   * The serialized name of this property is the same as the accessor name, "instructions".
   */
  @Nullable
  @SerializedName("instructions")
  @Override
  public String instructions() {
    return instructions;
  }

  @SerializedName("status")
  @Override
  public String statusRaw() {
    return statusRaw;
  }

  @Override
  public List<ChecklistAssignee> assignees() {
    return assignees;
  }

  /**
   * The serialized name "sectionSignatures" differs from the accessor name "signatures".
   */
  @Nullable
  @SerializedName("sectionSignatures")
  @Override
  public List<ChecklistSignatureItemEntity> signatures() {
    return signatures;
  }

  @Nullable
  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Nullable
  @Override
  public String itemErrorMessage() {
    return itemErrorMessage;
  }

  @Nullable
  @Override
  public String signatureItemErrorMessage() {
    return signatureItemErrorMessage;
  }

  /**
   * Prints every field in declaration order, showing an unset optional value as "null". The label
   * is the public type name ChecklistSectionAttributes, not the name of this class.
   */
  @Override
  public String toString() {
    return "ChecklistSectionAttributes{"
        + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions + ", "
        + "instanceRevision=" + instanceRevision + ", "
        + "uuid=" + uuid + ", "
        + "urn=" + urn + ", "
        + "index=" + index + ", "
        + "title=" + title + ", "
        + "instructions=" + instructions + ", "
        + "statusRaw=" + statusRaw + ", "
        + "assignees=" + assignees + ", "
        + "signatures=" + signatures + ", "
        + "errorMessage=" + errorMessage + ", "
        + "itemErrorMessage=" + itemErrorMessage + ", "
        + "signatureItemErrorMessage=" + signatureItemErrorMessage
        + "}";
  }

  /**
   * Accepts any ChecklistSectionAttributes, not only this class, and reads the other side through
   * its accessors. Two instances from different subclasses with the same fourteen values are
   * therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistSectionAttributes) {
      ChecklistSectionAttributes that = (ChecklistSectionAttributes) o;
      // Optional fields count as equal when both are null. Required fields are compared directly,
      // with no null check, because the constructor guarantees they are present.
      return ((this.permittedAttributes == null) ? (that.permittedAttributes() == null) : this.permittedAttributes.equals(that.permittedAttributes()))
          && ((this.permittedActions == null) ? (that.permittedActions() == null) : this.permittedActions.equals(that.permittedActions()))
          && ((this.instanceRevision == null) ? (that.instanceRevision() == null) : this.instanceRevision.equals(that.instanceRevision()))
          && ((this.uuid == null) ? (that.uuid() == null) : this.uuid.equals(that.uuid()))
          && this.urn.equals(that.urn())
          && this.index.equals(that.index())
          && this.title.equals(that.title())
          && ((this.instructions == null) ? (that.instructions() == null) : this.instructions.equals(that.instructions()))
          && this.statusRaw.equals(that.statusRaw())
          && this.assignees.equals(that.assignees())
          && ((this.signatures == null) ? (that.signatures() == null) : this.signatures.equals(that.signatures()))
          && ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
          && ((this.itemErrorMessage == null) ? (that.itemErrorMessage() == null) : this.itemErrorMessage.equals(that.itemErrorMessage()))
          && ((this.signatureItemErrorMessage == null) ? (that.signatureItemErrorMessage() == null) : this.signatureItemErrorMessage.equals(that.signatureItemErrorMessage()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
   * field's hash. A null optional field adds 0, so it matches how equals treats null. Any field
   * added to equals must be added here as well, or equal objects could hash differently.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (permittedAttributes == null) ? 0 : this.permittedAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedActions == null) ? 0 : this.permittedActions.hashCode();
    h$ *= 1000003;
    h$ ^= (instanceRevision == null) ? 0 : this.instanceRevision.hashCode();
    h$ *= 1000003;
    h$ ^= (uuid == null) ? 0 : this.uuid.hashCode();
    h$ *= 1000003;
    h$ ^= this.urn.hashCode();
    h$ *= 1000003;
    h$ ^= this.index.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (instructions == null) ? 0 : this.instructions.hashCode();
    h$ *= 1000003;
    h$ ^= this.statusRaw.hashCode();
    h$ *= 1000003;
    h$ ^= this.assignees.hashCode();
    h$ *= 1000003;
    h$ ^= (signatures == null) ? 0 : this.signatures.hashCode();
    h$ *= 1000003;
    h$ ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
    h$ *= 1000003;
    h$ ^= (itemErrorMessage == null) ? 0 : this.itemErrorMessage.hashCode();
    h$ *= 1000003;
    h$ ^= (signatureItemErrorMessage == null) ? 0 : this.signatureItemErrorMessage.hashCode();
    return h$;
  }

  /**
   * The new builder holds the same values as this instance; later setter calls change the builder
   * but leave this instance as it was.
   */
  @Override
  public ChecklistSectionAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * A mutable builder whose fields all start as null. Each setter returns the same builder, so
   * calls can be chained, and build() can be called more than once.
   */
  static class Builder extends ChecklistSectionAttributes.Builder {
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    private String instanceRevision;
    private String uuid;
    private String urn;
    private Integer index;
    private String title;
    private String instructions;
    private String statusRaw;
    private List<ChecklistAssignee> assignees;
    private List<ChecklistSignatureItemEntity> signatures;
    private String errorMessage;
    private String itemErrorMessage;
    private String signatureItemErrorMessage;
    Builder() {
    }
    /**
     * Reads every property through the source's accessors, so any ChecklistSectionAttributes
     * implementation can seed a builder.
     */
    private Builder(ChecklistSectionAttributes source) {
      this.permittedAttributes = source.permittedAttributes();
      this.permittedActions = source.permittedActions();
      this.instanceRevision = source.instanceRevision();
      this.uuid = source.uuid();
      this.urn = source.urn();
      this.index = source.index();
      this.title = source.title();
      this.instructions = source.instructions();
      this.statusRaw = source.statusRaw();
      this.assignees = source.assignees();
      this.signatures = source.signatures();
      this.errorMessage = source.errorMessage();
      this.itemErrorMessage = source.itemErrorMessage();
      this.signatureItemErrorMessage = source.signatureItemErrorMessage();
    }
    /**
     * The permission lists, revision and uuid setters accept null without a check.
     */
    @Override
    public ChecklistSectionAttributes.Builder setPermittedAttributes(List<String> permittedAttributes) {
      this.permittedAttributes = permittedAttributes;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setPermittedActions(List<String> permittedActions) {
      this.permittedActions = permittedActions;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setInstanceRevision(String instanceRevision) {
      this.instanceRevision = instanceRevision;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setUuid(String uuid) {
      this.uuid = uuid;
      return this;
    }
    /**
     * Setters for required properties fail at once with a NullPointerException on null. A field
     * that is never set stays null, and build() reports it later.
     */
    @Override
    public ChecklistSectionAttributes.Builder setUrn(String urn) {
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setIndex(Integer index) {
      if (index == null) {
        throw new NullPointerException("Null index");
      }
      this.index = index;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    /**
     * The instructions, signatures and error-message setters accept null, which clears any earlier
     * value.
     */
    @Override
    public ChecklistSectionAttributes.Builder setInstructions(@Nullable String instructions) {
      this.instructions = instructions;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setStatusRaw(String statusRaw) {
      if (statusRaw == null) {
        throw new NullPointerException("Null statusRaw");
      }
      this.statusRaw = statusRaw;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setAssignees(List<ChecklistAssignee> assignees) {
      if (assignees == null) {
        throw new NullPointerException("Null assignees");
      }
      this.assignees = assignees;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setSignatures(@Nullable List<ChecklistSignatureItemEntity> signatures) {
      this.signatures = signatures;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setErrorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setItemErrorMessage(@Nullable String itemErrorMessage) {
      this.itemErrorMessage = itemErrorMessage;
      return this;
    }
    @Override
    public ChecklistSectionAttributes.Builder setSignatureItemErrorMessage(@Nullable String signatureItemErrorMessage) {
      this.signatureItemErrorMessage = signatureItemErrorMessage;
      return this;
    }
    /**
     * Fails only when at least one required property is still unset. In that case it names every
     * unset property, not just the first.
     */
    @Override
    public ChecklistSectionAttributes build() {
      if (this.urn == null
          || this.index == null
          || this.title == null
          || this.statusRaw == null
          || this.assignees == null) {
        // Each missing name is appended with a leading space. If title and assignees were never
        // set, the message is "Missing required properties: title assignees".
        StringBuilder missing = new StringBuilder();
        if (this.urn == null) {
          missing.append(" urn");
        }
        if (this.index == null) {
          missing.append(" index");
        }
        if (this.title == null) {
          missing.append(" title");
        }
        if (this.statusRaw == null) {
          missing.append(" statusRaw");
        }
        if (this.assignees == null) {
          missing.append(" assignees");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The arguments go in the same order as the constructor parameters; two adjacent String or
      // List arguments swapped here would still compile.
      return new AutoValue_ChecklistSectionAttributes(
          this.permittedAttributes,
          this.permittedActions,
          this.instanceRevision,
          this.uuid,
          this.urn,
          this.index,
          this.title,
          this.instructions,
          this.statusRaw,
          this.assignees,
          this.signatures,
          this.errorMessage,
          this.itemErrorMessage,
          this.signatureItemErrorMessage);
    }
  }

}
