/*
 * Mode type with a single value, NONE, which NoneTypeState wraps.
 */
package app.documentlocation

import app.state.Mode

enum class LocationType : Mode {
    NONE
}
