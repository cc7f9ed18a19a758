/*
 * Value type that ties an id to the time it was last selected and to a container id; all three are
 * required. Equality and hashing use every field, so two records for the same id with different
 * selection times are different values.
 */
package com.evrinex.bim.docs.data.model.milelio;

abstract class $$AutoValue_MileLioAdditionalInfoEntity extends MileLioAdditionalInfoEntity {

  private final String id;
  private final Long lastSelectedTime;
  private final String containerId;

  $$AutoValue_MileLioAdditionalInfoEntity(
      String id,
      Long lastSelectedTime,
      String containerId) {
    // The fields are checked in parameter order, so when several are null the exception names the
    // first one. For example, a null id together with a null containerId reports "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (lastSelectedTime == null) {
      throw new NullPointerException("Null lastSelectedTime");
    }
    this.lastSelectedTime = lastSelectedTime;
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public Long lastSelectedTime() {
    return lastSelectedTime;
  }

  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String toString() {
    return "MileLioAdditionalInfoEntity{"
        + "id=" + id + ", "
        + "lastSelectedTime=" + lastSelectedTime + ", "
        + "containerId=" + containerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioAdditionalInfoEntity) {
      MileLioAdditionalInfoEntity that = (MileLioAdditionalInfoEntity) o;
      // lastSelectedTime is a boxed Long compared with equals, so equal times match even when they
      // are held in distinct Long objects.
      return (this.id.equals(that.id()))
          && (this.lastSelectedTime.equals(that.lastSelectedTime()))
          && (this.containerId.equals(that.containerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashing follows the field order used in equals: id, then lastSelectedTime, then containerId,
    // each step multiplying by 1000003 before the xor.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= lastSelectedTime.hashCode();
    h *= 1000003;
    h ^= containerId.hashCode();
    return h;
  }

}
