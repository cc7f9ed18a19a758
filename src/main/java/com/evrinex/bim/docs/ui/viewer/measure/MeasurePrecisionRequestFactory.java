/*
 * Provider for MeasurePrecisionRequest: get and newRequest each build a new request, while create
 * returns one shared factory held by a nested holder class.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

public final class MeasurePrecisionRequestFactory implements javax.inject.Provider<MeasurePrecisionRequest> {
  @Override
  public MeasurePrecisionRequest get() {
    return newRequest();
  }

  public static MeasurePrecisionRequestFactory create() {
    return Holder.getSharedInstance();
  }

  public static MeasurePrecisionRequest newRequest() {
    return new MeasurePrecisionRequest();
  }

  private static final class Holder {
    /**
     * The JVM creates the holder's instance on the holder's first use, which is the first create
     * call.
     */
    private static final MeasurePrecisionRequestFactory instance = new MeasurePrecisionRequestFactory();

    static MeasurePrecisionRequestFactory getSharedInstance() {
      return instance;
    }
  }
}
