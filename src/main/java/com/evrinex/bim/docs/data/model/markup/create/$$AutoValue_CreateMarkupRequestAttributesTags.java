/*
 * Immutable value holding a starting revision and a user name, both required. The constructor
 * rejects null for either, and equals, hashCode and toString are built from the two fields, so
 * instances compare by content.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_CreateMarkupRequestAttributesTags extends CreateMarkupRequestAttributesTags {

  private final String startingRevision;
  private final String userName;

  $$AutoValue_CreateMarkupRequestAttributesTags(
      String startingRevision,
      String userName) {
    // Checks run in parameter order, so when both values are null the exception names
    // startingRevision.
    if (startingRevision == null) {
      throw new NullPointerException("Null startingRevision");
    }
    this.startingRevision = startingRevision;
    if (userName == null) {
      throw new NullPointerException("Null userName");
    }
    this.userName = userName;
  }

  @ColumnName("starting_revision")
  @Override
  public String startingRevision() {
    return startingRevision;
  }

  @Override
  public String userName() {
    return userName;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestAttributesTags{"
        + "startingRevision=" + startingRevision + ", "
        + "userName=" + userName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CreateMarkupRequestAttributesTags and reads its fields through accessors, so a
    // different subclass with equal values also counts as equal.
    if (o instanceof CreateMarkupRequestAttributesTags) {
      CreateMarkupRequestAttributesTags that = (CreateMarkupRequestAttributesTags) o;
      return (this.startingRevision.equals(that.startingRevision()))
           && (this.userName.equals(that.userName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then multiply by 1000003 and XOR in each field hash in turn; int overflow simply
    // wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.startingRevision.hashCode();
    h *= 1000003;
    h ^= this.userName.hashCode();
    return h;
  }

}
