package app.documentlocation

import app.state.ParameterizedMode

/**
 * Placeholder content mode; the only instance wraps [LocationType.NONE].
 */
class NoneTypeState private constructor(type: LocationType) : ParameterizedMode<LocationType?>(type) {

    /**
     * The private constructor keeps this the only instance, so one shared object serves as the
     * default content.
     */
    companion object {
        private val noneInstance = NoneTypeState(LocationType.NONE)

        val instance: NoneTypeState
            get() = noneInstance
    }
}
