/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.evrinex.lmv.bridge.tools;

public final class ToolPlaceholderE {
}
