/*
 * Holds one section of a MileLio record as an immutable value with eleven properties fixed at
 * construction. Of these, id, number, title and index must be non-null, and the other seven may be
 * null. Accessors return the stored references directly, equals and hashCode cover every property,
 * and toString prints them all. To change a value, call toBuilder, which copies every property
 * into a mutable Builder; setters edit that copy, and build checks the four required properties
 * before passing all eleven to AutoValue_MileLioSectionEntity. Lists are stored as passed, so a
 * caller that later changes such a list also changes what this value reports.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$$AutoValue_MileLioSectionEntity extends MileLioSectionEntity {

  private final String id;
  private final Integer number;
  private final String title;
  @Nullable private final String instructions;
  private final Integer index;
  @Nullable private final String templateVersionId;
  @Nullable private final List<MileLioSectionItemEntity> items;
  @Nullable private final List<ChecklistAssignee> assignees;
  @Nullable private final JsonElementStringWrapper signaturesRaw;
  @Nullable private final List<String> permittedAttributes;
  @Nullable private final List<String> permittedActions;

  $$$AutoValue_MileLioSectionEntity(
      String id,
      Integer number,
      String title,
      @Nullable String instructions,
      Integer index,
      @Nullable String templateVersionId,
      @Nullable List<MileLioSectionItemEntity> items,
      @Nullable List<ChecklistAssignee> assignees,
      @Nullable JsonElementStringWrapper signaturesRaw,
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions) {
    // Checks run in parameter order and stop at the first null. With both title and index null,
    // the message is "Null title" and index is never checked.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // Optional values are stored as given, null included, and lists keep the caller's reference
    // rather than a copy.
    this.instructions = instructions;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    this.templateVersionId = templateVersionId;
    this.items = items;
    this.assignees = assignees;
    this.signaturesRaw = signaturesRaw;
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Integer number() {
    return number;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  @Nullable
  public String instructions() {
    return instructions;
  }

  @Override
  public Integer index() {
    return index;
  }

  @Override
  @Nullable
  public String templateVersionId() {
    return templateVersionId;
  }

  @Override
  @Nullable
  public List<MileLioSectionItemEntity> items() {
    return items;
  }

  @Override
  @Nullable
  public List<ChecklistAssignee> assignees() {
    return assignees;
  }

  /**
   * The Gson SerializedName annotation gives this property the JSON name sectionSignatures, so a
   * Gson mapping that honours it on accessors uses that key instead of signaturesRaw.
   */
  @SerializedName("sectionSignatures")
  @Override
  @Nullable
  public JsonElementStringWrapper signaturesRaw() {
    return signaturesRaw;
  }

  @Override
  @Nullable
  public List<String> permittedAttributes() {
    return permittedAttributes;
  }

  @Override
  @Nullable
  public List<String> permittedActions() {
    return permittedActions;
  }

  @Override
  public String toString() {
    // String concatenation prints a null optional as the text null, so a section without
    // instructions shows "instructions=null"; lists and the signatures wrapper print through their
    // own toString.
    return "MileLioSectionEntity{"
        + "id=" + id + ", "
        + "number=" + number + ", "
        + "title=" + title + ", "
        + "instructions=" + instructions + ", "
        + "index=" + index + ", "
        + "templateVersionId=" + templateVersionId + ", "
        + "items=" + items + ", "
        + "assignees=" + assignees + ", "
        + "signaturesRaw=" + signaturesRaw + ", "
        + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions
        + "}";
  }

  /**
   * Accepts any MileLioSectionEntity and reads the other side through its accessors.
   * Optional properties match only when both are null or both are equal. Lists compare element by
   * element, so order matters.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioSectionEntity) {
      MileLioSectionEntity that = (MileLioSectionEntity) o;
      // Required properties are known non-null on this side, so their equals is called directly;
      // if another implementation returns null for one of them, String or Integer equals yields
      // false rather than throwing.
      return this.id.equals(that.id())
          && this.number.equals(that.number())
          && this.title.equals(that.title())
          && (this.instructions == null ? that.instructions() == null : this.instructions.equals(that.instructions()))
          && this.index.equals(that.index())
          && (this.templateVersionId == null ? that.templateVersionId() == null : this.templateVersionId.equals(that.templateVersionId()))
          && (this.items == null ? that.items() == null : this.items.equals(that.items()))
          && (this.assignees == null ? that.assignees() == null : this.assignees.equals(that.assignees()))
          && (this.signaturesRaw == null ? that.signaturesRaw() == null : this.signaturesRaw.equals(that.signaturesRaw()))
          && (this.permittedAttributes == null ? that.permittedAttributes() == null : this.permittedAttributes.equals(that.permittedAttributes()))
          && (this.permittedActions == null ? that.permittedActions() == null : this.permittedActions.equals(that.permittedActions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property takes one round in declaration order: multiply the running value by 1000003
    // (int overflow wraps), then XOR in the property's hash. The first round gives 1000003 ^
    // id.hashCode(). A null optional XORs in 0, so it mixes the same as a value whose hash is 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= number.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= (instructions == null) ? 0 : instructions.hashCode();
    h$ *= 1000003;
    h$ ^= index.hashCode();
    h$ *= 1000003;
    h$ ^= (templateVersionId == null) ? 0 : templateVersionId.hashCode();
    h$ *= 1000003;
    h$ ^= (items == null) ? 0 : items.hashCode();
    h$ *= 1000003;
    h$ ^= (assignees == null) ? 0 : assignees.hashCode();
    h$ *= 1000003;
    h$ ^= (signaturesRaw == null) ? 0 : signaturesRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedAttributes == null) ? 0 : permittedAttributes.hashCode();
    h$ *= 1000003;
    h$ ^= (permittedActions == null) ? 0 : permittedActions.hashCode();
    return h$;
  }

  /**
   * The builder shares the lists and the signatures wrapper with this object instead of copying
   * them, so mutating one of those lists through either affects both.
   */
  @Override
  public MileLioSectionEntity.Builder toBuilder() {
    return new $$$AutoValue_MileLioSectionEntity.Builder(this);
  }

  /**
   * Mutable counterpart holding the same eleven properties. Fields start null, so a builder made
   * with Builder() must have setId, setNumber, setTitle and setIndex called before build succeeds.
   */
  static class Builder extends MileLioSectionEntity.Builder {
    private String id;
    private Integer number;
    private String title;
    private String instructions;
    private Integer index;
    private String templateVersionId;
    private List<MileLioSectionItemEntity> items;
    private List<ChecklistAssignee> assignees;
    private JsonElementStringWrapper signaturesRaw;
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    Builder() {
    }
    /**
     * Reads every property through the accessors, so any MileLioSectionEntity can seed a builder;
     * toBuilder uses it with this.
     */
    private Builder(MileLioSectionEntity source) {
      this.id = source.id();
      this.number = source.number();
      this.title = source.title();
      this.instructions = source.instructions();
      this.index = source.index();
      this.templateVersionId = source.templateVersionId();
      this.items = source.items();
      this.assignees = source.assignees();
      this.signaturesRaw = source.signaturesRaw();
      this.permittedAttributes = source.permittedAttributes();
      this.permittedActions = source.permittedActions();
    }
    @Override
    public MileLioSectionEntity.Builder setId(String id) {
      // Required setters fail at once on null instead of leaving the check to build, so the
      // exception is raised in the call that passed the null.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setNumber(Integer number) {
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setInstructions(String instructions) {
      // Optional setters accept null, which clears a value that toBuilder copied in.
      this.instructions = instructions;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setIndex(Integer index) {
      if (index == null) {
        throw new NullPointerException("Null index");
      }
      this.index = index;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setTemplateVersionId(String templateVersionId) {
      this.templateVersionId = templateVersionId;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setItems(List<MileLioSectionItemEntity> items) {
      this.items = items;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setAssignees(List<ChecklistAssignee> assignees) {
      this.assignees = assignees;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setSignaturesRaw(JsonElementStringWrapper signaturesRaw) {
      this.signaturesRaw = signaturesRaw;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setPermittedAttributes(List<String> permittedAttributes) {
      this.permittedAttributes = permittedAttributes;
      return this;
    }
    @Override
    public MileLioSectionEntity.Builder setPermittedActions(List<String> permittedActions) {
      this.permittedActions = permittedActions;
      return this;
    }
    @Override
    public MileLioSectionEntity build() {
      // The missing-property message is built only on failure and lists every unset required name,
      // not just the first. For example, with id and index unset it reads "Missing required
      // properties: id index".
      if (this.id == null
          || this.number == null
          || this.title == null
          || this.index == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.number == null) {
          missing.append(" number");
        }
        if (this.title == null) {
          missing.append(" title");
        }
        if (this.index == null) {
          missing.append(" index");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The values are passed in the same order as this class's constructor parameters, and lists
      // go through as the same references the setters received.
      return new AutoValue_MileLioSectionEntity(
          this.id,
          this.number,
          this.title,
          this.instructions,
          this.index,
          this.templateVersionId,
          this.items,
          this.assignees,
          this.signaturesRaw,
          this.permittedAttributes,
          this.permittedActions);
    }
  }

}
