/*
 * Holds the immutable attributes of a daily log: one required date plus ten optional values, one
 * of them a DataTypeId. Equality, hashing and toString are all based on these values. Instances
 * come from the constructor, and the nested Builder reaches it through
 * AutoValue_DailyLogAttributes. toBuilder copies every field into a Builder, so a caller can
 * change a few setters and call build to get a new instance, while the original stays unchanged
 * because all its fields are final. A null date is rejected twice: by the constructor with
 * NullPointerException and by build with IllegalStateException.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;

/**
 * Abstract and package-private, so code outside this package cannot instantiate it directly and
 * sees values only as DailyLogAttributes.
 */
abstract class DailyLogAttributesBase extends DailyLogAttributes {
  DailyLogAttributesBase(
      String date,
      @Nullable String statusRaw,
      @Nullable DataTypeId createdFrom,
      @Nullable String title,
      @Nullable String createdBy,
      @Nullable String createdAt,
      @Nullable String updatedBy,
      @Nullable String updatedAt,
      @Nullable String publishedAt,
      @Nullable String reopenedAt,
      @Nullable String syncedAt) {
    // date is the only required value, and the check runs before any field is assigned, so a bad
    // call fails before anything is stored.
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.statusRaw = statusRaw;
    this.createdFrom = createdFrom;
    this.title = title;
    this.createdBy = createdBy;
    this.createdAt = createdAt;
    this.updatedBy = updatedBy;
    this.updatedAt = updatedAt;
    this.publishedAt = publishedAt;
    this.reopenedAt = reopenedAt;
    this.syncedAt = syncedAt;
  }

  /**
   * Never null once construction succeeds, which is why equals and hashCode call methods on it
   * without a null guard.
   */
  private final String date;
  /**
   * Kept as the raw status text; nothing in this class parses or validates it.
   */
  @Nullable private final String statusRaw;
  @Nullable private final DataTypeId createdFrom;
  @Nullable private final String title;
  @Nullable private final String createdBy;
  @Nullable private final String createdAt;
  @Nullable private final String updatedBy;
  @Nullable private final String updatedAt;
  @Nullable private final String publishedAt;
  @Nullable private final String reopenedAt;
  @Nullable private final String syncedAt;

  @Override
  public String date() {
    return date;
  }

  /**
   * statusRaw is the only accessor here whose JSON key name, status, differs from the method name;
   * date and createdFrom carry no key annotation.
   */
  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("status")
  public String statusRaw() {
    return statusRaw;
  }

