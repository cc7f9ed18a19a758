/*
 * Holds the list of file versions from a versions response. The constructor refuses a null list,
 * and toString, equals and hashCode depend on that list alone.
 */
package com.evrinex.bim.docs.data.model.version;

import java.util.List;

abstract class $AutoValue_FileVersionsResponse extends FileVersionsResponse {

  private final List<FileVersionEntity> versions;

  $AutoValue_FileVersionsResponse(
      List<FileVersionEntity> versions) {
    if (versions == null) {
      throw new NullPointerException("Null versions");
    }
    this.versions = versions;
  }

  @Override
  public List<FileVersionEntity> versions() {
    return versions;
  }

  @Override
  public String toString() {
    return "FileVersionsResponse{"
        + "versions=" + versions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds with any FileVersionsResponse, not only this class, and is checked through
    // its versions() accessor; list equality compares elements one by one in order.
    if (o instanceof FileVersionsResponse) {
      FileVersionsResponse that = (FileVersionsResponse) o;
      return (this.versions.equals(that.versions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= versions.hashCode();
    return h;
  }

}
