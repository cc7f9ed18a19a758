/*
 * Holds one required IssueCommentRequestData as an immutable value, with value equality, a
 * readable string form and a Builder. Null is refused both in the constructor and in the builder
 * setter, so every instance has non-null data. toBuilder copies the current value back into a
 * mutable Builder for edits.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

abstract class $$AutoValue_IssueCommentRequest extends IssueCommentRequest {

  private final IssueCommentRequestData data;

  $$AutoValue_IssueCommentRequest(
      IssueCommentRequestData data) {
    // Refusing null here is what lets equals and hashCode dereference data later without their own
    // null checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public IssueCommentRequestData data() {
    return data;
  }

  @Override
  public String toString() {
    return "IssueCommentRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueCommentRequest) {
      IssueCommentRequest that = (IssueCommentRequest) o;
      // Matches any IssueCommentRequest, not only this class, and reads the other side through its
      // data() accessor.
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Seed 1 times 1000003, then XOR in data's hash; with a data hash of 0 the result is 1000003.
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

  @Override
  public IssueCommentRequest.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends IssueCommentRequest.Builder {
    private IssueCommentRequestData data;

    Builder() {
    }

    private Builder(IssueCommentRequest source) {
      this.data = source.data();
    }

    @Override
    public IssueCommentRequest.Builder setData(IssueCommentRequestData data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }

    @Override
    public IssueCommentRequest build() {
      // Unset property names are appended here, so a Builder whose setData was never called fails
      // with "Missing required properties: data".
      String missing = "";
      if (this.data == null) {
        missing += " data";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_IssueCommentRequest(
          this.data);
    }
  }

}
