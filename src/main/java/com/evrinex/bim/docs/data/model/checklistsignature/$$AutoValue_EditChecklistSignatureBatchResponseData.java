/*
 * One data element of a batch signature edit response: a required type string and required attrs.
 * Construction checks type first, then attrs, and throws NullPointerException naming the first
 * null it finds. Equality needs both fields to match, and the hash mixes in type and then attrs.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

abstract class $$AutoValue_EditChecklistSignatureBatchResponseData extends EditChecklistSignatureBatchResponseData {

  private final String type;
  private final EditChecklistSignatureBatchResponseDataAttributes attrs;

  $$AutoValue_EditChecklistSignatureBatchResponseData(
      String type,
      EditChecklistSignatureBatchResponseDataAttributes attrs) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public EditChecklistSignatureBatchResponseDataAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureBatchResponseData{"
        + "type=" + type + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditChecklistSignatureBatchResponseData) {
      EditChecklistSignatureBatchResponseData that = (EditChecklistSignatureBatchResponseData) o;
      // String equality on type is case-sensitive, so values that differ only in case are unequal.
      return (this.type.equals(that.type()))
          && (this.attrs.equals(that.attrs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Running value: 1000003 XOR the type hash, times 1000003, XOR the attrs hash.
    h ^= type.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

}
