/*
 * The null check and value-based equals make two header items wrapping equal entities
 * interchangeable as set members or map keys.
 */
package com.evrinex.bim.docs.data.model.milelio;

/**
 * Wraps a single non-null MileLioEntity. Equality and hash depend on that entity alone.
 */
abstract class $AutoValue_MileLioHeaderItem extends MileLioHeaderItem {

  private final MileLioEntity mileLioEntity;

  $AutoValue_MileLioHeaderItem(
      MileLioEntity mileLioEntity) {
    // Rejecting null here lets equals and hashCode call methods on the entity without a check.
    if (mileLioEntity == null) {
      throw new NullPointerException("Null mileLioEntity");
    }
    this.mileLioEntity = mileLioEntity;
  }

  @Override 
  public MileLioEntity mileLioEntity() {
    return mileLioEntity;
  }

  @Override
  public String toString() {
    return "MileLioHeaderItem{"
         + "mileLioEntity=" + mileLioEntity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MileLioHeaderItem) {
      MileLioHeaderItem that = (MileLioHeaderItem) o;
      return (this.mileLioEntity.equals(that.mileLioEntity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the entity's hash. It differs from the entity's own hash, but equal
    // entities still give equal results.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.mileLioEntity.hashCode();
    return h$;
  }

}
