/*
 * Holds the immutable values of a BubbleChild node, which may nest further nodes in its children
 * list, and gives it value semantics. Accessors return the stored fields, and equals, hashCode and
 * toString cover all twelve of them. The nested Builder collects values through chained setters,
 * and build passes them to AutoValue_BubbleChild in the same order this constructor takes them.
 * Every field may be null, and no field is checked or required before building.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $$AutoValue_BubbleChild extends BubbleChild {

  private final @Nullable String guid;
  private final @Nullable String type;
  private final @Nullable String name;
  private final @Nullable String role;
  private final @Nullable String status;
  private final @Nullable String mime;
  private final @Nullable String urn;
  private final @Nullable Integer centralDirOffset;
  private final @Nullable Integer centralDirLength;
  private final @Nullable Integer centralDirEntries;
  private final @Nullable Boolean isVectorPdf;
  /**
   * Each element is itself a BubbleChild, so the values form a tree; equals, hashCode and toString
   * reach into it through the List methods.
   */
  private final @Nullable List<BubbleChild> children;

  /**
   * Stores every argument as given, with no null checks or copying. A caller that later changes
   * the passed list therefore changes what children() returns and the results of equals and
   * hashCode.
   */
  $$AutoValue_BubbleChild(
      @Nullable String guid,
      @Nullable String type,
      @Nullable String name,
      @Nullable String role,
      @Nullable String status,
      @Nullable String mime,
      @Nullable String urn,
      @Nullable Integer centralDirOffset,
      @Nullable Integer centralDirLength,
      @Nullable Integer centralDirEntries,
      @Nullable Boolean isVectorPdf,
      @Nullable List<BubbleChild> children) {
    this.guid = guid;
    this.type = type;
    this.name = name;
    this.role = role;
    this.status = status;
    this.mime = mime;
    this.urn = urn;
    this.centralDirOffset = centralDirOffset;
    this.centralDirLength = centralDirLength;
    this.centralDirEntries = centralDirEntries;
    this.isVectorPdf = isVectorPdf;
    this.children = children;
  }

  @ColumnName("guid")
  @Nullable
  @Override
  public String guid() {
    return guid;
  }

  @ColumnName("type")
  @Nullable
  @Override
  public String type() {
    return type;
  }

  @ColumnName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @ColumnName("role")
  @Nullable
  @Override
  public String role() {
    return role;
  }

  @ColumnName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  @ColumnName("mime")
  @Nullable
  @Override
  public String mime() {
    return mime;
  }

  @ColumnName("urn")
  @Nullable
  @Override
  public String urn() {
    return urn;
  }

  @ColumnName("central_dir_offset")
  @Nullable
  @Override
  public Integer centralDirOffset() {
    return centralDirOffset;
  }

  @ColumnName("central_dir_length")
  @Nullable
  @Override
  public Integer centralDirLength() {
    return centralDirLength;
  }

  @ColumnName("central_dir_entries")
  @Nullable
  @Override
  public Integer centralDirEntries() {
    return centralDirEntries;
  }

  /**
   * The key is isVectorPDF, with PDF in capitals unlike the property name, so anything looking it
   * up must use this exact case.
   */
  @ColumnName("isVectorPDF")
  @Nullable
  @Override
  public Boolean isVectorPdf() {
    return isVectorPdf;
  }

  @ColumnName("children")
  @Nullable
  @Override
  public List<BubbleChild> children() {
    return children;
  }

  /**
   * Lists all twelve fields in declaration order. children is printed with the list's own
   * toString, so a deep tree yields one long nested string.
   */
  @Override
  public String toString() {
    return "BubbleChild{"
        + "guid=" + guid + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "role=" + role + ", "
        + "status=" + status + ", "
        + "mime=" + mime + ", "
        + "urn=" + urn + ", "
        + "centralDirOffset=" + centralDirOffset + ", "
        + "centralDirLength=" + centralDirLength + ", "
        + "centralDirEntries=" + centralDirEntries + ", "
        + "isVectorPdf=" + isVectorPdf + ", "
        + "children=" + children
        + "}";
  }

  /**
   * Accepts any BubbleChild, not only this class, and reads the other side through its accessors.
   * Two fields match when both are null or when equals holds, and every field must match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BubbleChild) {
      BubbleChild that = (BubbleChild) o;
      return ((this.guid == null) ? (that.guid() == null) : this.guid.equals(that.guid()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.role == null) ? (that.role() == null) : this.role.equals(that.role()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.mime == null) ? (that.mime() == null) : this.mime.equals(that.mime()))
           && ((this.urn == null) ? (that.urn() == null) : this.urn.equals(that.urn()))
           && ((this.centralDirOffset == null) ? (that.centralDirOffset() == null) : this.centralDirOffset.equals(that.centralDirOffset()))
           && ((this.centralDirLength == null) ? (that.centralDirLength() == null) : this.centralDirLength.equals(that.centralDirLength()))
           && ((this.centralDirEntries == null) ? (that.centralDirEntries() == null) : this.centralDirEntries.equals(that.centralDirEntries()))
           && ((this.isVectorPdf == null) ? (that.isVectorPdf() == null) : this.isVectorPdf.equals(that.isVectorPdf()))
           && ((this.children == null) ? (that.children() == null) : this.children.equals(that.children()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
   * field's hash, using 0 for null; int overflow simply wraps. After the first step h is 1000003
   * XOR the guid hash, which is just 1000003 when guid is null. It covers exactly the fields
   * equals compares, so equal objects get equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (guid == null) ? 0 : guid.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (role == null) ? 0 : role.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    h ^= (mime == null) ? 0 : mime.hashCode();
    h *= 1000003;
    h ^= (urn == null) ? 0 : urn.hashCode();
    h *= 1000003;
    h ^= (centralDirOffset == null) ? 0 : centralDirOffset.hashCode();
    h *= 1000003;
    h ^= (centralDirLength == null) ? 0 : centralDirLength.hashCode();
    h *= 1000003;
    h ^= (centralDirEntries == null) ? 0 : centralDirEntries.hashCode();
    h *= 1000003;
    h ^= (isVectorPdf == null) ? 0 : isVectorPdf.hashCode();
    h *= 1000003;
    h ^= (children == null) ? 0 : children.hashCode();
    return h;
  }

  /**
   * A mutable collector whose fields all start null. build may be called at any time and more than
   * once; each call creates a new instance, and all of them share the same children list
   * reference.
   */
  static class Builder extends BubbleChild.Builder {
    private String guid;
    private String type;
    private String name;
    private String role;
    private String status;
    private String mime;
    private String urn;
    private Integer centralDirOffset;
    private Integer centralDirLength;
    private Integer centralDirEntries;
    private Boolean isVectorPdf;
    private List<BubbleChild> children;
    Builder() {
    }

    /**
     * Each setter stores its argument, null included, and returns this builder so that calls can
     * be chained.
     */
    @Override
    public BubbleChild.Builder setGuid(@Nullable String guid) {
      this.guid = guid;
      return this;
    }

    @Override
    public BubbleChild.Builder setType(@Nullable String type) {
      this.type = type;
      return this;
    }

    @Override
    public BubbleChild.Builder setName(@Nullable String name) {
      this.name = name;
      return this;
    }

    @Override
    public BubbleChild.Builder setRole(@Nullable String role) {
      this.role = role;
      return this;
    }

    @Override
    public BubbleChild.Builder setStatus(@Nullable String status) {
      this.status = status;
      return this;
    }

    @Override
    public BubbleChild.Builder setMime(@Nullable String mime) {
      this.mime = mime;
      return this;
    }

    @Override
    public BubbleChild.Builder setUrn(@Nullable String urn) {
      this.urn = urn;
      return this;
    }

    @Override
    public BubbleChild.Builder setCentralDirOffset(@Nullable Integer centralDirOffset) {
      this.centralDirOffset = centralDirOffset;
      return this;
    }

    @Override
    public BubbleChild.Builder setCentralDirLength(@Nullable Integer centralDirLength) {
      this.centralDirLength = centralDirLength;
      return this;
    }

    @Override
    public BubbleChild.Builder setCentralDirEntries(@Nullable Integer centralDirEntries) {
      this.centralDirEntries = centralDirEntries;
      return this;
    }

    @Override
    public BubbleChild.Builder setIsVectorPdf(@Nullable Boolean isVectorPdf) {
      this.isVectorPdf = isVectorPdf;
      return this;
    }

    @Override
    public BubbleChild.Builder setChildren(@Nullable List<BubbleChild> children) {
      this.children = children;
      return this;
    }

    /**
     * Passes the fields in constructor order without validating any of them, so an untouched
     * builder yields a BubbleChild whose fields are all null.
     */
    @Override
    public BubbleChild build() {
      return new AutoValue_BubbleChild(
          this.guid,
          this.type,
          this.name,
          this.role,
          this.status,
          this.mime,
          this.urn,
          this.centralDirOffset,
          this.centralDirLength,
          this.centralDirEntries,
          this.isVectorPdf,
          this.children);
    }
  }

}
