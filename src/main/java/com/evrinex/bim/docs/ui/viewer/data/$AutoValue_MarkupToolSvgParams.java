/*
 * Holds the four string fields of a markup tool SVG parameter value and rejects null for any of
 * them. It also supplies accessors and value-based toString, equals and hashCode. Being abstract,
 * it is created through its concrete subclass.
 */
package com.evrinex.bim.docs.ui.viewer.data;

/**
 * A value for markup tool svg params.
 */
abstract class $AutoValue_MarkupToolSvgParams extends MarkupToolSvgParams {
  private final String id;
  private final String attachmentIndex;
  private final String pathUrn;
  private final String guid;

  /**
   * Each argument is checked in order, so the first null one raises NullPointerException naming
   * that field; empty strings are accepted.
   */
  $AutoValue_MarkupToolSvgParams(String id, String attachmentIndex, String pathUrn, String guid) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;

    if (attachmentIndex == null) {
      throw new NullPointerException("Null attachmentIndex");
    }
    this.attachmentIndex = attachmentIndex;

    if (pathUrn == null) {
      throw new NullPointerException("Null pathUrn");
    }
    this.pathUrn = pathUrn;

    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String attachmentIndex() {
    return attachmentIndex;
  }

  @Override
  public String pathUrn() {
    return pathUrn;
  }

  @Override
  public String guid() {
    return guid;
  }

  @Override
  public String toString() {
    return "MarkupToolSvgParams"
        + "{" +
        "id=" + id + ", " +
        "attachmentIndex=" + attachmentIndex + ", " +
        "pathUrn=" + pathUrn + ", " +
        "guid=" + guid +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any MarkupToolSvgParams, not only this class, and compares all four fields
    // with String.equals through the other object's accessors.
    if (o instanceof MarkupToolSvgParams) {
      MarkupToolSvgParams that = (MarkupToolSvgParams) o;
      return (this.id.equals(that.id()))
          && (this.attachmentIndex.equals(that.attachmentIndex()))
          && (this.pathUrn.equals(that.pathUrn()))
          && (this.guid.equals(that.guid()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in by multiplying by 1000003 and then XOR-ing, so field order
    // affects the result.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.attachmentIndex.hashCode();
    h *= 1000003;
    h ^= this.pathUrn.hashCode();
    h *= 1000003;
    h ^= this.guid.hashCode();
    return h;
  }

}
