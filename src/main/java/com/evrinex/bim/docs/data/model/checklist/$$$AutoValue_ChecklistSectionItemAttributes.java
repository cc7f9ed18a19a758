/*
 * Holds the attributes of one checklist section item as a value object with fifteen properties.
 * Five of them are required and never null: urn, index, title, isRequired and responseType. The
 * other ten may be null. Instances come from the nested Builder, either empty or seeded by
 * toBuilder, and its build() passes every value to the constructor of
 * AutoValue_ChecklistSectionItemAttributes. Both the constructor and the required setters reject
 * null for the five required properties. equals, hashCode and toString all cover the same fifteen
 * fields, so a new property has to be added to each of them, to the constructor and to the
 * Builder.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse;

import java.util.List;

/**
 * Abstract, so objects are only ever created through the subclass
 * AutoValue_ChecklistSectionItemAttributes, which build() instantiates; every accessor, equals,
 * hashCode and toString is final in behaviour here and reads these fields directly.
 */
abstract class $$$AutoValue_ChecklistSectionItemAttributes extends ChecklistSectionItemAttributes {

  /**
   * Nullable fields may legitimately be absent; callers must null-check them, unlike the five
   * required fields, which the constructor guarantees are set.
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
   * Required field: the constructor throws before assignment if it is null, so code in this class
   * dereferences it without a null check.
   */
  private final String urn;
  private final Integer index;
  private final String title;
  @Nullable
  private final List<SectionItemInstructions> instructions;
  private final Boolean isRequired;
  private final SectionItemResponseType responseType;
  @Nullable
  private final ChecklistSectionItemNote note;
  @Nullable
  private final JsonElementStringWrapper answer;
  @Nullable
  private final ChecklistItemIssueCreateResponse issueCreatedData;
  @Nullable
  private final List<String> autoCreatedIssuesIds;
  @Nullable
  private final List<ChecklistAttachmentAttributes> instanceItemDocAttachments;

