/*
 * Immutable pair of an id and a list of possible answers, both required at construction. equals
 * compares the id and then the whole list through List.equals, so the same answers in a different
 * order make the values unequal. hashCode uses the list's hash, so it stays consistent with that
 * rule.
 */
package com.evrinex.bim.docs.data.model.checklist;

import java.util.List;

abstract class $$AutoValue_SectionItemPossibleAnswerListResponse
    extends SectionItemPossibleAnswerListResponse {
  private final String id;
  private final List<SectionItemPossibleAnswer> possibleAnswers;

  $$AutoValue_SectionItemPossibleAnswerListResponse(
      String id,
      List<SectionItemPossibleAnswer> possibleAnswers) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (possibleAnswers == null) {
      throw new NullPointerException("Null possibleAnswers");
    }
    // Stores the caller's list reference itself. If the caller later changes that list, the
    // results of equals and hashCode change with it.
    this.possibleAnswers = possibleAnswers;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public List<SectionItemPossibleAnswer> possibleAnswers() {
    return possibleAnswers;
  }

  @Override
  public String toString() {
    return "SectionItemPossibleAnswerListResponse{"
        + "id=" + id + ", "
        + "possibleAnswers=" + possibleAnswers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SectionItemPossibleAnswerListResponse) {
      SectionItemPossibleAnswerListResponse that = (SectionItemPossibleAnswerListResponse) o;
      return (this.id.equals(that.id()))
          && (this.possibleAnswers.equals(that.possibleAnswers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // Hash is built as ((1 * 1000003) ^ id hash) * 1000003 ^ list hash, using int arithmetic that
    // wraps on overflow.
    h ^= this.possibleAnswers.hashCode();
    return h;
  }
}
