/*
 * Pairs an optional url with a required ossUrn as an immutable value. The constructor rejects a
 * null ossUrn, and equals and hashCode use both fields, so a null url matches only another null
 * url.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_ChecklistItemAttachmentUrl extends ChecklistItemAttachmentUrl {

  @Nullable
  private final String url;

  private final String ossUrn;

  $$$$AutoValue_ChecklistItemAttachmentUrl(
      @Nullable String url,
      String ossUrn) {
    this.url = url;
    if (ossUrn == null) {
      throw new NullPointerException("Null ossUrn");
    }
    this.ossUrn = ossUrn;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Override
  public String ossUrn() {
    return ossUrn;
  }

  @Override
  public String toString() {
    return "ChecklistItemAttachmentUrl{"
        + "url=" + url + ", "
        + "ossUrn=" + ossUrn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistItemAttachmentUrl) {
      ChecklistItemAttachmentUrl that = (ChecklistItemAttachmentUrl) o;
      return (this.url == null ? that.url() == null : this.url.equals(that.url()))
           && (this.ossUrn.equals(that.ossUrn()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Starting from 1, a null url leaves 1000003. The next multiply wraps to -721379959 before
    // ossUrn's hash is XORed in.
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= ossUrn.hashCode();
    return h$;
  }

}
