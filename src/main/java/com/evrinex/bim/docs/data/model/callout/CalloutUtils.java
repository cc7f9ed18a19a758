/*
 * Declares a final class with no members, so it adds no behavior.
 */
package com.evrinex.bim.docs.data.model.callout;

public final class CalloutUtils {
}
