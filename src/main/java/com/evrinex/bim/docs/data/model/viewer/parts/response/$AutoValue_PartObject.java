/*
 * Holds one node of a parts tree: a required integer id, a required name and an optional list of
 * child PartObject nodes. Since children have the same type, equals, hashCode and toString walk
 * the whole subtree. The constructor throws NullPointerException for a null id or name but accepts
 * null children.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

abstract class $AutoValue_PartObject extends PartObject {

  private final Integer objectId;

  private final String name;

  @Nullable
  private final List<PartObject> objects;

  $AutoValue_PartObject(
      Integer objectId,
      String name,
      @Nullable List<PartObject> objects) {
    // Only objectId and name are checked. objects may be null, which is how a node without a child
    // list is held.
    if (objectId == null) {
      throw new NullPointerException("Null objectId");
    }
    this.objectId = objectId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.objects = objects;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartObject) {
      PartObject that = (PartObject) o;
      // Compares id, then name, then children. The && stops at the first difference, so an id
      // mismatch skips the subtree walk.
      return (this.objectId.equals(that.objectId()))
           && (this.name.equals(that.name()))
           && ((this.objects == null) ? (that.objects() == null) : this.objects.equals(that.objects()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The children's hash is computed recursively over every descendant, so the cost grows with
    // subtree size. A null child list adds 0.
    int h = 1;
    h *= 1000003;
    h ^= objectId.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (objects == null) ? 0 : objects.hashCode();
    return h;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * The ColumnName annotation names objectid as the column for this property, in place of the
   * accessor name objectId.
   */
  @Override
  @ColumnName("objectid")
  public Integer objectId() {
    return objectId;
  }

  @Nullable
  @Override
  public List<PartObject> objects() {
    return objects;
  }

  @Override
  public String toString() {
    return "PartObject{"
         + "objectId=" + objectId + ", "
         + "name=" + name + ", "
         + "objects=" + objects
        + "}";
  }

}
