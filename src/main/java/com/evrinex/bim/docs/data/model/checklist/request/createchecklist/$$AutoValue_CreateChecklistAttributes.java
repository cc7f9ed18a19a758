/*
 * Immutable set of attributes for creating a checklist: title, scheduled date, assignees,
 * location, uuid and sections, each optional. The constructor stores every argument as given
 * without checks, so any mix of nulls makes a valid object. equals and hashCode cover all six
 * fields in declaration order. They treat null as equal only to null, and count it as 0 in the
 * hash.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_CreateChecklistAttributes extends CreateChecklistAttributes {

  private final @Nullable String title;
  private final @Nullable String scheduledDate;
  /**
   * Both lists, assignees and sections, are kept by reference, not copied, so later changes to the
   * caller's list change what this object returns and how it compares and hashes.
   */
  private final @Nullable List<CreateChecklistAssignee> assignees;
  private final @Nullable String location;
  private final @Nullable String uuid;
  private final @Nullable List<OfflineChecklistSectionData> sections;

  $$AutoValue_CreateChecklistAttributes(
      @Nullable String title,
      @Nullable String scheduledDate,
      @Nullable List<CreateChecklistAssignee> assignees,
      @Nullable String location,
      @Nullable String uuid,
      @Nullable List<OfflineChecklistSectionData> sections) {
    // No field is checked or converted here; an empty string and null stay distinct values.
    this.title = title;
    this.scheduledDate = scheduledDate;
    this.assignees = assignees;
    this.location = location;
    this.uuid = uuid;
    this.sections = sections;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String scheduledDate() {
    return scheduledDate;
  }

  @Nullable
  @Override
  public List<CreateChecklistAssignee> assignees() {
    return assignees;
  }

  @Nullable
  @Override
  public String location() {
    return location;
  }

  @Nullable
  @Override
  public String uuid() {
    return uuid;
  }

  @Nullable
  @Override
  public List<OfflineChecklistSectionData> sections() {
    return sections;
  }

  @Override
  public String toString() {
    // Null fields print as the text null, so a request with only a title shows the other five as
    // null.
    return "CreateChecklistAttributes{"
        + "title=" + title + ", "
        + "scheduledDate=" + scheduledDate + ", "
        + "assignees=" + assignees + ", "
        + "location=" + location + ", "
        + "uuid=" + uuid + ", "
        + "sections=" + sections
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistAttributes) {
      CreateChecklistAttributes that = (CreateChecklistAttributes) o;
      // The null-aware comparison matters because every field is optional: a null location matches
      // only another null location, and never an empty string.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.scheduledDate == null) ? (that.scheduledDate() == null) : this.scheduledDate.equals(that.scheduledDate()))
          && ((this.assignees == null) ? (that.assignees() == null) : this.assignees.equals(that.assignees()))
          && ((this.location == null) ? (that.location() == null) : this.location.equals(that.location()))
          && ((this.uuid == null) ? (that.uuid() == null) : this.uuid.equals(that.uuid()))
          && ((this.sections == null) ? (that.sections() == null) : this.sections.equals(that.sections()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and XORs in the next field, so the same
    // value in different fields hashes differently; with only a title set, h is (1000003 ^
    // title.hashCode()) multiplied five more times by 1000003 in int arithmetic, since XOR with 0
    // changes nothing.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (scheduledDate == null) ? 0 : scheduledDate.hashCode();
    h *= 1000003;
    h ^= (assignees == null) ? 0 : assignees.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    h *= 1000003;
    h ^= (uuid == null) ? 0 : uuid.hashCode();
    h *= 1000003;
    h ^= (sections == null) ? 0 : sections.hashCode();
    return h;
  }

}
