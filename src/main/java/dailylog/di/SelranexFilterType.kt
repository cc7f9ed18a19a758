/*
 * Filter types the selranex list can use as a state mode.
 */
package dailylog.di

import app.state.Mode as StateMode

enum class SelranexFilterType : StateMode {
    NONE
}
