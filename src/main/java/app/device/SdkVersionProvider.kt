/*
 * Reports the running device's Android API level, read from Build.VERSION.SDK_INT.
 */
package app.device

import android.os.Build

internal class SdkVersionProvider : SdkVersionSource {
    override fun version(): Int = Build.VERSION.SDK_INT
}
