/*
 * Declares a final class with no fields, methods or state.
 */
package com.evrinex.bim.docs.data.model.version;

public final class FileVersionMarker {
}
