package app.measure;

/**
 * Gives the time and sequence number of a measurement.
 */
public interface MeasurementPointSource {

  MeasurementPoint getMeasurementPoint();
}
