/*
 * Value class holding four optional relationship lists of a checklist response: sections, items,
 * attachments and supplemental attachments. The constructor stores each argument as given, null
 * included, and the accessors return them unchanged. equals, hashCode and toString all cover the
 * same four fields in the same order. Null is compared and hashed as a case of its own, so two
 * instances with nulls in the same places and equal remaining fields are equal.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

abstract class $$AutoValue_ChecklistRelationships extends ChecklistRelationships {

  private final RelationshipList sections;
  private final RelationshipList items;
  private final RelationshipList attachments;
  private final RelationshipList supplementalAttachments;

  /**
   * Accepts null for every list, so an instance with no relationships at all can be built.
   */
  $$AutoValue_ChecklistRelationships(@Nullable RelationshipList sections,
      @Nullable RelationshipList items,
      @Nullable RelationshipList attachments,
      @Nullable RelationshipList supplementalAttachments) {
    this.sections = sections;
    this.items = items;
    this.attachments = attachments;
    this.supplementalAttachments = supplementalAttachments;
  }

  @Nullable
  @Override
  public RelationshipList sections() {
    return sections;
  }

  @Nullable
  @Override
  public RelationshipList items() {
    return items;
  }

  @Nullable
  @Override
  public RelationshipList attachments() {
    return attachments;
  }

  @Nullable
  @Override
  public RelationshipList supplementalAttachments() {
    return supplementalAttachments;
  }

  @Override
  public String toString() {
    return "ChecklistRelationships{"
        + "sections=" + sections + ", "
        + "items=" + items + ", "
        + "attachments=" + attachments + ", "
        + "supplementalAttachments=" + supplementalAttachments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistRelationships) {
      ChecklistRelationships that = (ChecklistRelationships) o;
      // Compares each field null-safely against the other object's accessors rather than its
      // fields, so any ChecklistRelationships can match, not only this class; a null here matches
      // only a null on the other side.
      return (this.sections == null ? that.sections() == null
          : this.sections.equals(that.sections()))
          && (this.items == null ? that.items() == null : this.items.equals(that.items()))
          && (this.attachments == null ? that.attachments() == null
          : this.attachments.equals(that.attachments()))
          && (this.supplementalAttachments == null ? that.supplementalAttachments() == null
          : this.supplementalAttachments.equals(that.supplementalAttachments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
    // that field's hash, with null counting as 0. The products soon overflow and wrap around
    // within int, which only changes the hash value and throws nothing.
    int h = 1;
    h *= 1000003;
    h ^= (sections == null) ? 0 : sections.hashCode();
    h *= 1000003;
    h ^= (items == null) ? 0 : items.hashCode();
    h *= 1000003;
    h ^= (attachments == null) ? 0 : attachments.hashCode();
    h *= 1000003;
    h ^= (supplementalAttachments == null) ? 0 : supplementalAttachments.hashCode();
    return h;
  }

}
