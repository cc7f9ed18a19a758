/*
 * Passes app start and stop callbacks to the lifecycle manager: start registers its lifecycle
 * callbacks, stop unregisters them, and each step writes a log line.
 */
package app.startup

import util.TimeSource
import lifecycle.LifecycleCallbacks

internal class OneAgentLifecycleListener(
    private val oneAgentLifecycleManager: OneAgentLifecycleManager
) : LifecycleCallbacks {
    override fun onAppStart() {
        TimeSource.log("dtxLifecycle", "onAppStart")
        oneAgentLifecycleManager.registerLifecycleCallbacks()
    }

    override fun onAppStop() {
        TimeSource.log("dtxStartStop", "stop OneAgent, unregister lifecycle callbacks")
        oneAgentLifecycleManager.unregisterLifecycleCallbacks()
    }
}
