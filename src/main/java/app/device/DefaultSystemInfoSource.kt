/*
 * register and unregister do nothing, and each getSystemInfo call returns a new SystemInfo holding
 * all default values.
 */
package app.device

import android.content.Context

class DefaultSystemInfoSource : SystemInfoSource {

    override fun register(context: Context) {
        // empty
    }

    override fun unregister(context: Context) {
        // empty
    }

    override fun getSystemInfo(): SystemInfo = SystemInfo()
}