  /**
   * Parameter order must match exactly the argument order used in Builder.build(); swapping two
   * parameters of the same type, such as urn and title, would compile but store values in the
   * wrong fields.
   */
  $$$AutoValue_ChecklistSectionItemAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      String urn,
      Integer index,
      String title,
      @Nullable List<SectionItemInstructions> instructions,
      Boolean isRequired,
      SectionItemResponseType responseType,
      @Nullable ChecklistSectionItemNote note,
      @Nullable JsonElementStringWrapper answer,
      @Nullable ChecklistItemIssueCreateResponse issueCreatedData,
      @Nullable List<String> autoCreatedIssuesIds,
      @Nullable List<ChecklistAttachmentAttributes> instanceItemDocAttachments) {
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    this.uuid = uuid;
    // Each required check throws NullPointerException naming the property, e.g. "Null urn", and
    // runs before that field is assigned, so a half-built object never escapes.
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
    if (isRequired == null) {
      throw new NullPointerException("Null isRequired");
    }
    this.isRequired = isRequired;
    if (responseType == null) {
      throw new NullPointerException("Null responseType");
    }
    this.responseType = responseType;
    this.note = note;
    this.answer = answer;
    this.issueCreatedData = issueCreatedData;
    this.autoCreatedIssuesIds = autoCreatedIssuesIds;
    this.instanceItemDocAttachments = instanceItemDocAttachments;
  }

  /**
   * Accessors return the stored reference itself; a list returned here is the same object that was
   * passed to the constructor or builder.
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

  /**
   * Never returns null, because the constructor rejects a null urn.
   */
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

  @Nullable
  @Override
  public List<SectionItemInstructions> instructions() {
    return instructions;
  }

  @Override
  public Boolean isRequired() {
    return isRequired;
  }

  @Override
  public SectionItemResponseType responseType() {
    return responseType;
  }

  @Nullable
  @Override
  public ChecklistSectionItemNote note() {
    return note;
  }

  @Nullable
  @Override
  public JsonElementStringWrapper answer() {
    return answer;
  }

  @Nullable
  @Override
  public ChecklistItemIssueCreateResponse issueCreatedData() {
    return issueCreatedData;
  }

  /**
   * The JSON name differs from the property name: this value appears under the key "issuesIds"
   * rather than "autoCreatedIssuesIds".
   */
  @com.google.gson.annotations.SerializedName("issuesIds")
  @Nullable
  @Override
  public List<String> autoCreatedIssuesIds() {
    return autoCreatedIssuesIds;
  }

  /**
   * The serialized name here matches the property name, so the JSON key stays
   * "instanceItemDocAttachments".
   */
  @com.google.gson.annotations.SerializedName("instanceItemDocAttachments")
  @Nullable
  @Override
  public List<ChecklistAttachmentAttributes> instanceItemDocAttachments() {
    return instanceItemDocAttachments;
  }

  /**
   * Lists every property in declaration order; string concatenation prints an absent nullable
   * value as the text "null".
   */
  @Override
  public String toString() {
    return "ChecklistSectionItemAttributes{"
        + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions + ", "
        + "instanceRevision=" + instanceRevision + ", "
        + "uuid=" + uuid + ", "
        + "urn=" + urn + ", "
        + "index=" + index + ", "
        + "title=" + title + ", "
        + "instructions=" + instructions + ", "
        + "isRequired=" + isRequired + ", "
        + "responseType=" + responseType + ", "
        + "note=" + note + ", "
        + "answer=" + answer + ", "
        + "issueCreatedData=" + issueCreatedData + ", "
        + "autoCreatedIssuesIds=" + autoCreatedIssuesIds + ", "
        + "instanceItemDocAttachments=" + instanceItemDocAttachments
        + "}";
  }

  /**
   * Accepts any ChecklistSectionItemAttributes, not only this class, and reads the other side
   * through its accessors, so two objects with equal property values are equal whatever their
   * concrete class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistSectionItemAttributes) {
      ChecklistSectionItemAttributes that = (ChecklistSectionItemAttributes) o;
      // Nullable fields use a null-safe comparison (null equals only null), while the five
      // required fields call equals directly because they can never be null here; lists compare
      // element by element in order.
      return ((this.permittedAttributes == null) ? (that.permittedAttributes() == null)
          : this.permittedAttributes.equals(that.permittedAttributes()))
          && ((this.permittedActions == null) ? (that.permittedActions() == null)
          : this.permittedActions.equals(that.permittedActions()))
          && ((this.instanceRevision == null) ? (that.instanceRevision() == null)
          : this.instanceRevision.equals(that.instanceRevision()))
          && ((this.uuid == null) ? (that.uuid() == null) : this.uuid.equals(that.uuid()))
          && (this.urn.equals(that.urn()))
          && (this.index.equals(that.index()))
          && (this.title.equals(that.title()))
          && ((this.instructions == null) ? (that.instructions() == null)
          : this.instructions.equals(that.instructions()))
          && (this.isRequired.equals(that.isRequired()))
          && (this.responseType.equals(that.responseType()))
          && ((this.note == null) ? (that.note() == null) : this.note.equals(that.note()))
          && ((this.answer == null) ? (that.answer() == null) : this.answer.equals(that.answer()))
          && ((this.issueCreatedData == null) ? (that.issueCreatedData() == null)
          : this.issueCreatedData.equals(that.issueCreatedData()))
          && ((this.autoCreatedIssuesIds == null) ? (that.autoCreatedIssuesIds() == null)
          : this.autoCreatedIssuesIds.equals(that.autoCreatedIssuesIds()))
          && ((this.instanceItemDocAttachments == null) ? (that.instanceItemDocAttachments() == null)
          : this.instanceItemDocAttachments.equals(that.instanceItemDocAttachments()));
    }
    // Reached for null or for any object that is not a ChecklistSectionItemAttributes.
    return false;
  }

  /**
   * Combines the fields in declaration order: starting from 1, each step multiplies by 1000003 and
   * XORs in one field's hash, with 0 for a null field. Example: with permittedAttributes null the
   * first two steps give 1 * 1000003 ^ 0 = 1000003. The multiplications overflow and wrap as int
   * arithmetic, which is harmless for hashing. The same fields feed equals, so equal objects
   * always get equal hashes.
   */
  @Override
  public int hashCode() {
    int hash = 1;
    hash *= 1000003;
    hash ^= (permittedAttributes == null) ? 0 : this.permittedAttributes.hashCode();
    hash *= 1000003;
    hash ^= (permittedActions == null) ? 0 : this.permittedActions.hashCode();
    hash *= 1000003;
    hash ^= (instanceRevision == null) ? 0 : this.instanceRevision.hashCode();
    hash *= 1000003;
    hash ^= (uuid == null) ? 0 : this.uuid.hashCode();
    hash *= 1000003;
    // No null guard is needed for the required fields, since the constructor rejects null.
    hash ^= urn.hashCode();
    hash *= 1000003;
    hash ^= index.hashCode();
    hash *= 1000003;
    hash ^= title.hashCode();
    hash *= 1000003;
    hash ^= (instructions == null) ? 0 : this.instructions.hashCode();
    hash *= 1000003;
    hash ^= isRequired.hashCode();
    hash *= 1000003;
    hash ^= responseType.hashCode();
    hash *= 1000003;
    hash ^= (note == null) ? 0 : this.note.hashCode();
    hash *= 1000003;
    hash ^= (answer == null) ? 0 : this.answer.hashCode();
    hash *= 1000003;
    hash ^= (issueCreatedData == null) ? 0 : this.issueCreatedData.hashCode();
    hash *= 1000003;
    hash ^= (autoCreatedIssuesIds == null) ? 0 : this.autoCreatedIssuesIds.hashCode();
    hash *= 1000003;
    hash ^= (instanceItemDocAttachments == null) ? 0 : this.instanceItemDocAttachments.hashCode();
    return hash;
  }

  /**
   * Seeds a new Builder with all fifteen current values, so a caller can change a few properties
   * and build a new instance while this one stays unchanged.
   */
  @Override
  public ChecklistSectionItemAttributes.Builder toBuilder() {
    return new $$$AutoValue_ChecklistSectionItemAttributes.Builder(this);
  }

  /**
   * Builder fields carry no null checks of their own and all start as null; the required
   * properties are validated once more in build(), because a setter that was never called leaves
   * its field null.
   */
  static class Builder extends ChecklistSectionItemAttributes.Builder {
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    private String instanceRevision;
    private String uuid;
    private String urn;
    private Integer index;
    private String title;
    private List<SectionItemInstructions> instructions;
    private Boolean isRequired;
    private SectionItemResponseType responseType;
    private ChecklistSectionItemNote note;
    private JsonElementStringWrapper answer;
    private ChecklistItemIssueCreateResponse issueCreatedData;
    private List<String> autoCreatedIssuesIds;
    private List<ChecklistAttachmentAttributes> instanceItemDocAttachments;

    /**
     * Leaves every property null, so build() fails unless setUrn, setIndex, setTitle,
     * setIsRequired and setResponseType have all been called first.
     */
    Builder() {
    }

    /**
     * Copies through the source's accessors rather than its fields, so it works for any
     * ChecklistSectionItemAttributes implementation passed in by toBuilder.
     */
    private Builder(ChecklistSectionItemAttributes source) {
      this.permittedAttributes = source.permittedAttributes();
      this.permittedActions = source.permittedActions();
      this.instanceRevision = source.instanceRevision();
      this.uuid = source.uuid();
      this.urn = source.urn();
      this.index = source.index();
      this.title = source.title();
      this.instructions = source.instructions();
      this.isRequired = source.isRequired();
      this.responseType = source.responseType();
      this.note = source.note();
      this.answer = source.answer();
      this.issueCreatedData = source.issueCreatedData();
      this.autoCreatedIssuesIds = source.autoCreatedIssuesIds();
      this.instanceItemDocAttachments = source.instanceItemDocAttachments();
    }

    /**
     * Setters return this so calls can be chained; nullable setters accept null to clear a value.
     */
    @Override
    public ChecklistSectionItemAttributes.Builder setPermittedAttributes(
        @Nullable List<String> permittedAttributes) {
      this.permittedAttributes = permittedAttributes;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setPermittedActions(
        @Nullable List<String> permittedActions) {
      this.permittedActions = permittedActions;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setInstanceRevision(
        @Nullable String instanceRevision) {
      this.instanceRevision = instanceRevision;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setUuid(@Nullable String uuid) {
      this.uuid = uuid;
      return this;
    }

    /**
     * Rejects null straight away so the error points at the caller that passed it, rather than at
     * a later build().
     */
    @Override
    public ChecklistSectionItemAttributes.Builder setUrn(
        String urn) {
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }

    /**
     * Same immediate null rejection as setUrn; the index is boxed, so null must be refused
     * explicitly.
     */
    @Override
    public ChecklistSectionItemAttributes.Builder setIndex(
        Integer index) {
      if (index == null) {
        throw new NullPointerException("Null index");
      }
      this.index = index;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setTitle(
        String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setInstructions(
        @Nullable List<SectionItemInstructions> instructions) {
      this.instructions = instructions;
      return this;
    }

    /**
     * Takes a boxed Boolean, which allows null and so needs the explicit check.
     */
    @Override
    public ChecklistSectionItemAttributes.Builder setIsRequired(
        Boolean isRequired) {
      if (isRequired == null) {
        throw new NullPointerException("Null isRequired");
      }
      this.isRequired = isRequired;
      return this;
    }

    /**
     * Requires a non-null response type; there is no default value.
     */
    @Override
    public ChecklistSectionItemAttributes.Builder setResponseType(
        SectionItemResponseType responseType) {
      if (responseType == null) {
        throw new NullPointerException("Null responseType");
      }
      this.responseType = responseType;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setNote(
        @Nullable ChecklistSectionItemNote note) {
      this.note = note;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setAnswer(
        @Nullable JsonElementStringWrapper answer) {
      this.answer = answer;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setIssueCreatedData(
        @Nullable ChecklistItemIssueCreateResponse issueCreatedData) {
      this.issueCreatedData = issueCreatedData;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setAutoCreatedIssuesIds(
        @Nullable List<String> autoCreatedIssuesIds) {
      this.autoCreatedIssuesIds = autoCreatedIssuesIds;
      return this;
    }

    @Override
    public ChecklistSectionItemAttributes.Builder setInstanceItemDocAttachments(
        @Nullable List<ChecklistAttachmentAttributes> instanceItemDocAttachments) {
      this.instanceItemDocAttachments = instanceItemDocAttachments;
      return this;
    }

    /**
     * Collects every missing required property before throwing, so one failure reports all of
     * them. Example: with only title and index set, the message is "Missing required properties:
     * urn isRequired responseType"; each name is appended with a leading space, which supplies the
     * separator after the colon.
     */
    @Override
    public ChecklistSectionItemAttributes build() {
      if (this.urn == null
          || this.index == null
          || this.title == null
          || this.isRequired == null
          || this.responseType == null) {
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
        if (this.isRequired == null) {
          missing.append(" isRequired");
        }
        if (this.responseType == null) {
          missing.append(" responseType");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order one for one; the constructor checks the
      // required values again, but they are already known to be non-null at this point.
      return new AutoValue_ChecklistSectionItemAttributes(
          this.permittedAttributes,
          this.permittedActions,
          this.instanceRevision,
          this.uuid,
          this.urn,
          this.index,
          this.title,
          this.instructions,
          this.isRequired,
          this.responseType,
          this.note,
          this.answer,
          this.issueCreatedData,
          this.autoCreatedIssuesIds,
          this.instanceItemDocAttachments);
    }
  }

}
