/*
 * Declares the device, locale, network and app identity values an implementation exposes, through
 * getter methods and read-only properties.
 */
package app.device

import app.state.ConnectivityMonitor.NetworkType2

public interface AppInfo {

    public fun getDeviceModel(): String

    public fun getOsVersion(): String

    public fun getManufacturer(): String

    public fun getLocale(): String

    public fun getNetworkType(): NetworkType2

    public val deviceName: String

    public val appName: String

    public val deviceId: String

    public val country: String
}
