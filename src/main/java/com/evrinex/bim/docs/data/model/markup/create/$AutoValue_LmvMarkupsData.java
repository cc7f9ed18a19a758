/*
 * Immutable bundle of a guid, markup attributes, a list of resources and a list of attachments,
 * all four required. The constructor stores the list references as given. Later changes to those
 * lists show through the accessors and alter equals and hashCode. Both of those delegate to List
 * equality, so element order and content count.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_LmvMarkupsData extends LmvMarkupsData {

  private final String guid;
  private final MarkupAttributes markup;
  private final List<LmvMarkupResource> resources;
  private final List<LmvMarkupAttachment> attachments;

  $AutoValue_LmvMarkupsData(
      String guid,
      MarkupAttributes markup,
      List<LmvMarkupResource> resources,
      List<LmvMarkupAttachment> attachments) {
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (markup == null) {
      throw new NullPointerException("Null markup");
    }
    this.markup = markup;
    // Only null is rejected; an empty list passes, so a bundle with no resources or no attachments
    // is valid.
    if (resources == null) {
      throw new NullPointerException("Null resources");
    }
    this.resources = resources;
    if (attachments == null) {
      throw new NullPointerException("Null attachments");
    }
    this.attachments = attachments;
  }

  @ColumnName("guid")
  @Override
  public String guid() {
    return guid;
  }

  /**
   * The markup accessor maps to the column named metadata, not markup.
   */
  @ColumnName("metadata")
  @Override
  public MarkupAttributes markup() {
    return markup;
  }

  @ColumnName("resources")
  @Override
  public List<LmvMarkupResource> resources() {
    return resources;
  }

  @ColumnName("attachments")
  @Override
  public List<LmvMarkupAttachment> attachments() {
    return attachments;
  }

  @Override
  public String toString() {
    return "LmvMarkupsData{"
        + "guid=" + guid + ", "
        + "markup=" + markup + ", "
        + "resources=" + resources + ", "
        + "attachments=" + attachments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LmvMarkupsData) {
      LmvMarkupsData that = (LmvMarkupsData) o;
      // Lists are equal when they hold equal elements in the same order, so the same resources in
      // a different order make the bundles unequal.
      return (this.guid.equals(that.guid()))
           && (this.markup.equals(that.markup()))
           && (this.resources.equals(that.resources()))
           && (this.attachments.equals(that.attachments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.guid.hashCode();
    h *= 1000003;
    h ^= this.markup.hashCode();
    h *= 1000003;
    // List hashCode is computed from the elements in order, which keeps it consistent with the
    // List equality used in equals.
    h ^= this.resources.hashCode();
    h *= 1000003;
    h ^= this.attachments.hashCode();
    return h;
  }

}
