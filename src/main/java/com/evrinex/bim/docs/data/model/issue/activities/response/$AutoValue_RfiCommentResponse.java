/*
 * Wraps a single non-null RfiComment and gives the response value semantics, where equality, hash
 * and string form depend only on that comment.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_RfiCommentResponse extends RfiCommentResponse {

  private final RfiComment comment;

  $AutoValue_RfiCommentResponse(
      RfiComment comment) {
    if (comment == null) {
      throw new NullPointerException("Null comment");
    }
    this.comment = comment;
  }

  /**
   * Maps the comment to the column name "data", the same key the JSON adapter reads and writes.
   */
  @ColumnName("data")
  @Override
  public RfiComment comment() {
    return comment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RfiCommentResponse) {
      RfiCommentResponse that = (RfiCommentResponse) o;
      return (this.comment.equals(that.comment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is the comment's hash XORed with the constant 1000003.
    int h = 1000003;
    h ^= this.comment.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RfiCommentResponse{"
        + "comment=" + comment
        + "}";
  }

}
