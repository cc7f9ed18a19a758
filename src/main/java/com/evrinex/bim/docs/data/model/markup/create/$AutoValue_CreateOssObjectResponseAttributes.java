/*
 * Immutable holder of an urn and a bucket key, both required. The constructor throws
 * NullPointerException naming whichever of them is null first. equals and hashCode compare both
 * strings by content.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_CreateOssObjectResponseAttributes extends CreateOssObjectResponseAttributes {

  private final String urn;
  private final String bucketKey;

  $AutoValue_CreateOssObjectResponseAttributes(
      String urn,
      String bucketKey) {
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (bucketKey == null) {
      throw new NullPointerException("Null bucketKey");
    }
    this.bucketKey = bucketKey;
  }

  @Override
  public String urn() {
    return urn;
  }

  /**
   * Only bucketKey carries an explicit column name, bucket_key; urn has none.
   */
  @ColumnName("bucket_key")
  @Override
  public String bucketKey() {
    return bucketKey;
  }

  @Override
  public String toString() {
    return "CreateOssObjectResponseAttributes{"
        + "urn=" + urn + ", "
        + "bucketKey=" + bucketKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateOssObjectResponseAttributes) {
      CreateOssObjectResponseAttributes that = (CreateOssObjectResponseAttributes) o;
      return (this.urn.equals(that.urn()))
           && (this.bucketKey.equals(that.bucketKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked form: h = ((1 × 1000003) XOR urn hash) × 1000003 XOR bucketKey hash, wrapping on int
    // overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.urn.hashCode();
    h *= 1000003;
    h ^= this.bucketKey.hashCode();
    return h;
  }

}
