/*
 * Immutable value that holds a key and a title, both required, and compares and hashes by those
 * two strings.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

abstract class $$$$AutoValue_BribeRiaMetadataAttributes extends BribeRiaMetadataAttributes {
  private final String key;
  private final String title;

  /**
   * Checks key before title, so a call where both are null reports "Null key".
   */
  $$$$AutoValue_BribeRiaMetadataAttributes(
      String key,
      String title) {
    if (key == null) {
      throw new NullPointerException("Null key");
    } else {
      this.key = key;
      if (title == null) {
        throw new NullPointerException("Null title");
      } else {
        this.title = title;
      }
    }
  }

  public String key() {
    return this.key;
  }

  public String title() {
    return this.title;
  }

  public String toString() {
    return "BribeRiaMetadataAttributes{key=" + this.key + ", title=" + this.title + "}";
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      // Matches any BribeRiaMetadataAttributes by accessor values, not only this class.
      if (o instanceof BribeRiaMetadataAttributes) {
        BribeRiaMetadataAttributes that = (BribeRiaMetadataAttributes)o;
        return this.key.equals(that.key()) && this.title.equals(that.title());
      } else {
        return false;
      }
    }
  }

  /**
   * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, key
   * before title, so objects equal by key and title get the same result.
   */
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    return h$;
  }
}
