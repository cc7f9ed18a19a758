/*
 * Adapts a CoreFeature to the FeatureStore contract. Feature maps are read from and written to the
 * map returned by featureData(). The context getter builds a new AppContext on every access from
 * the core's clock, device, network, user, consent and SDK-state providers. No state is kept in
 * this class, so each result reflects whatever the core holds at the moment of the call.
 */
package app.features

import appcontext.AppContext
import app.device.DeviceInfo
import appcontext.SdkState
import appcontext.TimingInfo
import core.CoreFeature
import java.util.concurrent.TimeUnit

internal class CoreFeatureStore(val coreFeature: CoreFeature) :
    FeatureStore {
    /**
     * toMap returns a copy, so later changes to the stored map are not seen by the caller; an
     * unknown feature gives an empty map, never null.
     */
    override fun getFeature(feature: String): Map<String, Any> {
        return coreFeature.featureData()[feature]?.toMap() ?: emptyMap()
    }

    override fun putFeature(feature: String, context: Map<String, Any>) {
        // Replaces any existing entry for the key as a whole; nothing is merged with the previous
        // map.
        coreFeature.featureData()[feature] = context
    }

    override val context: AppContext get() {
        val timeSource = coreFeature.timeSource()
        val nowMs = timeSource.nowMillis()
        val ticks = timeSource.nowTicks()
        // Gap between the tick and wall-clock readings, both treated as milliseconds: nowMs 1000
        // and ticks 1600 give 600, which TimingInfo receives both converted to nanoseconds and
        // unconverted as its last argument.
        val nanoTimeOffset = ticks - nowMs
        val timingInfo =
            TimingInfo(
                    TimeUnit.MILLISECONDS.toNanos(nowMs),
                    TimeUnit.MILLISECONDS.toNanos(ticks),
                    TimeUnit.MILLISECONDS.toNanos(nanoTimeOffset),
                    nanoTimeOffset
            )
        val version = CoreFeature.versionCode()
        val agentInfo = coreFeature.agentInfo()
        val deviceInfo = coreFeature.appInfo()
        // Copies the appInfo fields one by one into a new DeviceInfo that becomes part of the
        // context.
        val n = DeviceInfo(
            deviceInfo.deviceId,
            deviceInfo.deviceName,
            deviceInfo.manufacturer,
            deviceInfo.networkType,
            deviceInfo.osVersion,
            deviceInfo.country,
            deviceInfo.appName,
            deviceInfo.locale,
            deviceInfo.deviceModel,
        )
        // The last argument copies every feature map with toMap, so the returned context does not
        // share maps with featureData().
        return AppContext(
            coreFeature.appId(),
            coreFeature.appName(),
            coreFeature.appKey(),
            agentInfo.version,
            coreFeature.environmentId(),
            coreFeature.sessionId(),
            coreFeature.deviceId(),
            timingInfo,
            SdkState(coreFeature.isEnabled(), version),
            coreFeature.networkMonitor().currentNetwork(),
            n,
            coreFeature.userInfoProvider().userInfo(),
            coreFeature.consentManager().consentStatus(),
            coreFeature
                .featureData()
                .entries
                .associate { keyValue -> keyValue.key to keyValue.value.toMap() }
        )
    }
}
