/*
 * Callbacks keyed by an integer activity id for creation, stop (with a flag for a configuration
 * change) and destruction, plus a query for the current visibility state.
 */
package app.startup

import appstart.VisibilityState

interface ActivityLifecycleListener {
    fun onActivityCreated(activityId: Int)

    fun onActivityStopped(activityId: Int, isChangingConfig: Boolean)

    fun onActivityDestroyed(activityId: Int)

    fun getVisibilityState(): VisibilityState
}
