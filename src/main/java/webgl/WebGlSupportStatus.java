package webgl;

/**
 * Result of the last WebGL check of the device, stored in the preferences by its value.
 */
public enum WebGlSupportStatus {
  Unknown(0),
  Supported(1),
  NotSupported(2);

  public final int value;

  WebGlSupportStatus(int value) {
    this.value = value;
  }

  /** A value that matches no status reads as Unknown. */
  public static WebGlSupportStatus fromValue(int value) {
    for (WebGlSupportStatus status : values()) {
      if (status.value == value) {
        return status;
      }
    }
    return Unknown;
  }
}
