/*
 * Immutable set of three required strings, body, createdAt and issueId, with value equality, a
 * string form and a Builder. Null is rejected at construction and in every setter, so build()
 * fails only for properties never set, and then it names all of them in one message. createdAt is
 * kept and compared as plain text; nothing here parses or checks it as a time.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

abstract class $$AutoValue_IssueCommentRequestDataAttrs extends IssueCommentRequestDataAttrs {

  private final String body;
  private final String createdAt;
  private final String issueId;

  $$AutoValue_IssueCommentRequestDataAttrs(
      String body,
      String createdAt,
      String issueId) {
    // With several nulls only the first in field order is reported: body, then createdAt, then
    // issueId.
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (issueId == null) {
      throw new NullPointerException("Null issueId");
    }
    this.issueId = issueId;
  }

  @Override
  public String body() {
    return body;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public String issueId() {
    return issueId;
  }

  @Override
  public String toString() {
    // The full body text is placed in the string form, so a long comment gives a long toString
    // result.
    return "IssueCommentRequestDataAttrs{"
        + "body=" + body + ", "
        + "createdAt=" + createdAt + ", "
        + "issueId=" + issueId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueCommentRequestDataAttrs) {
      IssueCommentRequestDataAttrs that = (IssueCommentRequestDataAttrs) o;
      // All three use String.equals, so two records differing only in createdAt formatting, such
      // as a different time zone suffix, are not equal.
      return (this.body.equals(that.body()))
          && (this.createdAt.equals(that.createdAt()))
          && (this.issueId.equals(that.issueId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in order body, createdAt, issueId; for hashes b, c and i the result is
    // (((1000003 ^ b) * 1000003 ^ c) * 1000003) ^ i in wrapping int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= body.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= issueId.hashCode();
    return h;
  }

  @Override
  public IssueCommentRequestDataAttrs.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends IssueCommentRequestDataAttrs.Builder {
    private String body;
    private String createdAt;
    private String issueId;

    Builder() {
    }

    /**
     * Starting from an existing value keeps all three fields, so changing just the body needs only
     * setBody before build().
     */
    private Builder(IssueCommentRequestDataAttrs source) {
      this.body = source.body();
      this.createdAt = source.createdAt();
      this.issueId = source.issueId();
    }

    @Override
    public IssueCommentRequestDataAttrs.Builder setIssueId(String issueId) {
      if (issueId == null) {
        throw new NullPointerException("Null issueId");
      }
      this.issueId = issueId;
      return this;
    }

    @Override
    public IssueCommentRequestDataAttrs.Builder setBody(String body) {
      if (body == null) {
        throw new NullPointerException("Null body");
      }
      this.body = body;
      return this;
    }

    @Override
    public IssueCommentRequestDataAttrs.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public IssueCommentRequestDataAttrs build() {
      // Each unset property adds its own name; with only body set, the message is "Missing
      // required properties: createdAt issueId".
      String missing = "";
      if (this.body == null) {
        missing += " body";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.issueId == null) {
        missing += " issueId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_IssueCommentRequestDataAttrs(
          this.body,
          this.createdAt,
          this.issueId);
    }
  }

}
