/*
 * Immutable pair of a required id string and a required UpdateDailyLogLaborItemAttributes;
 * equality needs both to match, and the hash folds id first, then attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

abstract class $$AutoValue_UpdateDailyLogLaborItemData extends UpdateDailyLogLaborItemData {

  private final String id;
  private final UpdateDailyLogLaborItemAttributes attributes;

  $$AutoValue_UpdateDailyLogLaborItemData(
      String id,
      UpdateDailyLogLaborItemAttributes attributes) {
    // id is checked before attributes, so with both null the exception reads "Null id"; the
    // attributes it holds may themselves have all-null fields.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public UpdateDailyLogLaborItemAttributes attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "UpdateDailyLogLaborItemData{"
        + "id=" + id + ", "
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateDailyLogLaborItemData) {
      UpdateDailyLogLaborItemData that = (UpdateDailyLogLaborItemData) o;
      return (this.id.equals(that.id()))
          && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The order shapes the value: h becomes ((1000003 ^ id hash) * 1000003) ^ attributes hash.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= attributes.hashCode();
    return h;
  }

}
