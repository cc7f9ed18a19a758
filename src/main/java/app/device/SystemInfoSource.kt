/*
 * Supplies SystemInfo snapshots, with register and unregister calls that each take a Context.
 */
package app.device

import android.content.Context

public interface SystemInfoSource {

    public fun register(context: Context)

    public fun unregister(context: Context)

    public fun getSystemInfo(): SystemInfo
}
