/*
 * Empty final class with no fields or methods.
 */
package com.evrinex.bim.docs.data.model.viewer;

public final class ViewerPlaceholder {}
