/*
 * Wraps a single required CreateChecklistData as the body of a create-from-template request and
 * compares it by value. A null data argument fails construction with NullPointerException.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

abstract class $$AutoValue_CreateChecklistFromTemplateRequest extends CreateChecklistFromTemplateRequest {

  private final CreateChecklistData data;

  $$AutoValue_CreateChecklistFromTemplateRequest(
      CreateChecklistData data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public CreateChecklistData data() {
    return data;
  }

  @Override
  public String toString() {
    return "CreateChecklistFromTemplateRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistFromTemplateRequest) {
      CreateChecklistFromTemplateRequest that = (CreateChecklistFromTemplateRequest) o;
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With one field the hash is 1000003 XOR data.hashCode(); a data hash of 0 gives 1000003.
    h ^= data.hashCode();
    return h;
  }

}
