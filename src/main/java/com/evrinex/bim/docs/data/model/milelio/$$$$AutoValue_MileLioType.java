/*
 * Holds an optional id and name for a type, with value equality. Both fields are compared
 * null-safely: an instance with a null id equals another only if that one's id is also null and
 * the names match.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_MileLioType extends MileLioType {

  private final @Nullable String id;
  private final @Nullable String name;

  $$$$AutoValue_MileLioType(
      @Nullable String id,
      @Nullable String name) {
    this.id = id;
    this.name = name;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "MileLioType{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioType) {
      MileLioType that = (MileLioType) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The field hashes are combined with a multiply-then-xor step, id first and then name. A null
    // field contributes 0 at its step.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    return h;
  }

}
