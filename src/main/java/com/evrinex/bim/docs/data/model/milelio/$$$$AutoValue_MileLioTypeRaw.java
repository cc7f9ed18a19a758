/*
 * Immutable pair of a required integer id and a required name, with value equality over both
 * fields and a text form that prints them.
 */
package com.evrinex.bim.docs.data.model.milelio;

abstract class $$$$AutoValue_MileLioTypeRaw extends MileLioTypeRaw {

  private final Integer id;
  private final String name;

  $$$$AutoValue_MileLioTypeRaw(
      Integer id,
      String name) {
    // Both fields are checked at construction, so a half-filled object cannot exist, and equals,
    // hashCode and toString skip null checks. A null id throws "Null id" before name is even
    // examined.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public Integer id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "MileLioTypeRaw{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioTypeRaw) {
      MileLioTypeRaw that = (MileLioTypeRaw) o;
      return (this.id.equals(that.id()))
          && (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
