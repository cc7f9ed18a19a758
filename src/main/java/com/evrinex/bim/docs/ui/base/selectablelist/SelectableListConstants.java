/*
 * Declares a final class with no fields or methods.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

public final class SelectableListConstants {
}
