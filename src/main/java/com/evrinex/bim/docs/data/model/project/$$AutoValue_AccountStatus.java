/*
 * Holds the raw category and price model strings of an account status, both of which are optional.
 * Gson maps them from the JSON keys "category" and "price_model" through the accessor annotations.
 * equals and hashCode compare the two strings, treating null as a value of its own. The Builder
 * has no required properties, so build never fails.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

abstract class $$AutoValue_AccountStatus extends AccountStatus {

  @Nullable
  private final String categoryRaw;

  @Nullable
  private final String priceModelRaw;

  $$AutoValue_AccountStatus(
      @Nullable String categoryRaw,
      @Nullable String priceModelRaw) {
    this.categoryRaw = categoryRaw;
    this.priceModelRaw = priceModelRaw;
  }

  /**
   * SerializedName ties this accessor to the JSON key "category"; renaming the key here changes
   * which JSON field Gson maps.
   */
  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("category")
  public String categoryRaw() {
    return categoryRaw;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("price_model")
  public String priceModelRaw() {
    return priceModelRaw;
  }

  @Override
  public String toString() {
    return "AccountStatus{"
        + "categoryRaw=" + categoryRaw + ", "
        + "priceModelRaw=" + priceModelRaw
        + "}";
  }

  /**
   * Matches any AccountStatus, not just this class, and reads the other object through its
   * accessors. Two instances are equal when both fields are pairwise equal or both are null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountStatus) {
      AccountStatus that = (AccountStatus) o;
      return ((this.categoryRaw == null)
          ? (that.categoryRaw() == null)
          : this.categoryRaw.equals(that.categoryRaw()))
          && ((this.priceModelRaw == null)
          ? (that.priceModelRaw() == null)
          : this.priceModelRaw.equals(that.priceModelRaw()));
    }
    return false;
  }

  /**
   * Applies the same multiply-by-1000003-then-XOR steps as equals' field order, so equal statuses
   * share a hash. A null field contributes 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (categoryRaw == null) ? 0 : this.categoryRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (priceModelRaw == null) ? 0 : this.priceModelRaw.hashCode();
    return h$;
  }

  /**
   * Both fields start null, so a Builder with no setters called builds an AccountStatus whose two
   * fields are null.
   */
  static class Builder extends AccountStatus.Builder {
    private String categoryRaw;
    private String priceModelRaw;
    Builder() {
    }
    @Override
    public AccountStatus.Builder setCategoryRaw(@Nullable String categoryRaw) {
      this.categoryRaw = categoryRaw;
      return this;
    }
    @Override
    public AccountStatus.Builder setPriceModelRaw(@Nullable String priceModelRaw) {
      this.priceModelRaw = priceModelRaw;
      return this;
    }
    @Override
    public AccountStatus build() {
      return new AutoValue_AccountStatus(
          this.categoryRaw,
          this.priceModelRaw);
    }
  }

}
