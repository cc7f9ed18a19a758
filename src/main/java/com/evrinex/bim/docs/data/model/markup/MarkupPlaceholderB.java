/*
 * An empty final class that holds no state and declares no members.
 */
package com.evrinex.bim.docs.data.model.markup;

public final class MarkupPlaceholderB {
}
