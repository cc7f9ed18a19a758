/*
 * Top-level wrapper for a batch signature edit response, holding one required
 * EditChecklistSignatureBatchResponseData that is compared by value. A null data argument fails
 * construction with NullPointerException.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

abstract class $$AutoValue_EditChecklistSignatureBatchResponse extends EditChecklistSignatureBatchResponse {

  private final EditChecklistSignatureBatchResponseData data;

  $$AutoValue_EditChecklistSignatureBatchResponse(
      EditChecklistSignatureBatchResponseData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public EditChecklistSignatureBatchResponseData data() {
    return data;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureBatchResponse{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditChecklistSignatureBatchResponse) {
      EditChecklistSignatureBatchResponse that = (EditChecklistSignatureBatchResponse) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the hash is 1000003 XOR data.hashCode(), so equal data gives equal hashes.
    h ^= data.hashCode();
    return h;
  }

}
