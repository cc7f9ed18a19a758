package com.evrinex.bim.docs.data.model.viewer.levels

/**
 * Represents a level of the viewer.
 */

data class Level(
	val guid: String?,
	val name: String?,
	val index: Int
) : Comparable<Level> {

	/**
	 * Compares index of this level to another.
	 */
	override operator fun compareTo(other: Level): Int {
		// Orders levels by index alone, ascending; guid and name play no part.
		return (index - other.index)
	}
}
