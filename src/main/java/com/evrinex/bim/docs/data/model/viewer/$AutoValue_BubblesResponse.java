/*
 * Holds the three nullable values of a BubblesResponse (progress, status and the top-level
 * BubbleChild list), with value-based equals and hashCode over all three.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_BubblesResponse extends BubblesResponse {

  private final @Nullable String progress;
  private final @Nullable String status;
  private final @Nullable List<BubbleChild> children;

  /**
   * Stores the list reference as given, so later changes to that list show through children() and
   * alter equality.
   */
  $AutoValue_BubblesResponse(
      @Nullable String progress,
      @Nullable String status,
      @Nullable List<BubbleChild> children) {
    this.progress = progress;
    this.status = status;
    this.children = children;
  }

  @ColumnName("progress")
  @Nullable
  @Override
  public String progress() {
    return progress;
  }

  @ColumnName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  @ColumnName("children")
  @Nullable
  @Override
  public List<BubbleChild> children() {
    return children;
  }

  @Override
  public String toString() {
    return "BubblesResponse{"
        + "progress=" + progress + ", "
        + "status=" + status + ", "
        + "children=" + children
        + "}";
  }

  /**
   * Matches any BubblesResponse through its accessors. A null field equals only null, and children
   * is compared element by element through List.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BubblesResponse) {
      BubblesResponse that = (BubblesResponse) o;
      return ((this.progress == null) ? (that.progress() == null) : this.progress.equals(that.progress()))
           && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
           && ((this.children == null) ? (that.children() == null) : this.children.equals(that.children()));
    }
    return false;
  }

  /**
   * Uses the same scheme as BubbleChild: start at 1, then for each field multiply by 1000003 and
   * XOR in its hash, using 0 for null.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (progress == null) ? 0 : progress.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    h ^= (children == null) ? 0 : children.hashCode();
    return h;
  }

}
