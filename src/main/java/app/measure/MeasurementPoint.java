/*
 * Immutable value pairing a timestamp with a sequence number; equality and hashing use both
 * fields, so two points match only when both agree.
 */
package app.measure;

public class MeasurementPoint {
  private final long timestamp;
  private final int sequenceNumber;

  public MeasurementPoint(long timestamp, int sequenceNumber) {
    this.timestamp = timestamp;
    this.sequenceNumber = sequenceNumber;
  }

  public int getSequenceNumber() {
    return sequenceNumber;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MeasurementPoint that = (MeasurementPoint) o;

    if (sequenceNumber != that.sequenceNumber) return false;
    return timestamp == that.timestamp;

  }

  @Override
  public int hashCode() {
    int result = sequenceNumber;
    // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, the same mixing
    // that Long.hashCode uses.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "MeasurementPoint{" +
            "sequenceNumber=" + sequenceNumber +
            ", timestamp=" + timestamp +
            '}';
  }
}
