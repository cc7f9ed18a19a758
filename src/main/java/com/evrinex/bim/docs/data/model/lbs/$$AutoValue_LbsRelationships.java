/*
 * Value type that pairs an optional root node with an optional children list. Equality and hash
 * code combine both fields, each compared null-safely, so two instances are equal only when both
 * fields match.
 */
package com.evrinex.bim.docs.data.model.lbs;

import androidx.annotation.Nullable;

abstract class $$AutoValue_LbsRelationships extends LbsRelationships {

  private final @Nullable LbsChild rootNode;
  private final @Nullable LbsChildren children;

  $$AutoValue_LbsRelationships(
      @Nullable LbsChild rootNode,
      @Nullable LbsChildren children) {
    this.rootNode = rootNode;
    this.children = children;
  }

  @Nullable
  @Override
  public LbsChild rootNode() {
    return rootNode;
  }

  @Nullable
  @Override
  public LbsChildren children() {
    return children;
  }

  @Override
  public String toString() {
    return "LbsRelationships{"
        + "rootNode=" + rootNode + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LbsRelationships) {
      LbsRelationships that = (LbsRelationships) o;
      return ((this.rootNode == null) ? (that.rootNode() == null) : this.rootNode.equals(that.rootNode()))
          && ((this.children == null) ? (that.children() == null) : this.children.equals(that.children()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash folds the fields in order: start at 1, multiply by 1000003, xor in rootNode's hash
    // (0 if null), then repeat for children. Because of this, moving a value from one field to the
    // other usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (rootNode == null) ? 0 : rootNode.hashCode();
    h *= 1000003;
    h ^= (children == null) ? 0 : children.hashCode();
    return h;
  }

}
