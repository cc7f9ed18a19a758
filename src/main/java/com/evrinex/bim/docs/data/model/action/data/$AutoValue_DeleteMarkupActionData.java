/*
 * Immutable value for deleting a markup: containerId and markupId must be non-null, while
 * requestId may be null. equals and hashCode treat a null requestId as a value in its own right,
 * so two instances that both lack a requestId can still compare equal.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_DeleteMarkupActionData extends DeleteMarkupActionData {

  private final String containerId;
  private final String markupId;
  @Nullable
  private final String requestId;

  $AutoValue_DeleteMarkupActionData(
      String containerId,
      String markupId,
      @Nullable String requestId) {
    // Only the two required identifiers are checked; requestId is stored as given, null included.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (markupId == null) {
      throw new NullPointerException("Null markupId");
    }
    this.markupId = markupId;
    this.requestId = requestId;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @SerializedName("markup_id")
  @Override
  public String markupId() {
    return markupId;
  }

  @SerializedName("request_id")
  @Nullable
  @Override
  public String requestId() {
    return requestId;
  }

  @Override
  public String toString() {
    return "DeleteMarkupActionData{"
        + "containerId=" + containerId + ", "
        + "markupId=" + markupId + ", "
        + "requestId=" + requestId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteMarkupActionData) {
      DeleteMarkupActionData that = (DeleteMarkupActionData) o;
      // The ternary avoids dereferencing a null requestId: null equals only null, and otherwise
      // String.equals decides.
      return (this.containerId.equals(that.containerId()))
          && (this.markupId.equals(that.markupId()))
          && ((this.requestId == null) ? (that.requestId() == null) : this.requestId.equals(that.requestId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.containerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.markupId.hashCode();
    h$ *= 1000003;
    // A null requestId contributes 0, so after this step h$ is just the running value multiplied
    // by 1000003.
    h$ ^= (requestId == null) ? 0 : this.requestId.hashCode();
    return h$;
  }
}
