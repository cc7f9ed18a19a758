/*
 * Holds the list of signature attributes returned from an edit. The list must not be null but may
 * be empty. Equality and hashing use List.equals and List.hashCode, so both element order and
 * element values count.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import java.util.List;

abstract class $$AutoValue_EditChecklistSignatureResponseData extends EditChecklistSignatureResponseData {

  private final List<ChecklistSignatureAttributes> signatures;

  $$AutoValue_EditChecklistSignatureResponseData(
      List<ChecklistSignatureAttributes> signatures) {
    if (signatures == null) {
      throw new NullPointerException("Null signatures");
    }
    // The list reference is stored as given, with no copy. Later changes made through that
    // reference show up here and change equals and hashCode.
    this.signatures = signatures;
  }

  @Override
  public List<ChecklistSignatureAttributes> signatures() {
    return signatures;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureResponseData{"
        + "signatures=" + signatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditChecklistSignatureResponseData) {
      EditChecklistSignatureResponseData that = (EditChecklistSignatureResponseData) o;
      return (this.signatures.equals(that.signatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // An empty list hashes to 1, giving 1000003 ^ 1 = 1000002.
    h ^= signatures.hashCode();
    return h;
  }

}
