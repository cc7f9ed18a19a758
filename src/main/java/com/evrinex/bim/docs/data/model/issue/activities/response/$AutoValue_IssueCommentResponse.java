/*
 * Holds one non-null IssueComment and derives equality, hashing and the string form from it, so
 * responses that wrap equal comments are equal.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_IssueCommentResponse extends IssueCommentResponse {

  private final IssueComment comment;

  $AutoValue_IssueCommentResponse(
      IssueComment comment) {
    // Null is refused here, which lets the later methods call comment.equals and comment.hashCode
    // directly.
    if (comment == null) {
      throw new NullPointerException("Null comment");
    }
    this.comment = comment;
  }

  @ColumnName("data")
  @Override
  public IssueComment comment() {
    return comment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any IssueCommentResponse through its accessor, not only with instances of this
    // class.
    if (o instanceof IssueCommentResponse) {
      IssueCommentResponse that = (IssueCommentResponse) o;
      return (this.comment.equals(that.comment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.comment.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "IssueCommentResponse{"
        + "comment=" + comment
        + "}";
  }

}
