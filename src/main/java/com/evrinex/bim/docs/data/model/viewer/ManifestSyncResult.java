/*
 * Holds a Manifest and a raw bubble response string in final fields set by the constructor.
 */
package com.evrinex.bim.docs.data.model.viewer;

public class ManifestSyncResult {
  public final String bubbleResponseRaw;
  public final Manifest manifest;

  public ManifestSyncResult(Manifest manifest, String bubbleResponseRaw) {
    this.manifest = manifest;
    this.bubbleResponseRaw = bubbleResponseRaw;
  }
}