  @Nullable
  @Override
  public DataTypeId createdFrom() {
    return createdFrom;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("title")
  public String title() {
    return title;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("createdBy")
  public String createdBy() {
    return createdBy;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("createdAt")
  public String createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("updatedBy")
  public String updatedBy() {
    return updatedBy;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("updatedAt")
  public String updatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("publishedAt")
  public String publishedAt() {
    return publishedAt;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("reopenedAt")
  public String reopenedAt() {
    return reopenedAt;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("syncedAt")
  public String syncedAt() {
    return syncedAt;
  }

  /**
   * The output is labelled DailyLogAttributes rather than with this class name, and null fields
   * print as the word null; a value with only date d set prints as DailyLogAttributes{date=d,
   * statusRaw=null, ... syncedAt=null}.
   */
  @Override
  public String toString() {
    return "DailyLogAttributes{"
        + "date=" + date + ", "
        + "statusRaw=" + statusRaw + ", "
        + "createdFrom=" + createdFrom + ", "
        + "title=" + title + ", "
        + "createdBy=" + createdBy + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedBy=" + updatedBy + ", "
        + "updatedAt=" + updatedAt + ", "
        + "publishedAt=" + publishedAt + ", "
        + "reopenedAt=" + reopenedAt + ", "
        + "syncedAt=" + syncedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DailyLogAttributes, not just this class, and reads the other side through its
    // accessors, so two implementations holding the same values compare equal.
    if (o instanceof DailyLogAttributes) {
      DailyLogAttributes that = (DailyLogAttributes) o;
      // date is compared without a null guard because it is never null here. Each optional field
      // matches when both sides are null or equal by equals, and the chain stops at the first
      // mismatch.
      return (this.date.equals(that.date()))
          && (this.statusRaw == null ? that.statusRaw() == null : this.statusRaw.equals(that.statusRaw()))
          && (this.createdFrom == null ? that.createdFrom() == null : this.createdFrom.equals(that.createdFrom()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.createdBy == null ? that.createdBy() == null : this.createdBy.equals(that.createdBy()))
          && (this.createdAt == null ? that.createdAt() == null : this.createdAt.equals(that.createdAt()))
          && (this.updatedBy == null ? that.updatedBy() == null : this.updatedBy.equals(that.updatedBy()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
          && (this.publishedAt == null ? that.publishedAt() == null : this.publishedAt.equals(that.publishedAt()))
          && (this.reopenedAt == null ? that.reopenedAt() == null : this.reopenedAt.equals(that.reopenedAt()))
          && (this.syncedAt == null ? that.syncedAt() == null : this.syncedAt.equals(that.syncedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order by multiplying the running value by 1000003 and then
    // XORing in the field's hash, with 0 for a null field. For a value with only date set, h$
    // starts at 1 and becomes 1000003 ^ date.hashCode(). Each of the ten later steps then
    // multiplies by 1000003 and XORs 0, with int overflow wrapping silently. Equal values
    // therefore always give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    h$ ^= (statusRaw == null) ? 0 : statusRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (createdFrom == null) ? 0 : createdFrom.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (createdBy == null) ? 0 : createdBy.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedBy == null) ? 0 : updatedBy.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (reopenedAt == null) ? 0 : reopenedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (syncedAt == null) ? 0 : syncedAt.hashCode();
    return h$;
  }

  /**
   * Returns a Builder preloaded with every current field, so setters change only the copy and this
   * value stays as it is.
   */
  @Override
  public DailyLogAttributes.Builder toBuilder() {
    return new DailyLogAttributesBase.Builder(this);
  }

  /**
   * Mutable counterpart of the value; every field starts null, and setters return this so calls
   * can be chained.
   */
  static class Builder extends DailyLogAttributes.Builder {
    private String date;
    private String statusRaw;
    private DataTypeId createdFrom;
    private String title;
    private String createdBy;
    private String createdAt;
    private String updatedBy;
    private String updatedAt;
    private String publishedAt;
    private String reopenedAt;
    private String syncedAt;
    Builder() {
    }
    /**
     * Private and used only by toBuilder; it copies through the source's accessors, so any
     * DailyLogAttributes can serve as the source.
     */
    private Builder(DailyLogAttributes source) {
      this.date = source.date();
      this.statusRaw = source.statusRaw();
      this.createdFrom = source.createdFrom();
      this.title = source.title();
      this.createdBy = source.createdBy();
      this.createdAt = source.createdAt();
      this.updatedBy = source.updatedBy();
      this.updatedAt = source.updatedAt();
      this.publishedAt = source.publishedAt();
      this.reopenedAt = source.reopenedAt();
      this.syncedAt = source.syncedAt();
    }
    @Override
    public DailyLogAttributes.Builder setDate(String date) {
      // Rejects null right away, so the error surfaces at the caller's setter rather than later in
      // build.
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setStatusRaw(@Nullable String statusRaw) {
      this.statusRaw = statusRaw;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setCreatedFrom(@Nullable DataTypeId createdFrom) {
      this.createdFrom = createdFrom;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setTitle(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setCreatedBy(@Nullable String createdBy) {
      this.createdBy = createdBy;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setCreatedAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setUpdatedBy(@Nullable String updatedBy) {
      this.updatedBy = updatedBy;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setPublishedAt(@Nullable String publishedAt) {
      this.publishedAt = publishedAt;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setReopenedAt(@Nullable String reopenedAt) {
      this.reopenedAt = reopenedAt;
      return this;
    }
    @Override
    public DailyLogAttributes.Builder setSyncedAt(@Nullable String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }
    @Override
    public DailyLogAttributes build() {
      // Only date is checked, so every other field may still be null. A Builder made with new
      // Builder() and never given a date fails here with the message Missing required properties:
      // date, where the leading space in " date" separates the name from the colon.
      if (this.date == null) {
        String missing = " date";
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call builds a fresh instance from the current builder fields, so one Builder can
      // produce several values.
      return new AutoValue_DailyLogAttributes(
          this.date,
          this.statusRaw,
          this.createdFrom,
          this.title,
          this.createdBy,
          this.createdAt,
          this.updatedBy,
          this.updatedAt,
          this.publishedAt,
          this.reopenedAt,
          this.syncedAt);
    }
  }

}
