/*
 * Filter state for the selranex list, obtained only through the shared empty instance.
 */
package dailylog.di

import app.state.ParameterizedMode

class SelranexFilterState private constructor(type: SelranexFilterType) : ParameterizedMode<SelranexFilterType>(type) {

    companion object {
        val empty = SelranexFilterState(SelranexFilterType.NONE)
    }
}
