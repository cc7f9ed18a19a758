/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.briberia;

public final class BribeRiaHolder {}
