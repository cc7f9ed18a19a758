/*
 * Declares an empty final class with no members.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

public final class ModelPartUtils {
}
