/*
 * Two orderings, top-down and bottom-up, with no behaviour attached.
 */
package io

enum class Direction {
    TOP_DOWN,
    BOTTOM_UP
}
