package webgl;

/**
 * The stored WebGL support status together with the OS version of the check that found it, so a
 * system update can trigger a new check.
 */
public final class WebGlInfo {
  private final WebGlSupportStatus status;
  private final int lastCheckOsVersion;

  public WebGlInfo(Integer statusValue, Integer lastCheckOsVersion) {
    this.status = WebGlSupportStatus.fromValue(statusValue);
    this.lastCheckOsVersion = lastCheckOsVersion;
  }

  public WebGlSupportStatus getStatus() {
    return status;
  }

  public int getLastCheckOsVersion() {
    return lastCheckOsVersion;
  }

  @Override
  public String toString() {
    return "WebGlInfo{status=" + status + ", lastCheckOsVersion=" + lastCheckOsVersion + "}";
  }
}
