/*
 * Declares an empty final class with no fields, methods or constants.
 */
package app.sync;

public final class Constants {
}
