/*
 * Declares two operations: making a named Tracer tied to a MeasurementPoint, and wiring a metric
 * Collector, a TraceHandler and an ApiService together.
 */
package app.lifecycle;

import collector.Collector;

import app.measure.MeasurementPoint;

import metrics.Metric;

import tracer.TraceHandler;
import tracer.Tracer;

public interface LifecycleFacade {
    Tracer createTracer(String name, MeasurementPoint point);

    void configure(Collector<Metric> collector, TraceHandler handler, ApiService service);
}
