/*
 * Holds one item of a MileLio section as an immutable value with thirteen properties. Eight of
 * them (id, itemId, itemVersionId, number, index, isRequired, title and responseType) must be
 * non-null, and the five others may be null. The constructor enforces that split, and the
 * accessors return the stored references unchanged. equals and hashCode mix every property, and
 * toString prints them all. Changes go through toBuilder: it copies everything into a mutable
 * Builder, whose setters reject null only for the eight required properties, and build reports
 * every missing one before passing all thirteen to AutoValue_MileLioSectionItemEntity.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;

import java.util.List;

abstract class $$$AutoValue_MileLioSectionItemEntity extends MileLioSectionItemEntity {

  private final String id;
  private final String itemId;
  private final String itemVersionId;
  private final Integer number;
  private final Integer index;
  /**
   * As a boxed Boolean, this field can be null in the builder to mean "not yet set", which build
   * reports as missing; false is an ordinary set value.
   */
  private final Boolean isRequired;
  private final String title;
  private final SectionItemResponseType responseType;
  @Nullable private final String templateVersionId;
  @Nullable private final String templateId;
  @Nullable private final List<SectionItemInstructions> instructions;
  /**
   * Unlike index, which is required, sectionIndex is optional even though both are Integer, so
   * code reading it must handle null.
   */
  @Nullable private final Integer sectionIndex;
  @Nullable private final List<String> attachmentsUrnList;

  $$$AutoValue_MileLioSectionItemEntity(
      String id,
      String itemId,
      String itemVersionId,
      Integer number,
      Integer index,
      Boolean isRequired,
      String title,
      SectionItemResponseType responseType,
      @Nullable String templateVersionId,
      @Nullable String templateId,
      @Nullable List<SectionItemInstructions> instructions,
      @Nullable Integer sectionIndex,
      @Nullable List<String> attachmentsUrnList) {
    // Checks follow parameter order and stop at the first null. With itemId and title both null,
    // the message is "Null itemId" and the later checks never run.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (itemId == null) {
      throw new NullPointerException("Null itemId");
    }
    this.itemId = itemId;
    if (itemVersionId == null) {
      throw new NullPointerException("Null itemVersionId");
    }
    this.itemVersionId = itemVersionId;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    if (isRequired == null) {
      throw new NullPointerException("Null isRequired");
    }
    this.isRequired = isRequired;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (responseType == null) {
      throw new NullPointerException("Null responseType");
    }
    this.responseType = responseType;
    // The five optional values are stored as given, null included; the instructions and attachment
    // lists keep the caller's reference, so later edits by the caller show through the accessors.
    this.templateVersionId = templateVersionId;
    this.templateId = templateId;
    this.instructions = instructions;
    this.sectionIndex = sectionIndex;
    this.attachmentsUrnList = attachmentsUrnList;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String itemId() {
    return itemId;
  }

  @Override
  public String itemVersionId() {
    return itemVersionId;
  }

  @Override
  public Integer number() {
    return number;
  }

  @Override
  public Integer index() {
    return index;
  }

  @Override
  public Boolean isRequired() {
    return isRequired;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public SectionItemResponseType responseType() {
    return responseType;
  }

  @Override
  @Nullable
  public String templateVersionId() {
    return templateVersionId;
  }

  @Override
  @Nullable
  public String templateId() {
    return templateId;
  }

  @Override
  @Nullable
  public List<SectionItemInstructions> instructions() {
    return instructions;
  }

  @Override
  @Nullable
  public Integer sectionIndex() {
    return sectionIndex;
  }

  @Override
  @Nullable
  public List<String> attachmentsUrnList() {
    return attachmentsUrnList;
  }

  @Override
  public String toString() {
    // Concatenation turns each null optional into the text null, so an item with no template shows
    // "templateVersionId=null, templateId=null". isRequired prints as true or false, and
    // responseType prints through its own toString.
    return "MileLioSectionItemEntity{"
        + "id=" + id + ", "
        + "itemId=" + itemId + ", "
        + "itemVersionId=" + itemVersionId + ", "
        + "number=" + number + ", "
        + "index=" + index + ", "
        + "isRequired=" + isRequired + ", "
        + "title=" + title + ", "
        + "responseType=" + responseType + ", "
        + "templateVersionId=" + templateVersionId + ", "
        + "templateId=" + templateId + ", "
        + "instructions=" + instructions + ", "
        + "sectionIndex=" + sectionIndex + ", "
        + "attachmentsUrnList=" + attachmentsUrnList
        + "}";
  }

  /**
   * Compares all thirteen properties, reading the other object through its accessors so that any
   * MileLioSectionItemEntity can match. Optional properties match when both are null or
   * both are equal. Lists must hold equal elements in the same order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioSectionItemEntity) {
      MileLioSectionItemEntity that = (MileLioSectionItemEntity) o;
      // The eight required properties are dereferenced on this side without checks, relying on the
      // constructor. A null returned by the other object's accessor makes that equals return false
      // rather than throw. The && chain stops at the first unequal property.
      return this.id.equals(that.id())
          && this.itemId.equals(that.itemId())
          && this.itemVersionId.equals(that.itemVersionId())
          && this.number.equals(that.number())
          && this.index.equals(that.index())
          && this.isRequired.equals(that.isRequired())
          && this.title.equals(that.title())
          && this.responseType.equals(that.responseType())
          && (this.templateVersionId == null ? that.templateVersionId() == null : this.templateVersionId.equals(that.templateVersionId()))
          && (this.templateId == null ? that.templateId() == null : this.templateId.equals(that.templateId()))
          && (this.instructions == null ? that.instructions() == null : this.instructions.equals(that.instructions()))
          && (this.sectionIndex == null ? that.sectionIndex() == null : this.sectionIndex.equals(that.sectionIndex()))
          && (this.attachmentsUrnList == null ? that.attachmentsUrnList() == null : this.attachmentsUrnList.equals(that.attachmentsUrnList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Thirteen rounds, one per property in declaration order: multiply by 1000003 with int
    // overflow wrapping, then XOR in the property's hash, or 0 if a null optional. The first round
    // gives 1000003 ^ id.hashCode(). Because each property enters at a different round, swapping
    // the values of templateVersionId and templateId generally changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= itemId.hashCode();
    h$ *= 1000003;
    h$ ^= itemVersionId.hashCode();
    h$ *= 1000003;
    h$ ^= number.hashCode();
    h$ *= 1000003;
    h$ ^= index.hashCode();
    h$ *= 1000003;
    h$ ^= isRequired.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= responseType.hashCode();
    h$ *= 1000003;
    h$ ^= (templateVersionId == null) ? 0 : templateVersionId.hashCode();
    h$ *= 1000003;
    h$ ^= (templateId == null) ? 0 : templateId.hashCode();
    h$ *= 1000003;
    h$ ^= (instructions == null) ? 0 : instructions.hashCode();
    h$ *= 1000003;
    h$ ^= (sectionIndex == null) ? 0 : sectionIndex.hashCode();
    h$ *= 1000003;
    h$ ^= (attachmentsUrnList == null) ? 0 : attachmentsUrnList.hashCode();
    return h$;
  }

  @Override
  public MileLioSectionItemEntity.Builder toBuilder() {
    // Pre-fills a builder from this item. The two lists are shared rather than copied, so mutating
    // them through the builder's result also changes this value.
    return new Builder(this);
  }

  /**
   * Mutable counterpart with the same thirteen properties. Builder() leaves every field null, so
   * all eight required setters must be called before build succeeds, while the optional ones may
   * stay null.
   */
  static class Builder extends MileLioSectionItemEntity.Builder {

    private String id;
    private String itemId;
    private String itemVersionId;
    private Integer number;
    private Integer index;
    private Boolean isRequired;
    private String title;
    private SectionItemResponseType responseType;
    private String templateVersionId;
    private String templateId;
    private List<SectionItemInstructions> instructions;
    private Integer sectionIndex;
    private List<String> attachmentsUrnList;

    Builder() {
    }

    /**
     * Reads each property through the accessors, so any MileLioSectionItemEntity can seed a
     * builder; toBuilder uses it with this, and the result can then be edited property by
     * property.
     */
    private Builder(MileLioSectionItemEntity source) {
      this.id = source.id();
      this.itemId = source.itemId();
      this.itemVersionId = source.itemVersionId();
      this.number = source.number();
      this.index = source.index();
      this.isRequired = source.isRequired();
      this.title = source.title();
      this.responseType = source.responseType();
      this.templateVersionId = source.templateVersionId();
      this.templateId = source.templateId();
      this.instructions = source.instructions();
      this.sectionIndex = source.sectionIndex();
      this.attachmentsUrnList = source.attachmentsUrnList();
    }

    @Override
    public MileLioSectionItemEntity.Builder setId(String id) {
      // Required setters throw on null immediately, so the exception is raised in the call that
      // passed the null rather than later in build.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setItemId(String itemId) {
      if (itemId == null) {
        throw new NullPointerException("Null itemId");
      }
      this.itemId = itemId;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setItemVersionId(String itemVersionId) {
      if (itemVersionId == null) {
        throw new NullPointerException("Null itemVersionId");
      }
      this.itemVersionId = itemVersionId;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setNumber(Integer number) {
      if (number == null) {
        throw new NullPointerException("Null number");
      }
      this.number = number;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setIndex(Integer index) {
      if (index == null) {
        throw new NullPointerException("Null index");
      }
      this.index = index;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setIsRequired(Boolean isRequired) {
      // Boolean.FALSE is accepted and counts as set; only null is rejected, both here and in
      // build.
      if (isRequired == null) {
        throw new NullPointerException("Null isRequired");
      }
      this.isRequired = isRequired;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setResponseType(SectionItemResponseType responseType) {
      if (responseType == null) {
        throw new NullPointerException("Null responseType");
      }
      this.responseType = responseType;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setTemplateVersionId(String templateVersionId) {
      // Optional setters accept null, which clears a value copied in by toBuilder.
      this.templateVersionId = templateVersionId;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setTemplateId(String templateId) {
      this.templateId = templateId;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setInstructions(List<SectionItemInstructions> instructions) {
      this.instructions = instructions;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setSectionIndex(Integer sectionIndex) {
      this.sectionIndex = sectionIndex;
      return this;
    }

    @Override
    public MileLioSectionItemEntity.Builder setAttachmentsUrnList(List<String> attachmentsUrnList) {
      this.attachmentsUrnList = attachmentsUrnList;
      return this;
    }

    @Override
    public MileLioSectionItemEntity build() {
      // Every unset required property is named, in declaration order, not just the first. A fresh
      // builder with only id, title and responseType set fails with "Missing required properties:
      // itemId itemVersionId number index isRequired".
      if (this.id == null
          || this.itemId == null
          || this.itemVersionId == null
          || this.number == null
          || this.index == null
          || this.isRequired == null
          || this.title == null
          || this.responseType == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.itemId == null) {
          missing.append(" itemId");
        }
        if (this.itemVersionId == null) {
          missing.append(" itemVersionId");
        }
        if (this.number == null) {
          missing.append(" number");
        }
        if (this.index == null) {
          missing.append(" index");
        }
        if (this.isRequired == null) {
          missing.append(" isRequired");
        }
        if (this.title == null) {
          missing.append(" title");
        }
        if (this.responseType == null) {
          missing.append(" responseType");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The values are passed in the same order as this class's constructor parameters, with list
      // references exactly as the setters received them.
      return new AutoValue_MileLioSectionItemEntity(
          this.id,
          this.itemId,
          this.itemVersionId,
          this.number,
          this.index,
          this.isRequired,
          this.title,
          this.responseType,
          this.templateVersionId,
          this.templateId,
          this.instructions,
          this.sectionIndex,
          this.attachmentsUrnList);
    }
  }

}
