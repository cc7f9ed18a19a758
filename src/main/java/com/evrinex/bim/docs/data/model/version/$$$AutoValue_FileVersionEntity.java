/*
 * Holds one file version as an immutable value. urn, lineageUrn and versionNumber are required,
 * and revisionNumber may be null. The constructor and the setters of the required fields throw a
 * NullPointerException on null. build() names every required field still unset in a single
 * IllegalStateException. equals and hashCode treat a null revisionNumber as a value in its own
 * right, so two versions that differ only in that one is null and the other is set are unequal.
 */
package com.evrinex.bim.docs.data.model.version;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_FileVersionEntity extends FileVersionEntity {

  private final String urn;
  private final String lineageUrn;
  private final Integer versionNumber;
  private final @Nullable Integer revisionNumber;

  $$$AutoValue_FileVersionEntity(
      String urn,
      String lineageUrn,
      Integer versionNumber,
      @Nullable Integer revisionNumber) {
    // The checks run in declaration order, so when several arguments are null the exception names
    // only the first, urn.
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (lineageUrn == null) {
      throw new NullPointerException("Null lineageUrn");
    }
    this.lineageUrn = lineageUrn;
    if (versionNumber == null) {
      throw new NullPointerException("Null versionNumber");
    }
    this.versionNumber = versionNumber;
    // Stored as given with no check, because a null revision is allowed.
    this.revisionNumber = revisionNumber;
  }

  @Override
  public String urn() {
    return urn;
  }

  @Override
  public String lineageUrn() {
    return lineageUrn;
  }

  @Override
  public Integer versionNumber() {
    return versionNumber;
  }

  @Nullable
  @Override
  public Integer revisionNumber() {
    return revisionNumber;
  }

  @Override
  public String toString() {
    return "FileVersionEntity{"
        + "urn=" + urn + ", "
        + "lineageUrn=" + lineageUrn + ", "
        + "versionNumber=" + versionNumber + ", "
        + "revisionNumber=" + revisionNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileVersionEntity) {
      FileVersionEntity that = (FileVersionEntity) o;
      // The Integers are compared with equals, that is by value, so a version 200 matches another
      // 200 even when the boxes are different objects. A null revisionNumber matches only another
      // null.
      return (this.urn.equals(that.urn()))
          && (this.lineageUrn.equals(that.lineageUrn()))
          && (this.versionNumber.equals(that.versionNumber()))
          && ((this.revisionNumber == null) ? (that.revisionNumber() == null) : this.revisionNumber.equals(that.revisionNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Trace: h = 1, then each field in turn multiplies h by 1000003 and XORs in its hash. A null
    // revisionNumber adds 0 in its step, and overflow wraps around.
    int h = 1;
    h *= 1000003;
    h ^= urn.hashCode();
    h *= 1000003;
    h ^= lineageUrn.hashCode();
    h *= 1000003;
    h ^= versionNumber.hashCode();
    h *= 1000003;
    h ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
    return h;
  }

  @Override
  public FileVersionEntity.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends FileVersionEntity.Builder {
    private String urn;
    private String lineageUrn;
    private Integer versionNumber;
    private Integer revisionNumber;

    Builder() {
    }

    /**
     * Copies all four values, a null revisionNumber included, so calling build() right away yields
     * an equal object.
     */
    private Builder(FileVersionEntity source) {
      this.urn = source.urn();
      this.lineageUrn = source.lineageUrn();
      this.versionNumber = source.versionNumber();
      this.revisionNumber = source.revisionNumber();
    }

    @Override
    public FileVersionEntity.Builder setUrn(String urn) {
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }

    @Override
    public FileVersionEntity.Builder setLineageUrn(String lineageUrn) {
      if (lineageUrn == null) {
        throw new NullPointerException("Null lineageUrn");
      }
      this.lineageUrn = lineageUrn;
      return this;
    }

    @Override
    public FileVersionEntity.Builder setVersionNumber(Integer versionNumber) {
      if (versionNumber == null) {
        throw new NullPointerException("Null versionNumber");
      }
      this.versionNumber = versionNumber;
      return this;
    }

    @Override
    public FileVersionEntity.Builder setRevisionNumber(@Nullable Integer revisionNumber) {
      // There is no null check because revisionNumber is optional; passing null clears a value
      // copied in from a source.
      this.revisionNumber = revisionNumber;
      return this;
    }

    @Override
    public FileVersionEntity build() {
      // Example: a Builder on which only setUrn was called throws "Missing required properties:
      // lineageUrn versionNumber"; revisionNumber never appears in the message because it may be
      // null.
      String missing = "";
      if (this.urn == null) {
        missing += " urn";
      }
      if (this.lineageUrn == null) {
        missing += " lineageUrn";
      }
      if (this.versionNumber == null) {
        missing += " versionNumber";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FileVersionEntity(
          this.urn,
          this.lineageUrn,
          this.versionNumber,
          this.revisionNumber);
    }
  }

}
