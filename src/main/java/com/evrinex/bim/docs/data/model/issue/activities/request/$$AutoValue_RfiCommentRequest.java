/*
 * Immutable wrapper around one required RfiCommentRequestData, with value equality, a readable
 * string form and a Builder. Both the constructor and setData throw NullPointerException on null,
 * so data is never null once an instance exists, and toBuilder starts a Builder from the current
 * value.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

abstract class $$AutoValue_RfiCommentRequest extends RfiCommentRequest {

  private final RfiCommentRequestData data;

  $$AutoValue_RfiCommentRequest(
      RfiCommentRequestData data) {
    // Keeping data non-null here is what the null-free equals and hashCode below rely on.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public RfiCommentRequestData data() {
    return data;
  }

  @Override
  public String toString() {
    return "RfiCommentRequest{"
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RfiCommentRequest) {
      RfiCommentRequest that = (RfiCommentRequest) o;
      // Accepts any RfiCommentRequest implementation and reads its value through data().
      return (this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // For a data hash of 0 this yields 1000003; any other hash is XORed into that seed.
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

  @Override
  public RfiCommentRequest.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends RfiCommentRequest.Builder {
    private RfiCommentRequestData data;

    Builder() {
    }

    private Builder(RfiCommentRequest source) {
      this.data = source.data();
    }

    @Override
    public RfiCommentRequest.Builder setData(RfiCommentRequestData data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }

    @Override
    public RfiCommentRequest build() {
      // An unset data gives "Missing required properties: data".
      String missing = "";
      if (this.data == null) {
        missing += " data";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RfiCommentRequest(
          this.data);
    }
  }

}
