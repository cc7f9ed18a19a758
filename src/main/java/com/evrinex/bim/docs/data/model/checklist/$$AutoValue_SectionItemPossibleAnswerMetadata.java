/*
 * Wraps one required list response as an immutable metadata value. A null argument fails at
 * construction with NullPointerException, so listResponse() never returns null. equals and
 * hashCode both defer to the wrapped response, so two metadata values are equal exactly when their
 * responses are.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$AutoValue_SectionItemPossibleAnswerMetadata
    extends SectionItemPossibleAnswerMetadata {
  private final SectionItemPossibleAnswerListResponse listResponse;

  $$AutoValue_SectionItemPossibleAnswerMetadata(
      SectionItemPossibleAnswerListResponse listResponse) {
    if (listResponse == null) {
      throw new NullPointerException("Null listResponse");
    }
    this.listResponse = listResponse;
  }

  @Override
  public SectionItemPossibleAnswerListResponse listResponse() {
    return listResponse;
  }

  @Override
  public String toString() {
    return "SectionItemPossibleAnswerMetadata{"
        + "listResponse=" + listResponse
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SectionItemPossibleAnswerMetadata) {
      SectionItemPossibleAnswerMetadata that = (SectionItemPossibleAnswerMetadata) o;
      return (this.listResponse.equals(that.listResponse()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a single field the hash is 1000003 XOR listResponse.hashCode().
    h ^= this.listResponse.hashCode();
    return h;
  }
}
