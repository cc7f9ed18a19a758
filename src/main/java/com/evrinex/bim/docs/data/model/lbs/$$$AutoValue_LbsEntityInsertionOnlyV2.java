/*
 * Immutable flat record of a location node with twelve properties, where only id is required.
 * Unlike LbsEntity, the attributes sit in this record directly rather than in a nested object. The
 * constructor rejects a null id. The Builder enforces the same rule twice: at setId, and again at
 * build for a builder that never received an id. toBuilder starts a Builder from an existing
 * record, so callers can change a few fields and build a new record.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_LbsEntityInsertionOnlyV2 extends LbsEntityInsertionOnlyV2 {

  /**
   * The one required property. equals and hashCode use it without a null check because the
   * constructor guarantees it.
   */
  private final String id;
  private final @Nullable String containerId;
  private final @Nullable String name;
  private final @Nullable String description;
  private final @Nullable String nodeType;
  private final @Nullable String parentId;
  /**
   * Named order here, while LbsAttributes calls the same kind of value ordering; map the names by
   * hand when moving data between the two.
   */
  private final @Nullable Integer order;
  private final @Nullable Integer level;
  private final @Nullable Boolean isLeaf;
  private final @Nullable String code;
  /**
   * Plain string with no format checks; whatever the caller supplies is stored and compared as
   * text.
   */
  private final @Nullable String changeStatus;
  /**
   * Kept as a String rather than a date type, so equality is exact text equality and two spellings
   * of one instant count as different.
   */
  private final @Nullable String changeTime;

  /**
   * Only id is validated. The other eleven arguments are copied as given, null included.
   */
  $$$AutoValue_LbsEntityInsertionOnlyV2(
      String id,
      @Nullable String containerId,
      @Nullable String name,
      @Nullable String description,
      @Nullable String nodeType,
      @Nullable String parentId,
      @Nullable Integer order,
      @Nullable Integer level,
      @Nullable Boolean isLeaf,
      @Nullable String code,
      @Nullable String changeStatus,
      @Nullable String changeTime) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.containerId = containerId;
    this.name = name;
    this.description = description;
    this.nodeType = nodeType;
    this.parentId = parentId;
    this.order = order;
    this.level = level;
    this.isLeaf = isLeaf;
    this.code = code;
    this.changeStatus = changeStatus;
    this.changeTime = changeTime;
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String containerId() {
    return containerId;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String nodeType() {
    return nodeType;
  }

  @Nullable
  @Override
  public String parentId() {
    return parentId;
  }

  @Nullable
  @Override
  public Integer order() {
    return order;
  }

  @Nullable
  @Override
  public Integer level() {
    return level;
  }

  @Nullable
  @Override
  public Boolean isLeaf() {
    return isLeaf;
  }

  @Nullable
  @Override
  public String code() {
    return code;
  }

  @Nullable
  @Override
  public String changeStatus() {
    return changeStatus;
  }

  @Nullable
  @Override
  public String changeTime() {
    return changeTime;
  }

  @Override
  public String toString() {
    // Lists all twelve properties in declaration order and prints null values as the text "null".
    return "LbsEntityInsertionOnlyV2{"
        + "id=" + id + ", "
        + "containerId=" + containerId + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "nodeType=" + nodeType + ", "
        + "parentId=" + parentId + ", "
        + "order=" + order + ", "
        + "level=" + level + ", "
        + "isLeaf=" + isLeaf + ", "
        + "code=" + code + ", "
        + "changeStatus=" + changeStatus + ", "
        + "changeTime=" + changeTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsEntityInsertionOnlyV2) {
      LbsEntityInsertionOnlyV2 that = (LbsEntityInsertionOnlyV2) o;
      // id is compared directly, and every optional field is compared null-safely. A single
      // differing field, including one side null and the other not, makes the records unequal. Any
      // LbsEntityInsertionOnlyV2 implementation can match, because the other side is read through
      // its accessors.
      return (this.id.equals(that.id()))
          && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.nodeType == null) ? (that.nodeType() == null) : this.nodeType.equals(that.nodeType()))
          && ((this.parentId == null) ? (that.parentId() == null) : this.parentId.equals(that.parentId()))
          && ((this.order == null) ? (that.order() == null) : this.order.equals(that.order()))
          && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
          && ((this.isLeaf == null) ? (that.isLeaf() == null) : this.isLeaf.equals(that.isLeaf()))
          && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
          && ((this.changeStatus == null) ? (that.changeStatus() == null) : this.changeStatus.equals(that.changeStatus()))
          && ((this.changeTime == null) ? (that.changeTime() == null) : this.changeTime.equals(that.changeTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Twelve rounds of multiplying by 1000003 and XORing a field hash, with 0 for null, in
    // declaration order. Records that are equal under equals therefore always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (nodeType == null) ? 0 : nodeType.hashCode();
    h *= 1000003;
    h ^= (parentId == null) ? 0 : parentId.hashCode();
    h *= 1000003;
    h ^= (order == null) ? 0 : order.hashCode();
    h *= 1000003;
    h ^= (level == null) ? 0 : level.hashCode();
    h *= 1000003;
    h ^= (isLeaf == null) ? 0 : isLeaf.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= (changeStatus == null) ? 0 : changeStatus.hashCode();
    h *= 1000003;
    h ^= (changeTime == null) ? 0 : changeTime.hashCode();
    return h;
  }

  @Override
  public LbsEntityInsertionOnlyV2.Builder toBuilder() {
    // Gives an independent Builder preloaded with all twelve values; building from it after
    // changes leaves this record untouched.
    return new Builder(this);
  }

  /**
   * Mutable and not thread-safe. Setters return the same builder for chaining, the last call to a
   * setter wins, and setter order has no effect on the result.
   */
  static class Builder extends LbsEntityInsertionOnlyV2.Builder {
    private String id;
    private String containerId;
    private String name;
    private String description;
    private String nodeType;
    private String parentId;
    private Integer order;
    private Integer level;
    private Boolean isLeaf;
    private String code;
    private String changeStatus;
    private String changeTime;

    /**
     * Starts with every field null. build fails until setId is called, while all other fields may
     * stay null.
     */
    Builder() {
    }

    /**
     * Private, so a pre-filled Builder is reachable only via toBuilder.
     */
    private Builder(LbsEntityInsertionOnlyV2 source) {
      this.id = source.id();
      this.containerId = source.containerId();
      this.name = source.name();
      this.description = source.description();
      this.nodeType = source.nodeType();
      this.parentId = source.parentId();
      this.order = source.order();
      this.level = source.level();
      this.isLeaf = source.isLeaf();
      this.code = source.code();
      this.changeStatus = source.changeStatus();
      this.changeTime = source.changeTime();
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setId(String id) {
      // Throws at once on null, so a builder can never hold a null id after a successful setId.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setContainerId(@Nullable String containerId) {
      // Nullable properties accept null, which clears a value copied in through toBuilder.
      this.containerId = containerId;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setName(@Nullable String name) {
      this.name = name;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setDescription(@Nullable String description) {
      this.description = description;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setNodeType(@Nullable String nodeType) {
      this.nodeType = nodeType;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setParentId(@Nullable String parentId) {
      this.parentId = parentId;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setLevel(@Nullable Integer level) {
      this.level = level;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setOrder(@Nullable Integer order) {
      this.order = order;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setIsLeaf(@Nullable Boolean isLeaf) {
      this.isLeaf = isLeaf;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setCode(@Nullable String code) {
      this.code = code;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setChangeTime(@Nullable String changeTime) {
      this.changeTime = changeTime;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2.Builder setChangeStatus(@Nullable String changeStatus) {
      this.changeStatus = changeStatus;
      return this;
    }

    @Override
    public LbsEntityInsertionOnlyV2 build() {
      // Only id is checked. For example, new Builder().setName("A").build() throws
      // IllegalStateException with "Missing required properties: id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are passed positionally in declaration order. changeStatus comes before
      // changeTime even though their setters appear in the opposite order.
      return new AutoValue_LbsEntityInsertionOnlyV2(
          this.id,
          this.containerId,
          this.name,
          this.description,
          this.nodeType,
          this.parentId,
          this.order,
          this.level,
          this.isLeaf,
          this.code,
          this.changeStatus,
          this.changeTime);
    }
  }

}
