/*
 * Carries a numeric instance id and the signature response data inside one batch edit response
 * item. Both are required: the constructor checks instanceId and then data, and throws
 * NullPointerException naming the first one that is null.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

abstract class $$AutoValue_EditChecklistSignatureBatchResponseDataAttributes extends EditChecklistSignatureBatchResponseDataAttributes {

  /**
   * Boxed Integer, so equality uses Integer.equals: 5 equals another 5 regardless of object
   * identity.
   */
  private final Integer instanceId;
  private final EditChecklistSignatureResponseData data;

  $$AutoValue_EditChecklistSignatureBatchResponseDataAttributes(
      Integer instanceId,
      EditChecklistSignatureResponseData data) {
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public Integer instanceId() {
    return instanceId;
  }

  @Override
  public EditChecklistSignatureResponseData data() {
    return data;
  }

  @Override
  public String toString() {
    return "EditChecklistSignatureBatchResponseDataAttributes{"
        + "instanceId=" + instanceId + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditChecklistSignatureBatchResponseDataAttributes) {
      EditChecklistSignatureBatchResponseDataAttributes that = (EditChecklistSignatureBatchResponseDataAttributes) o;
      return (this.instanceId.equals(that.instanceId()))
          && (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // instanceId contributes its int value as its hash; for 7 the running value is 1000003 ^ 7
    // before data is mixed in.
    h ^= instanceId.hashCode();
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
