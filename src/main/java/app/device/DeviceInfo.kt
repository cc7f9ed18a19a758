/*
 * Implements AppInfo with values fixed at declaration; nothing reassigns them, so each getter
 * always returns the same value, and getNetworkType always returns MOBILE.
 */
package app.device

import app.state.ConnectivityMonitor.NetworkType2

class DeviceInfo : AppInfo {

    override val appName: String = ""

    override val deviceId: String = ""

    override val country: String = ""

    override val deviceName: String = ""
    /**
     * These private fields back the get methods, while the override vals above satisfy the
     * interface properties directly.
     */
    private val deviceModel: String = ""
    private val manufacturer: String = ""
    private val osVersion: String = ""
    private val locale: String = ""
    private val networkType: NetworkType2 =
        NetworkType2.MOBILE

    override fun getManufacturer(): String {
        return manufacturer
    }

    override fun getOsVersion(): String {
        return osVersion
    }

    override fun getLocale(): String {
        return locale
    }

    override fun getDeviceModel(): String {
        return deviceModel
    }

    override fun getNetworkType(): NetworkType2 {
        return networkType
    }
}
