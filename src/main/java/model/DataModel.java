package model;

/**
 * Marker for a data model that is stored as received, such as the viewer Manifest.
 */
public interface DataModel {
}
