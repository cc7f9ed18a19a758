/*
 * Holds one possible answer for a section item as an immutable value with four required fields.
 * The constructor rejects any null argument, which lets equals, hashCode and toString use the
 * fields without null checks. equals and hashCode read the same four fields, so equal answers
 * always share a hash code.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$AutoValue_SectionItemPossibleAnswer extends SectionItemPossibleAnswer {
  private final String id;
  private final Integer index;
  private final String value;
  private final Integer conformanceType;

  $$AutoValue_SectionItemPossibleAnswer(
      String id,
      Integer index,
      String value,
      Integer conformanceType) {
    // Arguments are checked in declaration order, so when several are null the exception names the
    // first one, for example Null id.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    if (conformanceType == null) {
      throw new NullPointerException("Null conformanceType");
    }
    this.conformanceType = conformanceType;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Integer index() {
    return index;
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public Integer conformanceType() {
    return conformanceType;
  }

  @Override
  public String toString() {
    return "SectionItemPossibleAnswer{"
        + "id=" + id + ", "
        + "index=" + index + ", "
        + "value=" + value + ", "
        + "conformanceType=" + conformanceType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SectionItemPossibleAnswer) {
      SectionItemPossibleAnswer that = (SectionItemPossibleAnswer) o;
      // Compares through the other object's accessors, so an instance of any
      // SectionItemPossibleAnswer subclass can be equal. Integer.equals compares values, not boxed
      // identity.
      return (this.id.equals(that.id()))
          && (this.index.equals(that.index()))
          && (this.value.equals(that.value()))
          && (this.conformanceType.equals(that.conformanceType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed by a multiply-then-XOR step. For the first step, 1 * 1000003 = 1000003, and
    // XOR with 97, the hash of an id of "a", gives 999970. Overflow in later multiplications
    // simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.index.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    h *= 1000003;
    h ^= this.conformanceType.hashCode();
    return h;
  }
}
