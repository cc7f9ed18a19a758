/*
 * Describes a new issue comment as six required strings: issue type, container id, issue id,
 * comment text, a temporary comment id and a creation time. The constructor rejects null for each
 * one. equals and hashCode compare and combine all six in declaration order, and only issueType
 * has a cursor column name.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_CreateIssueCommentActionData extends CreateIssueCommentActionData {

  private final String issueType;

  private final String containerId;

  private final String issueId;

  private final String commentText;

  private final String tmpCommentId;

  private final String createdAt;

  /**
   * Every argument is checked for null in parameter order before it is stored, so a failed build
   * reports the earliest null one, and no field of a built instance is ever null.
   */
  $$AutoValue_CreateIssueCommentActionData(
      String issueType,
      String containerId,
      String issueId,
      String commentText,
      String tmpCommentId,
      String createdAt) {
    if (issueType == null) {
      throw new NullPointerException("Null issueType");
    }
    this.issueType = issueType;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (issueId == null) {
      throw new NullPointerException("Null issueId");
    }
    this.issueId = issueId;
    if (commentText == null) {
      throw new NullPointerException("Null commentText");
    }
    this.commentText = commentText;
    if (tmpCommentId == null) {
      throw new NullPointerException("Null tmpCommentId");
    }
    this.tmpCommentId = tmpCommentId;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
  }

  @ColumnName("issue_type")
  @Override
  public String issueType() {
    return issueType;
  }

  /**
   * The remaining accessors have no column annotation and simply return the stored values.
   */
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String issueId() {
    return issueId;
  }

  @Override
  public String commentText() {
    return commentText;
  }

  @Override
  public String tmpCommentId() {
    return tmpCommentId;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateIssueCommentActionData) {
      CreateIssueCommentActionData that = (CreateIssueCommentActionData) o;
      // tmpCommentId and createdAt take part in equality, so two comments with the same text on
      // the same issue are still distinct if either of them differs.
      return (this.issueType.equals(that.issueType()))
           && (this.containerId.equals(that.containerId()))
           && (this.issueId.equals(that.issueId()))
           && (this.commentText.equals(that.commentText()))
           && (this.tmpCommentId.equals(that.tmpCommentId()))
           && (this.createdAt.equals(that.createdAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The fields combine as ((((1·M ^ h1)·M ^ h2)·M ^ h3)…), where M is 1000003, and int
    // multiplication wraps on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= issueType.hashCode();
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= issueId.hashCode();
    h$ *= 1000003;
    h$ ^= commentText.hashCode();
    h$ *= 1000003;
    h$ ^= tmpCommentId.hashCode();
    h$ *= 1000003;
    h$ ^= createdAt.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CreateIssueCommentActionData{"
         + "issueType=" + issueType + ", "
         + "containerId=" + containerId + ", "
         + "issueId=" + issueId + ", "
         + "commentText=" + commentText + ", "
         + "tmpCommentId=" + tmpCommentId + ", "
         + "createdAt=" + createdAt
        + "}";
  }

}
