/*
 * Builds each MeasurementPoint from the injected clock's current time and the next sequence number
 * from TimeSource.
 */
package app.measure;

import app.core.Clock;

import timing.TimeSource;

public class MeasurementPointProvider implements MeasurementPointSource {

  private final Clock clock;

  public MeasurementPointProvider(Clock clock) {
    this.clock = clock;
  }

  @Override
  public MeasurementPoint getMeasurementPoint() {
    return new MeasurementPoint(clock.now(), TimeSource.nextSequenceNumber());
  }
}
